/*
 * Fills a grid with images from a list of URLs and sizes every cell from the total image count:
 * one image gets a square 95% of the screen width, two get squares half that size, and three or
 * more get a third. The item layout is inflated by the same count, a ViewHolder tag keeps each
 * cell's ImageView for recycled cells, and ImagePresenter loads each non-empty URL into it.
 */
package com.app.ecommerce.adapter;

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
import com.ecommerce.R;

import java.util.List;

public class PetGroupImagesAdapter extends BaseAdapter {
	private ImagePresenter imagePresenter = null;
	private List<String> imgurl;
	private LayoutInflater layoutInflater = null;
	private Activity context = null;

	public PetGroupImagesAdapter(Activity context, List<String> imgurl) {
		layoutInflater = LayoutInflater.from(context);
		imagePresenter = new ImagePresenter();
		this.context = context;
		this.imgurl = imgurl;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so no row is requested for it.
		return imgurl == null ? 0 : imgurl.size();
	}

	@Override
	public Object getItem(int position) {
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
		return super.getItemViewType(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			// The layout is chosen only when a cell is inflated; a recycled cell keeps the layout
			// it was first built with.
			if (imgurl.size() == 1) {
				convertView = layoutInflater.inflate(R.layout.item1_feedsimg_gv, parent, false);
			} else if (imgurl.size() == 2) {
				convertView = layoutInflater.inflate(R.layout.item2_feedsimg_gv, parent, false);
			} else {
				convertView = layoutInflater.inflate(R.layout.item_feedsimg_gv, parent, false);
			}
			holder.img_feedsimg = (ImageView) convertView.findViewById(R.id.img_feedsimg);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		DisplayMetrics dm = new DisplayMetrics();
		// The context has to be an Activity because getWindowManager belongs to Activity;
		// widthPixels is the screen width in pixels.
		context.getWindowManager().getDefaultDisplay().getMetrics(dm);
		if (imgurl.size() == 1) {
			// Example with widthPixels 1080: 1080 * 0.95 = 1026, so one image is 1026 by 1026. Two
			// images give 1026 / 2 = 513, and three or more give 1026 / 3 = 342, with the int cast
			// dropping any fraction.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (dm.widthPixels * 0.95),
					(int) (dm.widthPixels * 0.95));
			holder.img_feedsimg.setLayoutParams(params);
			// getWidth and getHeight report the last layout pass, not the params just set.
			MLog.i("holder.img_feedsimg.getWidth() == " + holder.img_feedsimg.getWidth() + "---" + "  holder.img_feedsimg.getHeight() == " + holder.img_feedsimg.getHeight());
			holder.img_feedsimg.setTag(position);

			// Empty URL strings are skipped, so no load is started for that cell.
			if (imgurl != null && !imgurl.get(position).equals("")) {
				imagePresenter.displayImageWithCacheable(imgurl.get(position), holder.img_feedsimg, false);
			}
		} else if (imgurl.size() == 2) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (dm.widthPixels * 0.95 / 2),
					(int) (dm.widthPixels * 0.95 / 2));
			holder.img_feedsimg.setLayoutParams(params);
			holder.img_feedsimg.setTag(position);
			holder.img_feedsimg.setImageResource(R.drawable.app_logo);
			if (imgurl != null && !imgurl.get(position).equals("")) {
				imagePresenter.displayImageWithCacheable(imgurl.get(position), holder.img_feedsimg, false);
			}
		} else {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					(int) (dm.widthPixels * 0.95 / 3), (int) (dm.widthPixels * 0.95 / 3));
			holder.img_feedsimg.setLayoutParams(params);
			holder.img_feedsimg.setTag(position);
			holder.img_feedsimg.setImageResource(R.drawable.app_logo);
			if (imgurl != null && !imgurl.get(position).equals("")) {
				// With three or more images the two-argument overload is used, unlike the false
				// flag passed for one or two images.
				imagePresenter.displayImageWithCacheable(imgurl.get(position), holder.img_feedsimg);

			}
		}
		return convertView;
	}

	private class ViewHolder {
		ImageView img_feedsimg;
	}
}
