/*
 * Abstract adapter for a horizontal row of goods images from one theme item; each image opens its
 * web link through loadPetDetails, which a subclass supplies. GoodSelectAdapter creates an
 * anonymous subclass per theme row that forwards the link to showWeb.
 */
package com.evrovel.goodselect;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.ImagePresenter;
import com.app.ecommerce.model.protocol.bean.GoodSelectThemListB;
import com.app.ecommerce.model.protocol.bean.MerchList;
import com.evrovel.cku.ToastUtil;

public abstract class MallMarginHorListAdapter extends BaseAdapter{

	private ImagePresenter imagepresenter ;
	private GoodSelectThemListB itemInfo ;
	private Context context;
	
	public MallMarginHorListAdapter(Context context,
			GoodSelectThemListB itemInfo) {
		this.context = context;
		this.itemInfo = itemInfo;
		imagepresenter = new ImagePresenter(R.drawable.orthertouxiang) ;
	}
	
	@Override
	public int getCount() {
		// A theme with no goods list gives an empty row instead of failing.
		return itemInfo.getMerchList() == null ? 0 : itemInfo.getMerchList().size();
	}

	@Override
	public Object getItem(int position) {
		return itemInfo.getMerchList().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context,
					R.layout.item_horizontall_list, null);
			holder = new ViewHolder();
			holder.imgView_product_image = (ImageView) convertView
					.findViewById(com.ecommerce.R.id.img_lvitem_recommend);
			holder.price = (TextView) convertView.findViewById(R.id.item_price);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The price label is hidden on every bind, reused views included.
		holder.price.setVisibility(View.GONE);
		final MerchList merchList = itemInfo.getMerchList().get(position);
		// Goods without an image URL get the app logo as a background in place of a loaded image.
		if(!TextUtils.isEmpty(merchList.getImageUrl())){
			holder.imgView_product_image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imagepresenter.displayImageWithCacheable(merchList.getImageUrl(),holder.imgView_product_image);
		}else {
			holder.imgView_product_image.setBackgroundResource(com.app.photoselect.R.drawable.app_logo_normal);
		}
		holder.imgView_product_image.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The URL comes from the item captured at bind time; an empty one shows a
				// coming-soon toast instead of calling loadPetDetails.
				if(TextUtils.isEmpty(merchList.getWebUrl())){
					ToastUtil.showShort(context, "敬请期待");
				}else {
					loadPetDetails(position, merchList.getWebUrl());					
				}
			}
		});
		return convertView;
	}
	
	class ViewHolder {
		public ImageView imgView_product_image;
		public TextView price;
	}
	
	/**
	 * Receives the tapped item's position and its non-empty web URL.
	 */
	public abstract void loadPetDetails(int position,String url);
}
