/*
 * Adapts the pet list of one PetInfoB into image cells with prices, adding a seventh cell that
 * opens PetShowActivity when exactly six pets are listed. Tapping a pet cell opens a detail screen
 * chosen by its animals value and passes a PetIdForm under "param". Recycled cells keep their
 * ViewHolder in the view tag. Each branch of getView sets the scale type and the click listener
 * again, so neither carries over from the position a cell showed before.
 */
package com.evrovel.dog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.ecommerce.activity.persenter.ImagePresenter;
import com.app.ecommerce.model.form.IdFrom;
import com.app.ecommerce.model.form.PetIdForm;
import com.app.ecommerce.model.protocol.bean.ActivityList;
import com.app.ecommerce.model.protocol.bean.PetInfoB;
import com.app.ecommerce.model.protocol.bean.PetList;
import com.app.photoselect.R;
import com.evrovel.activity.PetDetialActivity;
import com.evrovel.activity.PetShowActivity;
import com.evrovel.bird.BridDetailsActivity;
import com.evrovel.cku.ToastUtil;

public class HorizontalGoodsAdapter extends BaseAdapter {

	private Context context = null;
	private PetInfoB petInfoB = null;
	private ImagePresenter imagepresenter;

	public HorizontalGoodsAdapter(Context context, PetInfoB petInfoB) {

		this.context = context;
		this.petInfoB = petInfoB;
		imagepresenter = new ImagePresenter(R.drawable.app_logo_normal);
	}

	@Override
	public int getCount() {
		int count;
		// A null or empty pet list gives 0 cells. For example, 6 pets give 7 cells and 4 pets give
		// 4.
		if (petInfoB.getPetList() == null
				|| petInfoB.getPetList().size() == 0) {
			count = 0;
		} else {
			// a full row of six gets an extra "more" cell
			count = petInfoB.getPetList().size() == 6 ? 7 : petInfoB
					.getPetList().size();
		}
		return count;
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
	public View getView(final int position, View convertView, ViewGroup arg2) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = View.inflate(context,
					cn.evrovel.petapp.R.layout.item_horizontall_list, null);
			viewHolder = new ViewHolder();
			viewHolder.imgView_product_image = (ImageView) convertView
					.findViewById(com.ecommerce.R.id.img_lvitem_recommend);
			viewHolder.price = (TextView) convertView
					.findViewById(cn.evrovel.petapp.R.id.item_price);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Position 6 exists only when six pets are listed, so it is the extra cell: a fixed icon,
		// centred, with the price hidden and a tap that leads to loadMoreDetails.
		if (position == 6) {
			viewHolder.imgView_product_image
					.setImageResource(com.ecommerce.R.drawable.add_complaim);
			viewHolder.imgView_product_image
					.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			viewHolder.price.setVisibility(View.INVISIBLE);
			viewHolder.imgView_product_image
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							loadMoreDetails(position);
						}
					});
		} else if (!TextUtils.isEmpty(petInfoB.getPetList().get(position)
				.getPetUrl())) {

			// The scale type is set again because a recycled cell may still be centred from the
			// extra cell.
			viewHolder.imgView_product_image
					.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imagepresenter.displayImageWithCacheable(petInfoB.getPetList()
					.get(position).getPetUrl(),
					viewHolder.imgView_product_image);
			// Listings whose animals value is "2" show no price. Others show "¥" and the price, or
			// nothing when the price is empty.
			if (petInfoB.getPetList().get(position).getAnimals().equals("2")) {
				viewHolder.price.setVisibility(View.GONE);
			} else {
				viewHolder.price.setVisibility(View.VISIBLE);
				String price = petInfoB.getPetList().get(position).getPrice();
				viewHolder.price.setText(TextUtils.isEmpty(price) ? "" : "¥"
						+ price);
			}
			viewHolder.imgView_product_image
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							loadPetDetails(position, petInfoB.getPetList()
									.get(position).getAnimals());
						}
					});
		} else {
			// Without an image URL the cell shows the app logo, and the empty listener replaces
			// any listener left on a recycled cell.
			viewHolder.imgView_product_image
					.setScaleType(ImageView.ScaleType.CENTER_CROP);
			viewHolder.imgView_product_image
					.setImageResource(R.drawable.app_logo_normal);
			viewHolder.imgView_product_image
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
						}
					});
		}
		return convertView;
	}

	/**
	 * Animals "2" opens BridDetailsActivity and any other value opens PetDetialActivity. Both
	 * receive the id, category name, type and animals of the pet at this position.
	 */
	protected void loadPetDetails(int position, String animals) {
		Intent intent;
		if (animals.equals("2")) {
			intent = new Intent(context, BridDetailsActivity.class);
		} else {
			intent = new Intent(context, PetDetialActivity.class);
		}
		PetList petInfo = petInfoB.getPetList().get(position);
		PetIdForm petIdForm = new PetIdForm();
		petIdForm.setPetId(petInfo.getPetId());
		petIdForm.setPetName(petInfo.getCategoryName());
		petIdForm.setPetType(petInfo.getType());
		petIdForm.setAnimals(petInfo.getAnimals());
		Bundle bundle = new Bundle();
		bundle.putSerializable("param", petIdForm);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	/**
	 * Shows a toast, then reads the activity list entry at the same position, not the pet list
	 * entry. It sends that entry's detail, image URL and id as an IdFrom to PetShowActivity.
	 */
	protected void loadMoreDetails(int position) {
		ToastUtil.showShort(context, "展示更多");
		ActivityList themPetDetail = petInfoB.getActivityList().get(position);
		IdFrom idForm = new IdFrom();
		idForm.setThemDetialdec(themPetDetail.getActivityDetail());
		idForm.setThemUrl(themPetDetail.getImageUrl());
		idForm.setThemId(themPetDetail.getActivityId());
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("param", idForm);
		intent.putExtras(bundle);
		intent.setClass(context, PetShowActivity.class);
		context.startActivity(intent);
	}

	/**
	 * Holds the cell's image and price views.
	 */
	public class ViewHolder {
		public ImageView imgView_product_image;
		public TextView price;
	}
}
