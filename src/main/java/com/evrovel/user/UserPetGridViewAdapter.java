/*
 * Feeds a grid of the user's pets, with one cell per pet followed by one trailing cell that is
 * either an add-pet tile or empty. Each cell's layout holds both a pet display and an add tile,
 * and getView switches their visibility by position. Pet images load through ImagePresenter with
 * caching and fall back to a bundled drawable when the URL is empty.
 */
package com.evrovel.user;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.ecommerce.activity.persenter.ImagePresenter;
import com.app.ecommerce.model.protocol.bean.UserPetListB;
import com.app.ecommerce.ui.view.CircleImageView;
import com.app.photoselect.R;
import com.evrovel.activity.UserActivity;

import java.util.ArrayList;

public class UserPetGridViewAdapter extends BaseAdapter {

	private Context mContext = null;
	private ArrayList<UserPetListB> pets = null; 
	private ImagePresenter imagePresent = null;
	
	public UserPetGridViewAdapter(Context context,ArrayList<UserPetListB> pets)
	{
		this.mContext = context;
		this.pets = pets;
		imagePresent = new ImagePresenter(
				R.drawable.app_logo);
	}
	
	@Override
	public int getCount() {
		// One slot beyond the pets holds the add tile. For example, 3 pets give 4 cells: positions
		// 0 to 2 show pets and position 3 is the add slot. The pets list must be non-null here.
		return pets.size()+1;
		
	}

	@Override
	public Object getItem(int position) {
		// Items and ids are not backed by the list, so callers get null and 0 for every position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		System.out.println(pets.size());
		// A fresh holder is built on each call, but it is replaced by the tagged holder when a
		// recycled view is passed in.
		ViewHolder holder = new ViewHolder();
		if (convertView == null) {
			convertView = View.inflate(mContext,
					cn.evrovel.petapp.R.layout.item_gridview_mypet_user, null);
			holder.rel_show_pet = (RelativeLayout) convertView.findViewById(cn.evrovel.petapp.R.id.rel_show_pet);
			holder.rel_add_pet = (RelativeLayout) convertView.findViewById(cn.evrovel.petapp.R.id.rel_add_pet);
			
			holder.circleImageView_pet = (CircleImageView) convertView.findViewById(cn.evrovel.petapp.R.id.circleImageView_pet);
			holder.txt_pet_nickname = (TextView) convertView.findViewById(cn.evrovel.petapp.R.id.txt_pet_nickname);
			holder.txt_pet_categoryname = (TextView) convertView.findViewById(cn.evrovel.petapp.R.id.txt_pet_categoryname);
			holder.txt_pet_brithday = (TextView) convertView.findViewById(cn.evrovel.petapp.R.id.txt_pet_brithday);
			holder.img_pet_sex = (ImageView) convertView.findViewById(cn.evrovel.petapp.R.id.img_pet_sex);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Positions past the last pet take the add-tile branch, so with an empty list position 0
		// is that tile.
		if(position<pets.size()){
			holder.rel_add_pet.setVisibility(View.GONE);
			holder.rel_show_pet.setVisibility(View.VISIBLE);
			// An empty or null URL skips image loading and shows the app_logo_normal placeholder
			// instead.
			if(!TextUtils.isEmpty(pets.get(position).getImgUrl())){
				imagePresent.displayImageWithCacheable(
						pets.get(position).getImgUrl(),
						holder.circleImageView_pet);
			}else{
				holder.circleImageView_pet.setImageResource(R.drawable.app_logo_normal);
			}
			holder.txt_pet_nickname.setText(pets.get(position).getNickName());
			holder.txt_pet_categoryname.setText(pets.get(position).getCategoryName());
			holder.txt_pet_brithday.setText(pets.get(position).getBirthday());
			// Sex code 1 selects img_man_pet, and any other value, including 0 or unknown codes,
			// selects img_woman_pet.
			if(pets.get(position).getSex()==1){
					holder.img_pet_sex.setImageResource(com.ecommerce.R.drawable.img_man_pet);
			}else{
				holder.img_pet_sex.setImageResource(com.ecommerce.R.drawable.img_woman_pet);
				
			}
		}else{
			// The add tile shows only when the grid is hosted by UserActivity, so other hosts get
			// an empty trailing cell.
			if(mContext instanceof UserActivity)
			{
				holder.rel_add_pet.setVisibility(View.VISIBLE);
			}else{
				holder.rel_add_pet.setVisibility(View.GONE);
			}
			holder.rel_show_pet.setVisibility(View.GONE);
		}
		return convertView;
	}
	
	/**
	 * Keeps a cell's child views on the convertView tag so recycled cells skip findViewById
	 * lookups.
	 */
	public class ViewHolder {
		private RelativeLayout rel_show_pet = null;
		private RelativeLayout rel_add_pet = null;
		private CircleImageView circleImageView_pet;
		private TextView txt_pet_nickname;
		private TextView txt_pet_categoryname;
		private TextView txt_pet_brithday;
		private ImageView img_pet_sex;
	}
}
