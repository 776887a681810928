/*
 * Feeds a list of adverts to an AdapterView, one image per advert. Each new row inflates a
 * single-image layout once, keeps its ImageView in a holder stored as the view's tag, and passes
 * the advert's image URL and that view to ImagePresenter for loading.
 */
package com.evrovel.cat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.ImagePresenter;
import com.app.ecommerce.model.protocol.bean.AdvertB;

import java.util.ArrayList;

public class HorizontalCatAdAdapter extends BaseAdapter {
	private ImagePresenter imagePresenter = null;
	private Context context = null;
	private ArrayList<AdvertB> adB;

	public HorizontalCatAdAdapter(Context context, ArrayList<AdvertB> adB) {
		this.context = context;
		this.adB = adB;
		imagePresenter = new ImagePresenter();
	}

	public int getCount() {
		return adB.size();
	}

	/**
	 * Returns the position itself, boxed as an Integer, rather than the advert at that position.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup arg2) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = View.inflate(context,
					R.layout.item_horizontall_list_ad, null);
			holder = new ViewHolder();
			holder.img_lvitem_ad = (ImageView) convertView
					.findViewById(R.id.img_lvitem_ad);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Runs for new and recycled rows alike, so it replaces any image left over from an earlier
		// position.
		imagePresenter.displayImageWithCacheable(
				adB.get(position).getAdvertImgurl(), holder.img_lvitem_ad);
		return convertView;
	}

	public class ViewHolder {
		public ImageView img_lvitem_ad;
	}
}
