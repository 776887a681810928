/*
 * Fills the nested list inside one pet row with that pet's vaccination and deworming entries,
 * showing each entry's date, its text and a tag image chosen by the entry type. It keeps the list
 * it was given and reads it in place, so changes to that list show on the next redraw.
 */
package com.evrovel.uservaccine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.model.protocol.bean.VaccineResultInfoB;

import java.util.ArrayList;

public class UserVaccineInfoAdapter extends BaseAdapter {

	private IUserVaccineView iview;
	private ArrayList<VaccineResultInfoB> resultInfoB;

	public UserVaccineInfoAdapter(IUserVaccineView iview,
			ArrayList<VaccineResultInfoB> resultInfoB) {
		this.iview = iview;
		this.resultInfoB = resultInfoB;
	}

	@Override
	public int getCount() {
		return resultInfoB.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		// As in the outer adapter, this holder is kept only for a newly inflated row; recycled
		// rows take theirs from the tag.
		ViewHolder holder = new ViewHolder();
		if (convertView == null) {
			convertView = View.inflate(iview.getActivity(),
					R.layout.list_item_vaccine_info, null);

			holder.img_tag_vaccine = (ImageView) convertView
					.findViewById(R.id.img_tag_vaccine);
			holder.txt_vaccine_data = (TextView) convertView
					.findViewById(R.id.txt_vaccine_data);
			holder.txt_vaccine_yimiao_info = (TextView) convertView
					.findViewById(R.id.txt_vaccine_yimiao_info);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.txt_vaccine_data.setText(resultInfoB.get(position)
				.getImmuneDisinsectDate());
		holder.txt_vaccine_yimiao_info.setText(resultInfoB.get(position)
				.getContent());
		// type "0" is a vaccination, "1" a deworming
		if (resultInfoB.get(position).getType().equals("0")) {

			// Tag images are set only for types "0" and "1"; any other type sets none, so a
			// recycled row keeps the image of the entry it showed before.
			holder.img_tag_vaccine.setBackgroundDrawable(iview.getActivity()
					.getResources().getDrawable(R.drawable.img_yimiao_tag));
		} else if (resultInfoB.get(position).getType().equals("1")) {
			holder.img_tag_vaccine.setBackgroundDrawable(iview.getActivity()
					.getResources().getDrawable(R.drawable.img_quchong_tag));
		}
		return convertView;
	}

	public class ViewHolder {
		private ImageView img_tag_vaccine;
		private TextView txt_vaccine_data;
		private TextView txt_vaccine_yimiao_info;

	}

}
