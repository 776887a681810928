/*
 * Backs a grid of feed images for one post: each URL in the list becomes a square ImageView cell
 * whose side is a share of the screen width. The column hint is copied once from
 * UserFeedAdapter.photo_num when the adapter is built. A value of one picks a full-width cell
 * layout, two picks half-width, and anything else picks third-width. getView inflates the matching
 * layout for a fresh cell and caches its ImageView in a ViewHolder tag. It then sizes the cell and
 * asks ImagePresenter to load the URL.
 */
package com.evrovel.userfeed;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.ecommerce.activity.persenter.ImagePresenter;
import com.app.ecommerce.util.MLog;
import com.app.photoselect.R;

import java.util.List;

public class FeedsImagesAdapter extends BaseAdapter {
	/**
	 * Read only at construction, so changing UserFeedAdapter.photo_num later leaves an existing
	 * adapter's layout as it was.
	 */
	private int data  =UserFeedAdapter.photo_num;
	private ImagePresenter imagePresenter = null;
	private LayoutInflater layoutInflater = null;
	private List<String> imgurl;
	private Activity context;

	public FeedsImagesAdapter(Activity context, List<String> imgurl) {
		this.layoutInflater = LayoutInflater.from(context);
		imagePresenter = new ImagePresenter(-1);
		this.context = context;
		this.imgurl = imgurl;
	}

	@Override
	public int getCount() {

		return imgurl.size();

	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the URL string.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 3;
	}

	@Override
	public int getItemViewType(int position) {
		// Every cell reports the base adapter's type, which is consistent because data, and so the
		// inflated layout, is fixed for the whole adapter instance.
		return super.getItemViewType(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		if (convertView == null) {
			holder = new ViewHolder();

			if (data == 1) {
				convertView = layoutInflater.inflate(
						R.layout.item1_feedsimg_gv, parent, false);
				
			} else if (data == 2) {

				convertView = layoutInflater.inflate(
						R.layout.item2_feedsimg_gv, parent, false);
			} else {
				convertView = layoutInflater.inflate(
						R.layout.item_feedsimg_gv, parent, false);
			}
			holder.img_feedsimg = (ImageView) convertView
					.findViewById(R.id.img_feedsimg);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		 DisplayMetrics dm = new DisplayMetrics();  
         context.getWindowManager().getDefaultDisplay().getMetrics(dm);  
		// On a screen 1080 px wide a cell side is 1026 px here, 513 px in the two-column case and
		// 342 px in the three-column case, each cell square.
		if (data == 1) {

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					(int) (dm.widthPixels * 0.95),
					(int) (dm.widthPixels * 0.95));
			holder.img_feedsimg.setLayoutParams(params);
			MLog.i("holder.img_feedsimg.getWidth() == "
					+ holder.img_feedsimg.getWidth()
					+ "---  holder.img_feedsimg.getHeight() == "
					+ holder.img_feedsimg.getHeight());
			holder.img_feedsimg.setTag(position);
			
			// An empty URL skips loading, and this cell then keeps whatever image it already had.
			if (imgurl != null && !imgurl.get(position).equals("")) {
				imagePresenter.displayImageWithCacheable(imgurl.get(position),
						holder.img_feedsimg);
			}

		} else if (data == 2) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					(int) (dm.widthPixels * 0.95 / 2),
					(int) (dm.widthPixels * 0.95 / 2));
			holder.img_feedsimg.setLayoutParams(params);
			holder.img_feedsimg.setTag(position);
			// The logo is set first so a recycled cell doesn't keep the previous image while
			// loading or when the URL is empty.
			holder.img_feedsimg.setImageResource(R.drawable.app_logo);
			if (imgurl != null && !imgurl.get(position).equals("")) {
				imagePresenter.displayImageWithCacheable(imgurl.get(position),
						holder.img_feedsimg);
			}

		} else {

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					(int) (dm.widthPixels * 0.95 / 3),
					(int) (dm.widthPixels * 0.95 / 3));
			holder.img_feedsimg.setLayoutParams(params);
			holder.img_feedsimg.setTag(position);
			holder.img_feedsimg.setImageResource(R.drawable.app_logo);
			if (imgurl != null && !imgurl.get(position).equals("")) {
				imagePresenter.displayImageWithCacheable(imgurl.get(position),
						holder.img_feedsimg);
			}
		}

		return convertView;
	}

	/**
	 * Holds the cell's ImageView so a recycled view skips findViewById.
	 */
	private class ViewHolder {
		ImageView img_feedsimg;

	}

}
