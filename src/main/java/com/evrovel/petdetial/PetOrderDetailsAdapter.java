/*
 * Lists checkout groups, one per seller and city, each showing its orders in a nested list. Each
 * group's full-payment choice and buyer message are written to static maps in JiesuanCache, keyed
 * by seller id joined with city, so they outlive row recycling and can be read by other code.
 * Toggling full payment recomputes JiesuanCache.totalPrice over every order of every group, then
 * asks the OrderDetialWidget to show the price.
 */
package com.evrovel.petdetial;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.ImagePresenter;
import com.app.ecommerce.model.protocol.bean.OrderListBitem;
import com.app.ecommerce.model.protocol.bean.Orders;
import com.app.ecommerce.ui.view.CircleImageView;
import com.evrovel.cku.CKUListView;
import com.evrovel.orderdetial.JiesuanCache;
import com.evrovel.orderdetial.OrderDetialWidget;

import java.util.ArrayList;

/** 
 * 宠物订单详细ADapter
 */
public class PetOrderDetailsAdapter extends BaseAdapter {
	private ArrayList<OrderListBitem> mDatas = new ArrayList<OrderListBitem>();
	private ImagePresenter imagepresenter;
	private OrderDetialWidget iview;

	public PetOrderDetailsAdapter(ArrayList<OrderListBitem> shops, OrderDetialWidget iview) {
		this.mDatas = shops;
		this.iview = iview;
		imagepresenter = new ImagePresenter(-1);
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// 对于没有的,我们从新进行初始化
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.petorder_details, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();

		}

		final OrderListBitem item = mDatas.get(position);
		// Loads the seller portrait; the ImagePresenter was built with -1 rather than a drawable.
		imagepresenter.displayImageWithCacheable(item.getPortrait(), holder.shanghu_icon);
		holder.shanghu_name_city.setText(item.getName() + " · " + item.getCity());
		// 设置配送方式
		holder.peisong_style.setText(item.getTransportWay());
		// 是否可以选择全款
		holder.rl_payall.setVisibility("1".equals(item.getIsFullPaid()) ? View.GONE : View.VISIBLE);

		// Joins seller id and city with no separator, e.g. seller "12" in city "Paris" gives
		// "12Paris"; the same key is used for both cache maps.
		final String key = item.getSellerId() + "" + item.getCity();

		// 保存商家选的是否全款
		holder.pay_all.setSelected(TextUtils.equals(JiesuanCache.isAllpayMap.get(key), "1"));
		holder.pay_all.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				v.setSelected(!v.isSelected());
				// Stores "1" or "0" so the recomputation below sees the new choice for this group.
				JiesuanCache.isAllpayMap.put(key, v.isSelected() ? "1" : "0");
				// The total is reset and rebuilt from all groups, not adjusted by a difference, so
				// it matches the cache after each click.
				JiesuanCache.totalPrice = 0.0;
				for (int i = 0; i < mDatas.size(); i++) {

					ArrayList<Orders> orders = mDatas.get(i).getOrders();
					for (int j = 0; j < orders.size(); j++) {
						// An order adds deposit minus freight only when all four checks pass,
						// otherwise its full price; e.g. deposit "500", freight "20", price "3000"
						// adds 480 in the first case and 3000 in the second. Non-numeric strings
						// make Double.parseDouble throw NumberFormatException, and null makes it
						// throw NullPointerException.
						if ((!TextUtils.equals(JiesuanCache.isAllpayMap.get(mDatas.get(i).getSellerId() + "" + mDatas.get(i).getCity()), "1"))// 本商家未选全款
								&& (!TextUtils.equals(mDatas.get(i).getIsFullPaid(), "1"))// 缓存的商家不是全款
								&& (!TextUtils.equals(mDatas.get(i).getOrders().get(j).getType(), "2"))// 类型不是宠粉
								&& (!TextUtils.equals(mDatas.get(i).getOrders().get(j).getIsAdult(), "1"))// 不是成年狗
						) {
							JiesuanCache.totalPrice += Double.parseDouble(orders.get(j).getDeposit()) - Double.parseDouble(orders.get(j).getFreight());

						} else {
							JiesuanCache.totalPrice += Double.parseDouble(orders.get(j).getPrice());
						}
					}
				}

				// With no widget the total is still updated in the cache but nothing is shown.
				if (iview != null)
					iview.showPrice();

			}

		});
		// 添加买家留言
		if (holder.blogWatcher != null)
			holder.buyer_blog.removeTextChangedListener(holder.blogWatcher);
		// The previous watcher is removed first so a recycled row writes only under its current
		// group's key; otherwise typing would also update keys of groups it showed before.
		holder.blogWatcher = new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Saves the whole message on each edit, replacing any earlier value for this
				// group.
				JiesuanCache.messageMap.put(key, s.toString());
			}
		};
		holder.buyer_blog.addTextChangedListener(holder.blogWatcher);
		ArrayList<Orders> orders = item.getOrders();
		if (orders.size() > 0) {
			// A new nested adapter is built on every bind for a group that has orders.
			OrdersAdapter myadapter = new OrdersAdapter(orders);
			holder.list_orderitem.setAdapter(myadapter);
		}
		return convertView;
	}

	@Override
	public int getCount() {
		return mDatas.size();
	}

	@Override
	public OrderListBitem getItem(int position) {
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The item id is just the position.
		return position;
	}

	/**
	 * Holds the row's views, found once when the row is inflated, plus the watcher currently
	 * attached to buyer_blog so it can be removed on rebind.
	 */
	class ViewHolder {
		private CircleImageView shanghu_icon;
		private TextView shanghu_name_city;
		private CKUListView list_orderitem;
		private TextView peisong_style;
		private ImageView pay_all;
		private TextView buyer_blog;
		private RelativeLayout rl_payall;
		private TextWatcher blogWatcher;

		public ViewHolder(View view) {
			shanghu_icon = (CircleImageView) view.findViewById(R.id.order_details_shanghu_icon);
			shanghu_name_city = (TextView) view.findViewById(R.id.order_details_shanghu_name);
			list_orderitem = (CKUListView) view.findViewById(R.id.orders_details_orderitem);
			peisong_style = (TextView) view.findViewById(R.id.orders_details_style);
			pay_all = (ImageView) view.findViewById(R.id.pay_all);
			buyer_blog = (TextView) view.findViewById(R.id.buyer_blog);
			rl_payall = (RelativeLayout) view.findViewById(R.id.orders_details_rl_payall);
		}

	}

}
