/*
 * Binds each order in UserOrderPresenter's order list to a recycled row showing avatar, category
 * name, both prices and a status label, and wires two row actions. The adapter keeps no list of
 * its own: count and row data are read from presenter.getOrderListB on each call, so whatever the
 * presenter holds is what appears. The call text runs KefuUtils.callKefu with the host Activity.
 * The pay button packs the row's order into an OrderDetiaFormB and passes it to the host view's
 * toPetOrdleDetial.
 */
package com.evrovel.userorder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.ecommerce.activity.persenter.ImagePresenter;
import com.app.ecommerce.model.form.OrderDetiaFormB;
import com.app.ecommerce.model.form.OrderDetiaListB;
import com.app.ecommerce.model.protocol.bean.UserOrderListB;
import com.app.ecommerce.ui.PaginationAdapter;
import com.app.photoselect.R;
import com.evrovel.kefu.KefuUtils;

import java.util.ArrayList;

public class UserOrderAdapter extends PaginationAdapter<UserOrderListB> {

	private ImagePresenter imagePresenter;
	private IUserOrderWidegtView iview;
	private ArrayList<UserOrderListB> listB;
	private UserOrderPresenter presenter;
	private OrderDetiaFormB form;

	public UserOrderAdapter(ListView listView, IUserOrderWidegtView iview , UserOrderPresenter presenter) {
		super(listView);
		this.iview = iview;
		// One loader for every avatar, built with the app_logo drawable resource.
		imagePresenter = new ImagePresenter(R.drawable.app_logo);
		this.presenter = presenter;
	}

	@Override
	public int getCount() {
		// A null order list counts as zero rows, so getView is not asked for rows before the
		// presenter holds a list.
		return presenter.getOrderListB() == null ? 0 : presenter.getOrderListB().size();
	}

	/**
	 * The paging hooks are left empty, so first-page, next-page and visible-range events add
	 * nothing here.
	 */
	@Override
	protected void firstPageData() {
		
	}

	
	@Override
	protected void nextPageData() {
		
	}

	@Override
	protected void visibleItems(int startPosition, int endPosition) {

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh holder is built on every call but replaced by the cached one when a row is
		// recycled.
		ViewHolder holder = new ViewHolder();
		// Refreshes the field from the presenter on each bind, so rows reflect the current list.
		listB = presenter.getOrderListB();
		
		// Views are inflated and looked up only for a new row; recycled rows reuse the holder
		// stored in the tag.
		if(convertView == null){
			convertView = View.inflate(iview.getActivity(),cn.evrovel.petapp.R.layout.list_item_order, null);
			holder.img_order_avatar = (ImageView) convertView.findViewById(cn.evrovel.petapp.R.id.img_order_avatar);
			holder.txt_order_name = (TextView) convertView.findViewById(cn.evrovel.petapp.R.id.txt_order_name);
			holder.txt_order_staus = (TextView) convertView.findViewById(cn.evrovel.petapp.R.id.txt_order_staus);
			holder.txt_oredr_shixiao = (TextView) convertView.findViewById(cn.evrovel.petapp.R.id.txt_oredr_shixiao);
			holder.txt_order_call = (TextView) convertView.findViewById(cn.evrovel.petapp.R.id.txt_order_call);
			holder.txt_order_price = (TextView) convertView.findViewById(cn.evrovel.petapp.R.id.txt_order_price);
			holder.txt_order_price_final= (TextView) convertView.findViewById(cn.evrovel.petapp.R.id.txt_order_price_final);
			holder.btn_order_pay = (Button) convertView.findViewById(cn.evrovel.petapp.R.id.btn_order_pay);
			convertView.setTag(holder);
			
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// The cacheable load is chosen because rows are rebound often while scrolling.
		imagePresenter.displayImageWithCacheable(listB.get(position).getPortrait(), holder.img_order_avatar);
		holder.txt_order_name.setText(listB.get(position).getCategoryName());
		holder.txt_order_price.setText(listB.get(position).getPrice());
		holder.txt_order_price_final.setText(listB.get(position).getActualAmount());
		// Status codes "0" to "3" map to unpaid, paid, deposit unpaid and deposit paid; other
		// codes set no text.
		if(listB.get(position).getStatus().equals("0")) {
			holder.txt_order_staus.setText("未支付");
		}else if(listB.get(position).getStatus().equals("1")){
			holder.txt_order_staus.setText("已支付");
		}else if(listB.get(position).getStatus().equals("2")){
			holder.txt_order_staus.setText("定金未支付");
		}else if(listB.get(position).getStatus().equals("3")){
			holder.txt_order_staus.setText("定金已支付");
		}
		
		// Listeners are set again on every bind so a recycled row acts on its new position.
		holder.txt_order_call.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				KefuUtils.getInstance().callKefu(iview.getActivity());
			}
			
		});
		holder.btn_order_pay.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// The form field is replaced on each click, so it holds only the most recent pay
				// request.
				form = new OrderDetiaFormB();
				// This local list shadows the listB field and carries exactly one detail entry.
				ArrayList<OrderDetiaListB> listB = new ArrayList<OrderDetiaListB>();
				OrderDetiaListB detialB = new OrderDetiaListB();
				// Row data is read from the presenter at click time using the captured position,
				// not from the bind-time snapshot.
				detialB.setNickName(presenter.getOrderListB().get(position).getCategoryName());
				detialB.setImg_url(presenter.getOrderListB().get(position).getPortrait());
				detialB.setOrder_price(presenter.getOrderListB().get(position).getActualAmount());
				// Appending "" turns the value into the String the detail bean stores.
				detialB.setPrice(presenter.getOrderListB().get(position).getPrice()+"");
				detialB.setPet_id(presenter.getOrderListB().get(position).getPetId()+"");
				detialB.setOrder_id(presenter.getOrderListB().get(position).getOrderId()+"");
				listB.add(detialB);
				form.setListB(listB);
				// Every pay request made from this list sends the fixed buy type "2".
				form.setBuyType("2");
				iview.toPetOrdleDetial(form);
			}
			
		});
		
		return convertView;
	}

	public class ViewHolder{
		
		private ImageView img_order_avatar;
		private TextView txt_order_name;
		private TextView txt_order_staus;
		private TextView txt_oredr_shixiao;
		private TextView txt_order_call;
		private TextView txt_order_price;
		private TextView txt_order_price_final;
		private Button btn_order_pay;
		
	}
}
