/*
 * Adapts a list of AdvertB entries into rows that each show one advertisement image, reusing
 * recycled rows through a ViewHolder kept in the view tag.
 */
package com.evrovel.dog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.app.ecommerce.activity.persenter.ImagePresenter;
import com.app.ecommerce.model.protocol.bean.AdvertB;
import com.ecommerce.R;
import com.evrovel.twosearch.ImagePresenterHelper;

import java.util.ArrayList;

public class HorizontalAdAdapter extends BaseAdapter {
	private ImagePresenter imagePresenter = null;
	private Context context = null;
	private ArrayList<AdvertB> adB;

	public HorizontalAdAdapter(Context context, ArrayList<AdvertB> ad) {
		this.context = context;
		this.adB = ad;
		imagePresenter = new ImagePresenter(R.drawable.ic_launcher);
	}

	@Override
	public int getCount() {
		// One row per advertisement; the list passed to the constructor must not be null.
		return adB.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the AdvertB at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup arg2) {
		ViewHolder viewHolder = null;
		// Inflates the row and caches its ImageView only for a new row; recycled rows reuse the
		// holder from their tag.
		if (convertView == null) {
			convertView = View.inflate(context,
					cn.evrovel.petapp.R.layout.item_horizontall_list_ad, null);
			viewHolder = new ViewHolder();
			viewHolder.img_lvitem_ad = (ImageView) convertView
					.findViewById(cn.evrovel.petapp.R.id.img_lvitem_ad);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Loads the advertisement's image URL into the row through the helper's presenter, which
		// is built with ic_launcher.
		ImagePresenterHelper.getImagePresenter(R.drawable.ic_launcher)
				.displayImageWithCacheable(adB.get(position).getAdvertImgurl(),
						viewHolder.img_lvitem_ad);

		return convertView;
	}

	public class ViewHolder {
		public ImageView img_lvitem_ad;
	}

}
