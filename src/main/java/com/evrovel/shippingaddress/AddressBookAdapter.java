/*
 * Renders each shipping address as a list row showing recipient, phone, postcode, the city joined
 * to the street address, and a selection icon. The row at selectedIndex gets the selected icon.
 * Row 0 gets it instead when selectedIndex is zero or negative. Each row's icon view is given the
 * row position as its id, and the widget's item-click handler compares that id with the tapped
 * position.
 */
package com.evrovel.shippingaddress;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.model.protocol.bean.ShoppingAdressListB;

import java.util.ArrayList;

public abstract class AddressBookAdapter extends BaseAdapter{

	private Context context = null;
	private ArrayList<ShoppingAdressListB> list = null;
	/**
	 * Row to mark as chosen. Values of zero or below select row 0, so -1 (no saved address
	 * matched) and 0 look the same.
	 */
	private int selectedIndex;
	public AddressBookAdapter(Context context, ArrayList<ShoppingAdressListB> list,int selectedIndex) {
		super();
		this.context = context;
		this.list = list;
		this.selectedIndex = selectedIndex;
	}
	@Override
	public int getCount() {
		
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		
		// Returns the position itself rather than the address bean, so callers needing the data
		// must index the list directly.
		return position;
	}

	@Override
	public long getItemId(int position) {
		
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A fresh holder is built on each call, but it is filled and tagged only when a new row is
		// inflated; on reuse it is replaced by the tagged one.
		ViewHolder holder = new ViewHolder();
		if(null==convertView){
			convertView = View.inflate(context, R.layout.listview_item_address_book, null);
			holder.txt_address_name = (TextView) convertView.findViewById(R.id.txt_address_name);
			holder.txt_address_phone = (TextView) convertView.findViewById(R.id.txt_address_phone);
			holder.txt_address_zipcode = (TextView) convertView.findViewById(R.id.txt_address_zipcode);
			holder.txt_address_info = (TextView) convertView.findViewById(R.id.txt_address_info);
			holder.img_select_selectaddress = (ImageView) convertView.findViewById(R.id.img_select_selectaddress);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
	    holder.img_select_selectaddress.setId(position);
		
		
		// With selectedIndex 2, only row 2 shows the clicked icon; with 0 or -1, only row 0 does.
		if(selectedIndex>0){
			
		     if(position==selectedIndex){
			    // 默认地址
			   holder.img_select_selectaddress.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.img_select_address_click));
		     }else {
				holder.img_select_selectaddress.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.img_select_address_defaul));
			    }
		}else if(position==0){
			holder.img_select_selectaddress.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.img_select_address_click));
		}
		else{
			holder.img_select_selectaddress.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.img_select_address_defaul));
		}
		
		holder.txt_address_name.setText(list.get(position).getRecvName());
		holder.txt_address_phone.setText(list.get(position).getMobile());
		holder.txt_address_zipcode.setText(list.get(position).getPostcode());
		
		// City and street are joined with no separator, so the info line reads city text directly
		// followed by street text.
		holder.txt_address_info.setText(list.get(position).getCity()+
				                        list.get(position).getAddress());
		
		return convertView;
	}
	
	public static class ViewHolder {
		private TextView txt_address_name;
		private TextView txt_address_phone;
		private TextView txt_address_zipcode;
		private TextView txt_address_info;
		private ImageView img_select_selectaddress;
	}

}
