/*
 * Feeds a list of pet images to a list view, one ImageView per row, loaded from each item's
 * security URL rather than its image URL. Rows are recycled through a holder kept in the view's
 * tag, and all images go through one ImagePresenter built with the app logo drawable.
 */
package com.evrovel.petdetial;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.app.ecommerce.activity.persenter.ImagePresenter;
import com.app.ecommerce.model.protocol.bean.PetDetialImagerB;
import com.app.photoselect.R;

import java.util.ArrayList;

/** 
 * 宠物详细信息 
 */
public class PetSpuortInfoListAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<PetDetialImagerB> listB = null;
	private ImagePresenter imagerPresenter = null;

	public PetSpuortInfoListAdapter(Context context, ArrayList<PetDetialImagerB> listB) {
		this.context = context;
		this.listB = listB;
		this.imagerPresenter = new ImagePresenter(R.drawable.app_logo);
	}

	@Override
	public int getCount() {
		// The list passed to the constructor must be non-null; an empty list gives no rows.
		return this.listB.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = new ViewHolder();
		if (convertView == null) {
			// Inflation and the view lookup happen only for a new row; recycled rows reuse the
			// holder from the tag.
			convertView = View.inflate(this.context, cn.evrovel.petapp.R.layout.list_item_catdetial_img, null);
			holder.img_deltil_dog_info = (ImageView) convertView.findViewById(cn.evrovel.petapp.R.id.img_deltil_dog_info);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The image is rebound on every call, so a recycled row shows the security URL of its new
		// position.
		this.imagerPresenter.displayImageWithCacheable(this.listB.get(position).getSecurityUrl(), holder.img_deltil_dog_info);
		return convertView;
	}

	public class ViewHolder {
		ImageView img_deltil_dog_info;
	}

}
