/*
 * Supplies the picture cells for one post's image grid, one cell per URL string. The list length
 * sets both the layout and the size. Exactly two pictures use item2_feedsimg_gv with half-width
 * squares; any other count uses item_feedsimg_gv with third-width squares. Each side is 95% of the
 * screen width divided by the column count.
 */
package com.evrovel.userzan;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.ecommerce.activity.persenter.ImagePresenter;
import com.app.photoselect.R;

import java.util.List;

public class UserZanImageAdapter extends BaseAdapter {

	private List<String> mZanImageLisets;
	/**
	 * The constructor casts this to Activity because getView reads screen metrics through its
	 * WindowManager, so callers must pass an Activity.
	 */
	private Activity mContext; // 所在上下文
	private ImagePresenter mImagePresenter;

	public UserZanImageAdapter(Context context, List<String> zanImageLists) {
		mZanImageLisets = zanImageLists;
		mContext = (Activity) context;
		mImagePresenter = new ImagePresenter(-1);
	}

	@Override
	public int getCount() {
		return mZanImageLisets.size();
	}

	@Override
	public Object getItem(int position) {
		return mZanImageLisets.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return super.getItemViewType(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		// The layout is chosen from the list length only when a cell is first inflated; a recycled
		// cell keeps its layout.
		if (convertView == null) {
			holder = new ViewHolder();
			if (mZanImageLisets.size() == 2) {
				convertView = View.inflate(parent.getContext(),
						R.layout.item2_feedsimg_gv, null);
			} else {
				convertView = View.inflate(parent.getContext(),
						R.layout.item_feedsimg_gv, null);
			}
			holder.img_feedsimg = (ImageView) convertView
					.findViewById(R.id.img_feedsimg);
			convertView.setTag(holder);
		} else {

			holder = (ViewHolder) convertView.getTag();
		}
		// Screen metrics are read on every bind to size the cell.
		DisplayMetrics dm = new DisplayMetrics();
		mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);

		// Example: a screen 1080 pixels wide gives 1080 * 0.95 / 2 = 513 pixels per side for two
		// pictures, and 1080 * 0.95 / 3 = 342 pixels for any other count.
		if (mZanImageLisets.size() == 2) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					(int) (dm.widthPixels * 0.95 / 2),
					(int) (dm.widthPixels * 0.95 / 2));
			holder.img_feedsimg.setLayoutParams(params);
			holder.img_feedsimg.setTag(position);
			// The logo is shown first, so a recycled cell shows the logo instead of its old
			// picture until the new one loads; an empty URL keeps the logo.
			holder.img_feedsimg.setImageResource(R.drawable.app_logo);

			if (mZanImageLisets != null && !mZanImageLisets.get(position).equals("")) {
				mImagePresenter.displayImageWithCacheable(mZanImageLisets.get(position),
						holder.img_feedsimg);
			}
		} else {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					(int) (dm.widthPixels * 0.95 / 3),
					(int) (dm.widthPixels * 0.95 / 3));
			holder.img_feedsimg.setLayoutParams(params);
			holder.img_feedsimg.setTag(position);
			holder.img_feedsimg.setImageResource(R.drawable.app_logo);
			if (mZanImageLisets != null && !mZanImageLisets.get(position).equals("")) {
				mImagePresenter.displayImageWithCacheable(mZanImageLisets.get(position),
						holder.img_feedsimg);
			}
		}
		return convertView;
	}

	private class ViewHolder {
		public ImageView img_feedsimg;
	}

}
