/*
 * Feeds a list of pet images to a list view, one ImageView per row, loaded from each item's image
 * URL. Rows are recycled through a holder stored as the view's tag, and every image goes through
 * one ImagePresenter built with the app logo drawable.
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

public class PetIntroductionInfoListAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<PetDetialImagerB> listB = null;
	private ImagePresenter imagerPresenter = null;

	/**
	 * 构造函数
	 * @param context 上下文
	 * @param listB 加载的数据
	 */
	public PetIntroductionInfoListAdapter(Context context, ArrayList<PetDetialImagerB> listB) {
		this.context = context;
		this.listB = listB;
		this.imagerPresenter = new ImagePresenter(R.drawable.app_logo);
	}

	@Override
	public int getCount() {
		// The list passed to the constructor must be non-null; an empty list gives no rows.
		return listB.size();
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
			// A row is inflated and its ImageView looked up only when no recycled view is offered;
			// later binds read the holder back from the tag.
			convertView = View.inflate(this.context, cn.evrovel.petapp.R.layout.list_item_catdetial_img, null);
			holder.img_deltil_dog_info = (ImageView) convertView.findViewById(cn.evrovel.petapp.R.id.img_deltil_dog_info);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Rebinds the image on every call, so a recycled row shows the URL of its new position.
		this.imagerPresenter.displayImageWithCacheable(listB.get(position).getImageUrl(), holder.img_deltil_dog_info);
		return convertView;
	}

	public class ViewHolder {
		ImageView img_deltil_dog_info;
	}

}
