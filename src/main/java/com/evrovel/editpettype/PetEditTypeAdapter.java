/*
 * Shows each PetCategoryResultB's name in an item_edit_pettype row, inflated with the host view's
 * activity; a null list counts as empty.
 */
package com.evrovel.editpettype;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.model.protocol.bean.PetCategoryResultB;

import java.util.List;

/**
 * 品类列表: one row per kind of pet, showing its name.
 */
public class PetEditTypeAdapter extends BaseAdapter {
	private IPetEditTypeWidgetView iview;
	private List<PetCategoryResultB> list;

	public PetEditTypeAdapter(IPetEditTypeWidgetView iview, List<PetCategoryResultB> list) {
		this.iview = iview;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public PetCategoryResultB getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Passing the parent with false gives the row its layout parameters without attaching
			// it, since the list attaches rows itself.
			convertView = LayoutInflater.from(iview.getActivity()).inflate(
					R.layout.item_edit_pettype, parent, false);
		}
		// The text is set on every call, so a recycled row shows the current item.
		TextView name = (TextView) convertView.findViewById(R.id.txt_pet_type_name);
		name.setText(getItem(position).getName());
		return convertView;
	}
}
