/*
 * Adapts the presenter's PetShowInfoB list to ListView rows. When iview.isThem() is true, row 0
 * becomes a header that shows the image and text from idFrom, so the count grows by one and item
 * rows read the list at position minus one. getView inflates or recycles a row and keeps its views
 * in a ViewHolder stored as the row's tag. addItemData then fills every field from one
 * PetShowInfoB. The list object is the one presenter.getResult() returned at construction, so
 * pages the presenter appends with addAll reach this adapter through that same object.
 */
package com.evrovel.petshow;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.ecommerce.activity.persenter.ImagePresenter;
import com.app.ecommerce.model.form.IdFrom;
import com.app.ecommerce.model.protocol.bean.DogB;
import com.app.ecommerce.model.protocol.bean.PetShowInfoB;
import com.app.ecommerce.ui.PaginationAdapter;
import com.app.ecommerce.ui.view.CircleImageView;
import com.app.ecommerce.ui.view.RoundedImageView;
import com.app.photoselect.R;
import com.evrovel.cku.ToastUtil;

import java.util.ArrayList;

public class PetShowAdapter extends PaginationAdapter<DogB> implements View.OnClickListener {
	private IPetShowView iview =null;
	private PetShowPresenter presenter;
	private ArrayList<PetShowInfoB> petShowInfoB;
	private ImagePresenter imagePresenter =null;
	private IdFrom idFrom;
	/**
	 * The presenter should already hold a result when this runs; a null list makes every getCount
	 * call show an error toast and report no rows.
	 */
	public PetShowAdapter(ListView listView, IPetShowView view,PetShowPresenter presenter,IdFrom idFrom) {
		super(listView);
		this.iview =view;
		this.presenter=presenter;
 		this.idFrom = idFrom;
		imagePresenter = new ImagePresenter(R.drawable.app_logo);
		petShowInfoB = presenter.getResult();
	}
	/**
	 * Shared by all getView calls and overwritten on each one, so it only ever holds the holder of
	 * the row being bound right now.
	 */
	private ViewHolder holder;
	@Override
	public int getCount() {
		
		// A null list shows the "error" toast and yields zero rows. With isThem the header adds
		// one row, e.g. 5 pets give 6 rows.
		int size =0;
		if (petShowInfoB == null) {
			ToastUtil.showShort(iview.getActivity(), "error");
		}else{
			if (iview.isThem()) {
				size = petShowInfoB.size()+1;
			}else {
				size = petShowInfoB.size();
			}
			
		}
 		return size;
	}
	/**
	 * Caches a row's views so recycled rows skip findViewById. Header rows fill only
	 * img_showthem_icon and txt_showlist_detial, and item rows fill all the others.
	 */
	public class ViewHolder{
		public TextView dingjinTag =null;
		private TextView priceTag =null;
		private RoundedImageView img_item_dog_show = null;
		private TextView txt_dog_name = null;
		private TextView img_dog_sex = null;
		private TextView txt_dog_brithday = null;
		private TextView txt_dog_sale_price = null;
		private TextView txt_dog_drder_price = null;
		private ImageView img_showthem_icon =null;
		private TextView txt_showlist_detial =null;
		private CircleImageView sellerHead =null;	
		private TextView selleName =null;	
		private TextView sellerCity =null;
		private ImageView cku = null;
		private ImageView insurence =null;
		private ImageView fci =null;
		
	}
	/**
	 * Values returned by getItemViewType. The Android adapter contract requires each to be below
	 * getViewTypeCount(), so TYPE_ITEM is only used when that count is 2.
	 */
	private final int TYPE_TOP=0;
	private final int TYPE_ITEM=1;
	@Override
	public int getViewTypeCount() {
		int count = 1;
		if (iview.isThem()) {
			count = 2;
		}
		return count;
	}
	@Override
	public int getItemViewType(int position) {
		// Without the header the superclass value is kept, and it must stay below the single view
		// type reported by getViewTypeCount.
		int itemViewType =super.getItemViewType(position);
		if (iview.isThem()) {
			if (position == 0) {
				itemViewType =TYPE_TOP;
			}else {
				itemViewType = TYPE_ITEM;
			}
		}
		return itemViewType;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		// A fresh holder is built on each call, but it is replaced by the tagged one whenever
		// convertView is recycled.
		holder = new ViewHolder();
		// A recycled convertView comes from a row of the same view type, so its tag already holds
		// the matching kind of holder.
		if (convertView == null) {
			if (iview.isThem()) {//公开市的时候要判断有没活动
				switch (type) {
				case TYPE_TOP:
					convertView = View.inflate(iview.getActivity(), cn.evrovel.petapp.R.layout.item_petshowlist_top, null);
					holder.img_showthem_icon = (ImageView) convertView.findViewById(cn.evrovel.petapp.R.id.img_showthem_icon);
					holder.txt_showlist_detial=(TextView)convertView.findViewById(cn.evrovel.petapp.R.id.txt_showlist_detial);
					break;
				case TYPE_ITEM:
					convertView = View.inflate(iview.getActivity(), cn.evrovel.petapp.R.layout.list_item_cat_show, null);
					holder.img_item_dog_show=(RoundedImageView)convertView.findViewById(cn.evrovel.petapp.R.id.img_item_dog_show);
					holder.txt_dog_name=(TextView)convertView.findViewById(cn.evrovel.petapp.R.id.txt_dog_name);
					holder.img_dog_sex=(TextView)convertView.findViewById(cn.evrovel.petapp.R.id.img_dog_sex);
					holder.txt_dog_brithday=(TextView)convertView.findViewById(cn.evrovel.petapp.R.id.txt_dog_brithday);
					holder.txt_dog_sale_price=(TextView)convertView.findViewById(cn.evrovel.petapp.R.id.txt_dog_sale_price);
					holder.txt_dog_drder_price=(TextView)convertView.findViewById(cn.evrovel.petapp.R.id.txt_dog_drder_price);
					holder.sellerHead = (CircleImageView) convertView.findViewById(cn.evrovel.petapp.R.id.add_logo);
					holder.selleName =(TextView) convertView.findViewById(cn.evrovel.petapp.R.id.seller_name);
					holder.sellerCity =(TextView) convertView.findViewById(cn.evrovel.petapp.R.id.seller_city);
					holder.fci = (ImageView) convertView.findViewById(cn.evrovel.petapp.R.id.img_fci);
					holder.cku = (ImageView) convertView.findViewById(cn.evrovel.petapp.R.id.img_cku);
					holder.priceTag = (TextView)convertView.findViewById(cn.evrovel.petapp.R.id.txt_price);
					holder.dingjinTag = (TextView)convertView.findViewById(cn.evrovel.petapp.R.id.txt_dingjing);
					holder.insurence =(ImageView) convertView.findViewById(cn.evrovel.petapp.R.id.img_insurence);
					break;
				}
			}else {//不用判断有活动没
				convertView = View.inflate(iview.getActivity(), cn.evrovel.petapp.R.layout.list_item_cat_show, null);
				holder.img_item_dog_show=(RoundedImageView)convertView.findViewById(cn.evrovel.petapp.R.id.img_item_dog_show);
				holder.txt_dog_name=(TextView)convertView.findViewById(cn.evrovel.petapp.R.id.txt_dog_name);
				holder.img_dog_sex=(TextView)convertView.findViewById(cn.evrovel.petapp.R.id.img_dog_sex);
				holder.txt_dog_brithday=(TextView)convertView.findViewById(cn.evrovel.petapp.R.id.txt_dog_brithday);
				holder.txt_dog_sale_price=(TextView)convertView.findViewById(cn.evrovel.petapp.R.id.txt_dog_sale_price);
				holder.txt_dog_drder_price=(TextView)convertView.findViewById(cn.evrovel.petapp.R.id.txt_dog_drder_price);
				holder.sellerHead = (CircleImageView) convertView.findViewById(cn.evrovel.petapp.R.id.add_logo);
				holder.selleName =(TextView) convertView.findViewById(cn.evrovel.petapp.R.id.seller_name);
				holder.sellerCity =(TextView) convertView.findViewById(cn.evrovel.petapp.R.id.seller_city);
				holder.fci = (ImageView) convertView.findViewById(cn.evrovel.petapp.R.id.img_fci);
				holder.cku = (ImageView) convertView.findViewById(cn.evrovel.petapp.R.id.img_cku);
				holder.priceTag = (TextView)convertView.findViewById(cn.evrovel.petapp.R.id.txt_price);
				holder.dingjinTag = (TextView)convertView.findViewById(cn.evrovel.petapp.R.id.txt_dingjing);
				holder.insurence =(ImageView) convertView.findViewById(cn.evrovel.petapp.R.id.img_insurence);
			}
			// The holder travels with the view, so a later call that receives this view as
			// convertView can reuse it.
			convertView.setTag(holder);	
		}else {
			holder = (ViewHolder)convertView.getTag();
		}
		if (iview.isThem()) {
			switch (type) {
			case TYPE_TOP:
				imagePresenter.displayImageWithCacheable(idFrom.getThemUrl(), holder.img_showthem_icon);
				holder.txt_showlist_detial.setText(idFrom.getThemDetialdec());
				break;
			case TYPE_ITEM:
				// Item rows sit one below their list index because row 0 is the header, e.g.
				// position 3 shows petShowInfoB.get(2).
				addItemData(holder,position-1);
				break;
			}
		}else {
			addItemData(holder, position);
		}

		return convertView;
	}
	/**
	 * Fills one item row from petShowInfoB.get(position), where position is the list index already
	 * adjusted by getView. Each branch resets every view the other branch changes, because a
	 * recycled row keeps whatever state it showed before.
	 */
	public void addItemData(ViewHolder holder,int position){
		imagePresenter.displayImageWithCacheable(petShowInfoB.get(position).getImageUrl(), holder.img_item_dog_show);
		textCheck(holder.txt_dog_name, petShowInfoB.get(position).getCategoryName());
		if (petShowInfoB.get(position).getAnimals().equals("2")) {//猫不显示订金
			// INVISIBLE keeps the hidden views' space in the layout, and passing null to textCheck
			// clears the texts left over from a recycled row.
			setViewInvisible(holder.fci);
			setViewInvisible(holder.dingjinTag);
			setViewInvisible(holder.priceTag);
			setViewInvisible(holder.cku);
			setViewInvisible(holder.sellerHead);
			setViewInvisible(holder.insurence);
			holder.img_dog_sex.setText("");
			textCheck(holder.txt_dog_brithday, null);
			textCheck(holder.txt_dog_sale_price, null);
			textCheck(holder.txt_dog_drder_price, null);
			textCheck(holder.selleName, null);
			textCheck(holder.sellerCity, null);
		}else {
			// Visibility is restored here because the row may last have shown an animals value of
			// "2". The insurance icon is decided separately below.
			setViewVisible(holder.fci);
			setViewVisible(holder.dingjinTag);
			setViewVisible(holder.priceTag);
			setViewVisible(holder.cku);
			setViewVisible(holder.sellerHead);
			// The insurance icon shows only when the flag is exactly "1". An empty, null or any
			// other flag removes it with GONE.
			if (!TextUtils.isEmpty(petShowInfoB.get(position).getInsuranceFlag())) {
				if (petShowInfoB.get(position).getInsuranceFlag().equals("1")) {
					holder.insurence.setVisibility(View.VISIBLE);
				}else {
					holder.insurence.setVisibility(View.GONE);
				}		
			}else {
				holder.insurence.setVisibility(View.GONE);
			}
			
			imagePresenter.displayImageWithCacheable(petShowInfoB.get(position).getPortrait(), holder.sellerHead);
			// An empty or null sex gives two spaces, "0" gives 母, and any other value gives 公.
			String sex =petShowInfoB.get(position).getSex();
			if (TextUtils.isEmpty(sex)) {
				holder.img_dog_sex.setText("  ");
			}else if (sex.equals("0")) {
				holder.img_dog_sex.setText("母");
			}else {
				holder.img_dog_sex.setText("公");
			}
			textCheck(holder.txt_dog_name, petShowInfoB.get(position).getCategoryName());
			textCheck(holder.txt_dog_brithday, petShowInfoB.get(position).getBirthday());
			textCheck(holder.txt_dog_sale_price, petShowInfoB.get(position).getPrice());
			textCheck(holder.txt_dog_drder_price, petShowInfoB.get(position).getOrderPrice());
			
			// The appended separator keeps the string from ever being empty, so textCheck always
			// sets it and never blanks the field.
			textCheck(holder.selleName,petShowInfoB.get(position).getUserName()+"·");
			textCheck(holder.sellerCity, petShowInfoB.get(position).getCity());
		}
		
		
	}
	
	/**
	 * INVISIBLE hides the view but keeps its space, unlike GONE.
	 */
	private void setViewInvisible(View v){
		v.setVisibility(View.INVISIBLE);
	}
	private void setViewVisible(View v){
		v.setVisibility(View.VISIBLE);
	}
	@Override
	public void onClick(View v) {
		
		
	}
	/**
	 * The paging hooks have empty bodies, so calling them loads nothing from this adapter. Pages
	 * are requested through PetShowPresenter's counters.
	 */
	@Override
	protected void firstPageData() {
		
		
	}
	@Override
	protected void nextPageData() {
		
		
	}
	@Override
	protected void visibleItems(int minpos, int maxpos) {
		
		
	}
	/**
	 * Null or empty input clears the text so a recycled row does not keep the previous row's
	 * value.
	 */
	public void textCheck(TextView view,String stringData){
		if(!TextUtils.isEmpty(stringData)){
			view.setText(stringData);
		}else{
			view.setText("");
		}
	}
	
}
