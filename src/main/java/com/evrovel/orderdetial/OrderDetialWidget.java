/*
 * Drives the order-confirmation screen. It loads the pending order, shows the address and per-shop
 * goods, computes the amounts, and sends a payment request through Alipay, WeChat or UnionPay. The
 * host calls setIntent and setWidgetView before content creation, because the first fetch reads
 * type, ids and iview. Results from the address book and coupon screens come back through the
 * shared JiesuanCache statics and are applied in onStart. Server calls go through
 * OrderDetialPresenter, which calls back updateTranspost and the get*Data methods.
 */
package com.evrovel.orderdetial;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.alipay.sdk.app.PayTask;
import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.controller.impl.EvroVelControllerImpl;
import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.model.bean.ParamsTransportWay;
import com.app.ecommerce.model.bean.TransportWay;
import com.app.ecommerce.model.form.OrderDetiaFormB;
import com.app.ecommerce.model.protocol.bean.OrderListB;
import com.app.ecommerce.model.protocol.bean.OrderListBean;
import com.app.ecommerce.model.protocol.bean.OrderListBitem;
import com.app.ecommerce.model.protocol.bean.Orders;
import com.app.ecommerce.model.protocol.bean.PayB;
import com.app.ecommerce.model.protocol.bean.PayCallBackB;
import com.app.ecommerce.model.protocol.bean.PayRequestB;
import com.app.ecommerce.model.protocol.bean.UnPayCallBackB;
import com.app.ecommerce.model.protocol.bean.WXPayCallBackB;
import com.app.ecommerce.model.protocol.bean.WXPayData;
import com.app.ecommerce.ui.BaseWidget;
import com.app.ecommerce.ui.IView;
import com.app.ecommerce.ui.view.MyListView;
import com.app.ecommerce.util.JuhuaUtils;
import com.evrovel.activity.JuhuaDialog;
import com.evrovel.activity.WebToActivity;
import com.evrovel.activity.YouhuiNumberActivity;
import com.evrovel.cku.ToastUtil;
import com.evrovel.petdetial.PetOrderDetailsAdapter;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import java.util.ArrayList;

/**
 * Acts both as the view the presenter reports to and as the click listener for its own controls.
 * Most view callbacks are passed on to iview, so iview must be set before any of them fire.
 */
public class OrderDetialWidget extends BaseWidget implements IOrderDetialView,
		View.OnClickListener, CompoundButton.OnCheckedChangeListener {
	private ImageButton btn_top_left;
	private TextView txt_top_center;
	private RelativeLayout rel_toaddress_book, rl_youhui_number,
			rl_bottom_data, rl_weixin, rl_zhifubao, rl_yinlian;
	private TextView txt_detial_name, txt_detial_phone, txt_detial_binama,
			txt_detial_address_info, order_details_yunfei, tv_use_youhui,
			order_details_youhui, orders_details_card, order_details_yingfu,
			order_details_spje, order_details_dingjin,
			txt_fianl_paynum;
	private MyListView mylist_order_list;
	private String orderId;
	private ScrollView scrollview_data;
	private PetOrderDetailsAdapter petOrderDetailsAdapter;
	private IOrderDetialWidgetView iview;
	private OrderDetialPresenter presenter;
	private EditText edit_emon_detial;
	private Button btn_click_topay;
	private String type;
	private EvroVelControllerImpl evroVelController;
	private ImageView mImg_Aipay, mIng_Wxpay, mImg_Yinlpay;
	/**
	 * Holds the currently selected payment icon, so a new choice can deselect it. It starts as the
	 * Alipay icon in onCreateContent.
	 */
	private ImageView lastIv;
	private CheckBox mCheckbox_queren, check_all_pay;
	private RadioGroup radioGroup;
	/**
	 * Payment channel code sent with the request: "1" is Alipay, "2" is WeChat and "0" is
	 * UnionPay, as the pay branch in onClick dispatches them.
	 */
	private String payType;
	private TextView tv_xieyi;
	/**
	 * Receives the Alipay result string posted from the worker thread in getAliData.
	 */
	private MyHandler mHandler;
	private IWXAPI api;// 微信支付
	/**
	 * Ids passed in by setIntent and sent unchanged to the order fetch.
	 */
	private ArrayList<String> ids;
	private ArrayList<String> listingIdList;
	/**
	 * addressId comes from the loaded order or the chosen address, and must be non-empty before
	 * paying.
	 */
	private String addressId, identityCard, payPart = "1";
	/**
	 * isAddress and isYouhuima are set when the address book or coupon screen is opened. onStart
	 * applies a returned result only while the matching flag is set. isFirst skips the start that
	 * follows creation.
	 */
	private boolean isAddress, isFirst = true, isYouhuima;
	/**
	 * Running totals summed by updatePrice and shown by showPrice. updateTranspost replaces
	 * freight with the server's total.
	 */
	private double price = 0, freight = 0, deposit = 0, youhui = 0;
	/**
	 * Starts empty so the pay and freight loops see zero shops until setData replaces it with the
	 * server list.
	 */
	private ArrayList<OrderListBitem> shops = new ArrayList<OrderListBitem>();

	public OrderDetialWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public OrderDetialWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public OrderDetialWidget(Context context) {
		super(context);
	}

	@Override
	protected void onCreateContent() {
		// The title is set from type, so setIntent must already have run.
		loadLayout(R.layout.widget_orderdetial);
		/* 网络接口 */
		evroVelController = EvroVelControllerImpl.getInstance();

		/* 控件 */
		btn_top_left = (ImageButton) findViewById(com.ecommerce.R.id.btn_top_left);
		btn_top_left.setVisibility(View.VISIBLE);
		txt_top_center = (TextView) findViewById(com.ecommerce.R.id.txt_top_center);
		txt_top_center.setVisibility(View.VISIBLE);
		txt_top_center.setText(type);

		txt_detial_name = (TextView) findViewById(R.id.txt_detial_name);
		txt_detial_phone = (TextView) findViewById(R.id.txt_detial_phone);
		txt_detial_binama = (TextView) findViewById(R.id.txt_detial_binama);
		txt_detial_address_info = (TextView) findViewById(R.id.txt_detial_address_info);
		rel_toaddress_book = (RelativeLayout) findViewById(R.id.rel_toaddress_book);
		rl_youhui_number = (RelativeLayout) findViewById(R.id.rl_youhui_number);
		mylist_order_list = (MyListView) findViewById(R.id.mylist_order_list);
		order_details_spje = (TextView) findViewById(R.id.order_details_spje);
		order_details_dingjin = (TextView) findViewById(R.id.order_details_dingjin);
		order_details_yunfei = (TextView) findViewById(R.id.order_details_yunfei);
		order_details_youhui = (TextView) findViewById(R.id.order_details_jian);
		order_details_yingfu = (TextView) findViewById(R.id.order_details_yingfu);
		orders_details_card = (TextView) findViewById(R.id.orders_details_card);
		tv_use_youhui = (TextView) findViewById(R.id.tv_use_youhui);
		scrollview_data = (ScrollView) findViewById(R.id.scrollview_data);
		rl_bottom_data = (RelativeLayout) findViewById(R.id.rl_bottom_data);
		rl_zhifubao = (RelativeLayout) findViewById(R.id.rl_zhifubao);
		rl_weixin = (RelativeLayout) findViewById(R.id.rl_weixin);
		rl_yinlian = (RelativeLayout) findViewById(R.id.rl_yinlian);
		mImg_Aipay = (ImageView) findViewById(R.id.img_aipay);
		mIng_Wxpay = (ImageView) findViewById(R.id.img_wxpay);
		mImg_Yinlpay = (ImageView) findViewById(R.id.img_yinlpay);
		mCheckbox_queren = (CheckBox) findViewById(R.id.checkbox_queren);
		tv_xieyi = (TextView) findViewById(R.id.txt_evrovel_xieyi);
		tv_xieyi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
		// Alipay is the default channel, and its icon, lastIv and payType are set together so they
		// stay consistent.
		mImg_Aipay.setSelected(true);
		lastIv = mImg_Aipay;
		payType = "1";
		btn_click_topay = (Button) findViewById(R.id.btn_click_topay);
		txt_fianl_paynum = (TextView) findViewById(R.id.txt_fianl_paynum);
		// Fetches the order as soon as the views exist.
		getData();
	}

	/**
	 * 获取订单数据
	 */
	private void getData() {
		// Content stays hidden until setData shows it, so a failed fetch leaves the screen blank
		// apart from the toast.
		scrollview_data.setVisibility(View.GONE);
		rl_bottom_data.setVisibility(View.GONE);
		// With no stored user id, the fetch is skipped and the host is sent to login instead.
		String userId = RuntimeData.getInstance().getSettingData().getUuid();
		if (TextUtils.isEmpty(userId)) {
			iview.toLogin();
		} else {
			// Starts the loading dialog, which the callback closes before any branch runs, so it
			// closes on both success and failure.
			JuhuaUtils.start(getActivity(), JuhuaDialog.class);
			RequestDataCallback<OrderListBean> requestDataCallback = new RequestDataCallback<OrderListBean>() {
				@Override
				public void dataCallback(OrderListBean obj) {
					JuhuaUtils.end();
					if (obj == null) {
						ToastUtil
								.showShort(getActivity(), "网络链接失败异常,请稍后再试");
						return;
					}
					// An error code of "0" means success; any other code shows the server's
					// message.
					if ("0".equals(obj.getErrorCode())) {
						setData(obj.getResult());
					} else {
						ToastUtil.showShort(getActivity(),
								obj.getErrorMessage());
					}
				}

			};
			// Picks the endpoint by purchase type: the first and third strings use getorderByPet
			// and the second uses getOrderByList. An unmatched type sends no request. A null type
			// throws NullPointerException, because a Java switch on a String dereferences it.
			switch (type) {
			case "立即购买":
				evroVelController.getorderByPet(userId, ids,
						requestDataCallback);
				break;
			case "清单购买":
				evroVelController.getOrderByList(userId, ids,
						requestDataCallback);
				break;
			case "订单购买":
				evroVelController.getorderByPet(userId, ids,
						requestDataCallback);
				break;
			}
		}
	}

	/**
	 * Must run before onCreateContent, which reads type and ids.
	 */
	public void setIntent(Intent intent) {
		type = intent.getStringExtra("购买类型");
		ids = intent.getStringArrayListExtra("ids");
	}

	@Override
	public void onStart() {
		super.onStart();
		// The first onStart follows creation and has nothing to apply. Later starts happen on
		// return from the address book or coupon screen.
		if (isFirst) {
			isFirst = false;
		} else {
			// The new address changes shipping, so every order id across all shops is sent with it
			// to fetch transport options again.
			if (isAddress && JiesuanCache.mAddress != null) {// 选择地址
				isAddress = false;
				addressId = JiesuanCache.mAddress.getAddressId();
				txt_detial_name.setText(JiesuanCache.mAddress.name);
				txt_detial_phone.setText(JiesuanCache.mAddress.phoneNum);
				txt_detial_binama.setText(JiesuanCache.mAddress.youBian);
				txt_detial_address_info
						.setText(JiesuanCache.mAddress.detailCity);
				ParamsTransportWay params = new ParamsTransportWay();
				params.setAddressId(addressId);
				ArrayList<String> orderIds = new ArrayList<>();
				for (int i = 0; i < shops.size(); i++) {
					for (int j = 0; j < shops.get(i).getOrders().size(); j++) {
						orderIds.add(shops.get(i).getOrders().get(j)
								.getOrderId());
					}
				}
				params.setOrderIds(orderIds);
				// The answer returns through updateTranspost.
				presenter.getTransportWay(params);
			}
			// Applies the returned coupon. youhui is subtracted from the payable amount in
			// showPrice.
			if (isYouhuima && !TextUtils.isEmpty(JiesuanCache.youhuima)) {// 选择优惠码
				isYouhuima = false;
				youhui = JiesuanCache.youhuiPrice;
				tv_use_youhui.setText(JiesuanCache.youhuima);
				showPrice();
			}
		}
	}

	/**
	 * Writes each shop's transport way from the entry matching both its seller id and city. A
	 * blank way becomes a placeholder text. A shop with no match keeps its old value.
	 */
	@Override
	public void updateTranspost(TransportWay.PortWay result) {
		if (shops == null) {
			ToastUtil.showShort(getContext(), "网络异常数据找不到,请稍后再试");
			return;
		}
		for (int i = 0; i < shops.size(); i++) {
			for (int j = 0; j < result.getList().size(); j++) {
				if (TextUtils.equals(shops.get(i).getSellerId(), result
						.getList().get(j).getSellerId())
						&& TextUtils.equals(shops.get(i).getCity(), result
								.getList().get(j).getCity())) {
					String way = result.getList().get(j).getTransportWay();
					shops.get(i).setTransportWay(
							TextUtils.isEmpty(way) ? "暂无数据" : way);
				}
			}
		}
		// Replaces the summed freight with the server total. Example: per-order freight of 20 and
		// 30 gives 50 from updatePrice, and a server value of "35" makes it 35. A non-numeric
		// value throws NumberFormatException.
		freight = Double.parseDouble(result.getFreight());
		if (petOrderDetailsAdapter != null) {
			petOrderDetailsAdapter.notifyDataSetChanged();
		}
		showPrice();
	}

	/**
	 * Stores the shop list, fills the default address, and binds the adapter once. Later loads
	 * only notify it, though shops points to the new list.
	 */
	private void setData(final OrderListB result) {
		JuhuaUtils.end();
		scrollview_data.setVisibility(View.VISIBLE);
		rl_bottom_data.setVisibility(View.VISIBLE);
		// This list is read by the adapter, the freight lookup in onStart and the pay request.
		shops = result.getShops();
		addressId = result.getAddressId();
		txt_detial_name.setText(result.getRecvName());
		txt_detial_phone.setText(result.getMobile());
		txt_detial_binama.setText(result.getPostCode());
		txt_detial_address_info.setText(result.getAddress());
		if (petOrderDetailsAdapter == null) {
			petOrderDetailsAdapter = new PetOrderDetailsAdapter(shops, this);
			mylist_order_list.setAdapter(petOrderDetailsAdapter);
		} else {
			petOrderDetailsAdapter.notifyDataSetChanged();
		}
		updatePrice();
	}

	/**
	 * 计算价格
	 */
	public void updatePrice() {
		// Adds each order's share to the shared JiesuanCache.totalPrice and sums price, freight
		// and deposit for display.
		for (int i = 0; i < shops.size(); i++) {
			ArrayList<Orders> orders = shops.get(i).getOrders();
			for (int j = 0; j < orders.size(); j++) {
				// The full price is counted if the shop is fully paid ("1"), the order type is
				// "2", or the order is adult ("1").
				if (TextUtils.equals(shops.get(i).getIsFullPaid(), "1")
						|| TextUtils.equals(shops.get(i).getOrders().get(j)
								.getType(), "2")
						|| TextUtils.equals(shops.get(i).getOrders().get(j)
								.getIsAdult(), "1")) {// 全款
					JiesuanCache.totalPrice += Double.parseDouble(orders
							.get(j).getPrice());
				} else {
					// Otherwise the deposit minus freight is counted. Example: a deposit of 300
					// with freight of 20 adds 280, and freight is added back in showPrice.
					JiesuanCache.totalPrice += (Double.parseDouble(orders
							.get(j).getDeposit()) - Double.parseDouble(orders
							.get(j).getFreight()));
				}
				// These sums always cover full amounts, whichever share went into totalPrice.
				price += Double.parseDouble(orders.get(j).getPrice());
				freight += Double.parseDouble(orders.get(j).getFreight());
				deposit += Double.parseDouble(orders.get(j).getDeposit());
			}
		}
		showPrice();
	}

	/**
	 * 显示价格
	 */
	public void showPrice() {
		// Each field is formatted through a string resource with the double as its argument.
		order_details_spje.setText(getContext().getResources().getString(
				R.string.order_details_qian, price));
		order_details_dingjin.setText(getContext().getResources().getString(
				R.string.order_details_qian, deposit));
		order_details_yunfei.setText(getContext().getResources().getString(
				R.string.order_details_qian, freight));
		order_details_youhui.setText(getContext().getResources().getString(
				R.string.yipai_qipaijia_fu, youhui));
		// Example: totalPrice 280, freight 20 and coupon 50 give 250. The same value is shown in
		// the body and in the bottom bar.
		double yingfu = JiesuanCache.totalPrice + freight - youhui;
		order_details_yingfu.setText(getContext().getResources().getString(
				R.string.order_details_qian, yingfu));
		txt_fianl_paynum.setText(getContext().getResources().getString(
				R.string.order_details_qian, yingfu));
	}

	/**
	 * The cast throws ClassCastException unless the host implements IOrderDetialWidgetView.
	 */
	@Override
	public void setWidgetView(IView iview) {
		this.iview = (IOrderDetialWidgetView) iview;
	}

	@Override
	protected void onAfterCreate() {

	}

	/**
	 * The agreement link and the three payment rows also route to onClick.
	 */
	@Override
	protected void addViewAction() {
		/** 按钮事件 */
		btn_top_left.setOnClickListener(this);
		rel_toaddress_book.setOnClickListener(this);
		rl_youhui_number.setOnClickListener(this);
		btn_click_topay.setOnClickListener(this);
		rl_zhifubao.setOnClickListener(this);
		rl_weixin.setOnClickListener(this);
		rl_yinlian.setOnClickListener(this);
		tv_xieyi.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Routes every registered click by view id.
		switch (v.getId()) {
		case R.id.txt_evrovel_xieyi:
			Intent intent = new Intent(getContext(), WebToActivity.class);
			intent.putExtra("url", "http://www.shop.example/protocol/consumer_guarrant.html");
			getContext().startActivity(intent);
			break;
		case com.ecommerce.R.id.btn_top_left:
			iview.onFinishs();
			break;
		case R.id.rl_zhifubao:
			// Reselecting the current channel does nothing. Otherwise the code, the selected icon
			// and lastIv switch together.
			if (mImg_Aipay != lastIv) {
				payType = "1";
				mImg_Aipay.setSelected(true);
				if (lastIv != null) {
					lastIv.setSelected(false);
				}
				lastIv = mImg_Aipay;
			}
			break;
		case R.id.rl_weixin:
			if (mIng_Wxpay != lastIv) {
				payType = "2";
				mIng_Wxpay.setSelected(true);
				if (lastIv != null) {
					lastIv.setSelected(false);
				}
				lastIv = mIng_Wxpay;
			}
			break;
		case R.id.rl_yinlian:
			if (mImg_Yinlpay != lastIv) {
				payType = "0";
				if (lastIv != null) {
					mImg_Yinlpay.setSelected(true);
				}
				lastIv.setSelected(false);
				lastIv = mImg_Yinlpay;
			}
			break;
		// The flag makes onStart apply the chosen address when this screen is shown again.
		case R.id.rel_toaddress_book:
			isAddress = true;
			iview.toAddressBook();
			break;
		// As with the address, the flag lets onStart read the returned coupon from JiesuanCache.
		case R.id.rl_youhui_number:
			isYouhuima = true;
			Intent intent1 = new Intent(getContext(),
					YouhuiNumberActivity.class);
			iview.getActivity().startActivity(intent1);
			break;
		case R.id.btn_click_topay:
			// Checks run in order: agreement checked, user logged in, ID number entered, address
			// set. Each failure shows a message and sends nothing.
			if (!mCheckbox_queren.isChecked()) {
				ToastUtil.showShort(getContext(), "请先阅读并确认"
						+ tv_xieyi.getText().toString());
				break;
			}
			// The ID number is read from orders_details_card and trimmed, so a value of only
			// spaces counts as empty.
			identityCard = orders_details_card.getText().toString().trim();
			if (TextUtils.isEmpty(RuntimeData.getInstance().getSettingData()
					.getUuid())) {// 如果用户为空
				iview.toLogin();
				break;
			}
			if (TextUtils.isEmpty(identityCard)) {
				ToastUtil.showShort(getContext(), "请先输入您的身份证号");
				break;
			}
			if (TextUtils.isEmpty(addressId)) {
				ToastUtil.showShort(getContext(), "请先选择您的地址");
				break;
			}
			// The button is disabled while the request is built. A blank coupon code is sent as
			// "0".
			v.setEnabled(false);
			PayRequestB obj = new PayRequestB();
			obj.setUserId(RuntimeData.getInstance().getSettingData().getUuid());
			obj.setAddressId(addressId);
			obj.setIdentityNumber(identityCard);
			obj.setPromotionCode(TextUtils.isEmpty(JiesuanCache.youhuima) ? "0"
					: JiesuanCache.youhuima);
			// With no loaded shops there is nothing to pay, so the button is re-enabled and the
			// method returns.
			if (shops.size() == 0) {
				v.setEnabled(true);
				ToastUtil.showShort(getContext(), "订单数据加载失败,请到网络好的地方重试");
				return;
			}
			ArrayList<PayB> payOrders = new ArrayList<>();
			for (int i = 0; i < shops.size(); i++) {
				PayB payb = new PayB();
				// Per-shop choices in JiesuanCache are keyed by seller id followed by city.
				String key = shops.get(i).getSellerId() + shops.get(i).getCity();
				// A pay-part value stored in isAllpayMap for this shop wins. Otherwise isFullPaid
				// "0" gives "0" and every other value, null included, gives "1".
				if (!TextUtils.isEmpty(JiesuanCache.isAllpayMap.get(key))) {
					payb.setPayPart(JiesuanCache.isAllpayMap.get(key));
				} else {
					if (TextUtils.equals("0", shops.get(i).getIsFullPaid())) {
						payb.setPayPart("0");
					} else {
						payb.setPayPart("1");
					}
				}
				// Each PayB carries the shop's note and all of its order ids.
				payb.setMeno(JiesuanCache.messageMap.get(key));
				ArrayList<String> orderIdList = new ArrayList<>();
				for (int j = 0; j < shops.get(i).getOrders().size(); j++) {
					orderIdList.add(shops.get(i).getOrders().get(j).getOrderId());
				}
				payb.setOrderIdList(orderIdList);
				payOrders.add(payb);
			}
			obj.setPayOrders(payOrders);
			ToastUtil.showShort(getContext(), "正在调起支付.......");
			// The same request goes to the presenter method for the chosen channel. The
			// presenter's reply arrives in getAliData, getWXData or getUnData.
			if (payType.equals("1")) {
				obj.setPayType("1");
				presenter.toALiPay(obj);
			} else if (payType.equals("2")) {
				obj.setPayType("2");
				presenter.WXpay(obj);
			} else if (payType.equals("0")) {
				obj.setPayType("0");
				presenter.UnPay(obj);
			}
			// Re-enabled straight after dispatch, because the presenter calls return before any
			// payment result.
			v.setEnabled(true);
			break;
		default:
			break;
		}
	}

	@Override
	public void onFinishs() {

	}

	@Override
	public Presenter getPresenter() {
		// Created lazily, and onStart and the pay action depend on this having been called first.
		if (presenter == null) {
			presenter = new OrderDetialPresenter(this);
		}
		return presenter;
	}

	/**
	 * These view callbacks only forward to the host iview.
	 */
	@Override
	public void ShowToasts(String msg) {
		iview.ShowToasts(msg);
	}

	@Override
	public Activity getActivity() {
		return iview.getActivity();
	}

	@Override
	public void netUnable() {

	}

	@Override
	public void netUnablePrompt() {

	}

	@Override
	public void startRequestData() {
		iview.startRequestData();
	}

	@Override
	public void requestDataFinish() {
		iview.requestDataFinish();
	}

	@Override
	public void requestDataFail(String msg) {
		iview.requestDataFail(msg);
	}

	@Override
	public void toAddressBook() {

	}

	@Override
	public OrderDetiaFormB getForm() {
		return iview.getForm();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

	}

	@Override
	public void toLogin() {
		iview.toLogin();
	}

	@Override
	public void getAliData(final PayCallBackB obj) {
		// PayTask.pay blocks until the Alipay flow finishes, so it runs on a worker thread. Its
		// result string goes to the handler, made here on the main thread: made on the worker, its
		// Looper.loop() below never returned and the first result was never shown.
		if (mHandler == null) mHandler = new MyHandler(getActivity());
		new Thread(new Runnable() {
			@Override
			public void run() {
				String payInfo = obj.getResult().getParam();
				PayTask alipay = new PayTask(getActivity());
				String result = alipay.pay(payInfo, true);
				if (mHandler == null) {
					Looper.prepare();
					mHandler = new MyHandler(getActivity());
					Looper.loop();
				}
				// Sends the raw Alipay result string to MyHandler as the message object.
				Message msg = mHandler.obtainMessage();
				msg.obj = result;
				mHandler.sendMessage(msg);
			}
		}).start();
	}

	@Override
	public void getUnData(final UnPayCallBackB obj) {
		// The UnionPay transaction parameter comes from the server reply, and the payment screen
		// is launched from a worker thread.
		final String param = obj.getResult().getParam();
		new Thread(new Runnable() {

			@Override
			public void run() {
				UPPayAssistEx.startPayByJAR(getActivity(), PayActivity.class,
						null, null, param, "00");
			}
		}).start();
	}

	/**
	 * Registers with the WeChat SDK, then builds a PayReq from the server-provided fields and
	 * sends it.
	 */
	@Override
	public void getWXData(WXPayCallBackB wxPayCallBackB) {
		api = WXAPIFactory.createWXAPI(getActivity(), null);
		api.registerApp("YOUR_WECHAT_APP_ID");
		WXPayData result = wxPayCallBackB.getResult();
		PayReq req = new PayReq();
		req.appId = result.getAppid();
		req.partnerId = result.getPartnerid();
		req.prepayId = result.getPrepayid();
		req.nonceStr = result.getNoncestr();
		// The timestamp is turned into a string by concatenation, because PayReq takes a string.
		req.timeStamp = result.getTimestamp() + "";
		req.packageValue = result.getPackageName();
		req.sign = result.getSign();
		api.sendReq(req);
	}
}
