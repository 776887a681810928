package com.evrovel.petdetial;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.ImagePresenter;
import com.app.ecommerce.model.protocol.bean.Orders;
import com.evrovel.shangjia.OrderStyle;

import java.util.ArrayList;

public class OrdersAdapter extends BaseAdapter {

	/**
	 * After construction this field holds the caller's list itself. Later changes by the caller
	 * appear once the list view refreshes.
	 */
	private ArrayList<Orders> mOrders = new ArrayList<Orders>();
	private ImagePresenter imagepresenter;

	public OrdersAdapter(ArrayList<Orders> orders) {
		mOrders = orders;
		imagepresenter = new ImagePresenter(-1);
	}

	@Override
	@SuppressLint("InflateParams")
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		// There is only one row layout, so any non-null recycled view already carries a
		// ViewHolder.
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.shangpin_commom_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		Orders item = mOrders.get(position);

		imagepresenter.displayImageWithCacheable(item.getImageUrl(),
				holder.shangpin_tupian);
		holder.order_right_line5.setVisibility("1".equals(item.getIsAdult()) ? View.GONE
				: View.VISIBLE);
		holder.bao_img
				.setVisibility("1".equals(item.getInsuranceFlag()) ? View.VISIBLE
						: View.GONE);
		if ("2".equals(item.getType())) {
			holder.order_right_line1
					.setText("[配种]" + item.getCategoryName());
			holder.order_right_line4.setText(getSpalceText(parent,
					R.string.order_details_pzms, item.getColor()));
			holder.order_right_line5.setText(getSpalceText(parent,
					R.string.order_details_pzpzf, item.getPrice()));
		} else {
			holder.order_right_line1.setText(item.getCategoryName());
			holder.order_right_line4.setText(getSpalceText(parent,
					R.string.order_details_spsj, item.getPrice()));
			holder.order_right_line5.setText(getSpalceText(parent,
					R.string.order_details_spdj, item.getDeposit()));
		}

		// The sex code is mapped through OrderStyle.sexMap before formatting. The lookup result is
		// passed to the string as is.
		holder.order_right_line2.setText(getSpalceText(parent,
				R.string.order_details_sex, OrderStyle.sexMap.get(item.getSex())));
		holder.order_right_line3.setText(getSpalceText(parent,
				R.string.order_details_birthday, item.getBirthday()));

		return convertView;
	}

	/**
	 * Passes value as the format argument of the string resource, e.g. a resource with one
	 * placeholder and value "300" yields that text with "300" filled in.
	 */
	private String getSpalceText(ViewGroup parent, int strId, String value) {
		return parent.getContext().getResources().getString(strId, value);
	}

	@Override
	public int getCount() {

		// Counts the caller's list directly, with no placeholder row when it is empty.
		return mOrders.size();
	}

	@Override
	public Orders getItem(int position) {
		return mOrders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	class ViewHolder {

		private ImageView shangpin_tupian;
		private ImageView bao_img;
		private TextView order_right_line1;
		private TextView order_right_line2;
		private TextView order_right_line3;
		private TextView order_right_line4;
		private TextView order_right_line5;

		public ViewHolder(View view) {
			shangpin_tupian = (ImageView) view
					.findViewById(R.id.shangpin_tupian);
			bao_img = (ImageView) view.findViewById(R.id.order_details_bao_img);
			order_right_line1 = (TextView) view
					.findViewById(R.id.order_right_line1);
			order_right_line2 = (TextView) view
					.findViewById(R.id.order_right_line2);
			order_right_line3 = (TextView) view
					.findViewById(R.id.order_right_line3);
			order_right_line4 = (TextView) view
					.findViewById(R.id.order_right_line4);
			order_right_line5 = (TextView) view
					.findViewById(R.id.order_right_line5);

		}

	}

}
