/*
 * Shows the logged-in person's orders as a pull-to-refresh list, filtered by order-status tabs
 * fetched from the server. On each start it requests the status list and page one of orders in
 * parallel. Each reply sets its own flag (title, order), and the Handler only dismisses the
 * loading dialog and refreshes the list once both are set. Orders come from the seller endpoint
 * when a merchant account opens the non-user view, otherwise from the user endpoint. Pages
 * accumulate in tempOrderList, which the adapter shares, and tapping a row opens the order detail
 * screen with that order's id.
 */
package com.evrovel.shangjia;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.controller.impl.EvroVelControllerImpl;
import com.app.ecommerce.model.bean.OrderBySeller;
import com.app.ecommerce.model.bean.OrderSeller;
import com.app.ecommerce.model.bean.OrderStatu;
import com.app.ecommerce.model.bean.OrderStatus;
import com.app.ecommerce.model.protocol.bean.QuestionTypeResultB;
import com.app.ecommerce.ui.view.HorizontalListView;
import com.app.ecommerce.util.JuhuaUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evrovel.activity.JuhuaDialog;
import com.evrovel.cku.ToastUtil;
import com.evrovel.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public class ShangjiaOrderActivity extends Activity implements View.OnClickListener {

	private HorizontalListView titles;
	private OrderTitleAdapter adapter;
	private RequestDataCallback<OrderStatus> callBack;
	private EvroVelControllerImpl controllerImpl;
	private RequestDataCallback<OrderBySeller> orderCallBack;
	/**
	 * Tab entries built from the status reply; a tab's id is the status value later sent as
	 * mStatus.
	 */
	private ArrayList<QuestionTypeResultB> list = new ArrayList<QuestionTypeResultB>();
	/**
	 * Orders loaded so far across pages; this same list object is given to the adapter, so it is
	 * cleared and refilled rather than replaced.
	 */
	private ArrayList<OrderSeller> tempOrderList = new ArrayList<OrderSeller>();
	private PullToRefreshListView mPtrflv;
	private OrderDataAdapter mOrderAdapter;
	/**
	 * Index of the selected status tab; picking the index already held does not reload.
	 */
	private int current = 0;
	/**
	 * Paging and filter values are kept as strings because they are passed straight into the
	 * controller calls.
	 */
	private String mPage = "1";
	private String mPageSize = "10";
	private String mStatus = "0";
	/**
	 * Total page count from the last successful order reply; null until one arrives, which makes
	 * the pull-up parse fail.
	 */
	private String totalPage;
	private ImageButton btn_left;
	private TextView tv_title;
	private boolean mIsMerchant = false; // 判断用户是否是商家
	/**
	 * Read from the "用户" intent extra; false, together with mIsMerchant, switches to the seller
	 * endpoint and the seller's empty-list text.
	 */
	private boolean isUser = true; // 默认是 true用户订单
	private TextView tv_wushuju;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without a user id nothing is loaded: a login prompt is shown and the screen closes.
		if (TextUtils.isEmpty(OrderStyle.USERID)) {
			ToastUtil.showShort(getApplicationContext(), "请先登录");
			finish();
		} else {
			setContentView(R.layout.activity_shangjia_order);
			isUser = getIntent().getBooleanExtra("用户", true);
			// The account counts as a merchant only when the stored USERORSHOPPING value is
			// exactly "1"; a missing value falls back to "0".
			mIsMerchant = "1".equals(SpUtils.getString(this, "USERORSHOPPING",
					"0"));
			if (controllerImpl == null) {
				controllerImpl = EvroVelControllerImpl.getInstance();
			}
			initView();
			initEvent();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start, so coming back from the detail screen refetches tabs and page one.
		initData();
	}

	private void initView() {
		btn_left = (ImageButton) findViewById(com.ecommerce.R.id.btn_top_left);
		tv_title = (TextView) findViewById(com.ecommerce.R.id.txt_top_center);
		tv_wushuju = (TextView) findViewById(R.id.order_wushuju);
		titles = (HorizontalListView) findViewById(R.id.dingdan_titles_horiz);
		mPtrflv = (PullToRefreshListView) findViewById(R.id.dingdan_pullto_listview);
		mPtrflv.setMode(PullToRefreshBase.Mode.BOTH);
		mPtrflv.setShowIndicator(false);
		mPtrflv.getListView().setSelector(com.ecommerce.R.color.transparent);
		mPtrflv.getRefreshableView().setOnItemClickListener(
				new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						Intent intent = new Intent();
						intent.putExtra(OrderStyle.ISUSEROEDER, isUser);
						intent.setClass(ShangjiaOrderActivity.this,
								OrderDetilsActivity.class);
						// Row positions include the list's header row, so position 1 is the first
						// order.
						intent.putExtra("orderId",
								tempOrderList.get(position - 1).getOrderId());
						startActivity(intent);
					}
				});
	}

	private void initEvent() {
		btn_left.setVisibility(View.VISIBLE);
		btn_left.setOnClickListener(this);
		mPtrflv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				mPage = "1";
				getOrderData(true);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Example: mPage "2" and totalPage "3" give page 3, which is then loaded; from "3"
				// the next pull gives 4 and ends in the all-loaded toast. If totalPage is null the
				// parse throws, page stays unincremented, totpage stays 0, and the else branch
				// runs.
				int page = 0, totpage = 0;
				try {
					page = Integer.parseInt(mPage);
					totpage = Integer.parseInt(totalPage);
					++page;
				} catch (Exception e) {
				}
				if (page <= totpage) {
					mPage = String.valueOf(page);
					getOrderData(false);
				} else {
					ToastUtil.showShort(ShangjiaOrderActivity.this, "已经加载全部的订单");
					// Message 0 lets the Handler stop the refresh animation, since no request is
					// made here to call onRefreshComplete.
					mHandle.sendEmptyMessage(0);
				}
			}
		});
	}

	/**
	 * Runs on the main thread; apart from onRefreshComplete, it does nothing until both the status
	 * tabs (title) and the order reply (order) have arrived.
	 */
	private Handler mHandle = new Handler() {
		public void handleMessage(Message msg) {
			mPtrflv.onRefreshComplete();
			if (title && order) {
				JuhuaUtils.end();
				if (tempOrderList != null) {
					if (tempOrderList.size() > 0) {
						tv_wushuju.setVisibility(View.GONE);
						mPtrflv.setVisibility(View.VISIBLE);
						mPtrflv.setSelection(0);
						mOrderAdapter.notifyDataSetChanged();
					} else {
						tv_wushuju.setVisibility(View.VISIBLE);
						mPtrflv.setVisibility(View.GONE);
					}
				}
			}
		};
	};

	private boolean title = false;
	private boolean order = false;

	private void initData() {
		tv_title.setText("订单管理");

		addTitles();
		mPtrflv.setVisibility(View.GONE);
		mPage = "1";
		getOrderData(true);

	}

	private void getOrderData(final boolean flag) {
		// Cleared so that Handler messages are ignored until this request's reply has been
		// applied.
		order = false;
		JuhuaUtils.start(this, JuhuaDialog.class);
		orderCallBack = new RequestDataCallback<OrderBySeller>() {

			@Override
			public void dataCallback(OrderBySeller obj) {
				JuhuaUtils.end();
				mPtrflv.onRefreshComplete();
				if (obj == null) {
					ToastUtil.showShort(ShangjiaOrderActivity.this, "网络链接失败异常,请稍后再试");
				} else {
					if (TextUtils.equals("0", obj.getErrorCode())) {
						JuhuaUtils.end();
						List<OrderSeller> orderList = obj.getResult().getList();
						totalPage = obj.getResult().getTotalPage();
						// flag true replaces the list with this page (first load, pull-down, tab
						// change); false appends it for pull-up.
						if (flag) {
							tempOrderList.clear();
							tempOrderList.addAll(orderList);
							ToastUtil.showShort(ShangjiaOrderActivity.this,
									"1".equals(mPage) ? "订单加载完成" : "刷新成功");
						} else {
							ToastUtil.showShort(ShangjiaOrderActivity.this,
									orderList.size() > 0 ? "加载完成"
											: "没有更多的数据了");
							tempOrderList.addAll(orderList);
						}
						order = true;
						// size minus size minus one is always -1, so the selection falls to 0 and
						// the list scrolls to the top.
						int cur = (tempOrderList.size() - tempOrderList.size()
								- 1);
						mPtrflv.getRefreshableView()
								.setSelection(cur > 0 ? cur : 0);
						if (tempOrderList.size() > 0) {
							tv_wushuju.setVisibility(View.GONE);
							mPtrflv.setVisibility(View.VISIBLE);
							// The adapter is created on the first non-empty reply and afterwards
							// only notified, since it holds tempOrderList itself.
							if (mOrderAdapter == null) {
								mOrderAdapter = new OrderDataAdapter(
										ShangjiaOrderActivity.this,
										tempOrderList, isUser);
								mPtrflv.setAdapter(mOrderAdapter);
							} else {
								mOrderAdapter.notifyDataSetChanged();
							}
						} else {
							mPtrflv.setVisibility(View.GONE);
							tv_wushuju.setVisibility(View.VISIBLE);
							// The seller text is shown only on the merchant path used for the
							// request; every other case gets the browsing hint.
							if (!isUser && mIsMerchant)
								tv_wushuju.setText("商品信息填写越完整，商品才更受欢迎哟～");
							else
								tv_wushuju.setText("暂无订单信息,快去逛逛吧～");
						}
						mHandle.sendEmptyMessage(0);
					} else {
						ToastUtil.showShort(ShangjiaOrderActivity.this,
								obj.getErrorMessage());
					}
				}
			}
		};
		if (!isUser && mIsMerchant) {
			controllerImpl.getOrderBySeller(OrderStyle.USERID, mPage,
					mPageSize, mStatus, orderCallBack);
		} else {
			controllerImpl.togetUserOrder(OrderStyle.USERID, mPage, mPageSize,
					mStatus, orderCallBack);
		}
	}

	private void addTitles() {
		JuhuaUtils.start(this, JuhuaDialog.class);
		mPtrflv.setVisibility(View.GONE);
		callBack = new RequestDataCallback<OrderStatus>() {

			@Override
			public void dataCallback(OrderStatus obj) {
				JuhuaUtils.end();
				if (obj == null) {
					ToastUtil.showShort(ShangjiaOrderActivity.this, "网络链接失败异常,请稍后再试");
				} else {
					if (TextUtils.equals("0", obj.getErrorCode())) {
						List<OrderStatu> result = obj.getResult();
						// Only an error code of "0" builds the tabs; a null reply or an error
						// leaves title false, so the Handler keeps waiting.
						setTitle(result);
					} else {
						ToastUtil.showShort(ShangjiaOrderActivity.this,
								obj.getErrorMessage());
					}
				}
			}
		};
		controllerImpl.getAllOrderStatus(callBack);
	}

	private void setTitle(List<OrderStatu> result) {
		list.clear();
		for (int i = 0; i < result.size(); i++) {
			QuestionTypeResultB b = new QuestionTypeResultB();
			b.setName(result.get(i).getAlias());
			b.setId(result.get(i).getValue());
			list.add(b);
		}
		adapter = new OrderTitleAdapter(list);
		titles.setAdapter(adapter);
		// title is set once and never cleared, so afterwards each order reply alone is enough for
		// the Handler.
		title = true;
		mHandle.sendEmptyMessage(0);
		titles.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Only a change of tab reloads: the filter switches to that tab's id and the list
				// restarts at page 1.
				if (current != position) {
					current = position;
					JuhuaUtils.start(ShangjiaOrderActivity.this,
							JuhuaDialog.class);
					mPtrflv.setVisibility(View.GONE);
					mStatus = list.get(position).getId();
					mPtrflv.setVisibility(View.GONE);
					mPage = "1";
					ShangjiaOrderActivity.this.noti();
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result code 1 for request 0 is treated as a successful price change; the list is
		// reloaded from the current mPage and replaces what was shown.
		if ((requestCode == 0) && (resultCode == 1)) {
			ToastUtil.showShort(ShangjiaOrderActivity.this, "价格修改成功");
			this.noti();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case com.ecommerce.R.id.btn_top_left:
			finish();
			break;
		}
	}

	/**
	 * Reloads with mPage as it stands, so callers set it first when they want page one.
	 */
	public void noti() {
		getOrderData(true);
	}

}
