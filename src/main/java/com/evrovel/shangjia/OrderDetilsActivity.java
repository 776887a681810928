/*
 * Shows one order's details and runs the actions allowed on it, including paying it through one of
 * three payment SDKs. The order id arrives in the launching intent, and every onStart fetches the
 * order again through the controller. The order is rendered by setData, which picks the header,
 * the bottom buttons and each button's tag from the order status and from whether the viewer acts
 * as buyer or seller. onClick then routes a button press by its tag to a pay, contact, delete,
 * confirm, cancel or price-change call; most successful calls refetch the order. A Handler ticks a
 * once-per-second countdown for status "1" orders, and onPause stops it.
 */
package com.evrovel.shangjia;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.evrovel.petapp.R;

import com.alipay.sdk.app.PayTask;
import com.app.ecommerce.activity.persenter.ImagePresenter;
import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.controller.IEvroVelController;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.controller.impl.EvroVelControllerImpl;
import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.model.bean.OrderDetailsBean;
import com.app.ecommerce.model.bean.OrderSeller;
import com.app.ecommerce.model.protocol.bean.BaseModeB;
import com.app.ecommerce.model.protocol.bean.PayB;
import com.app.ecommerce.model.protocol.bean.PayCallBackB;
import com.app.ecommerce.model.protocol.bean.PayRequestB;
import com.app.ecommerce.model.protocol.bean.UnPayCallBackB;
import com.app.ecommerce.model.protocol.bean.WXPayCallBackB;
import com.app.ecommerce.model.protocol.bean.WXPayData;
import com.app.ecommerce.ui.view.CircleImageView;
import com.app.ecommerce.util.JuhuaUtils;
import com.evrovel.activity.JuhuaDialog;
import com.evrovel.cku.ToastUtil;
import com.evrovel.kefu.KefuUtils;
import com.evrovel.orderdetial.MyHandler;
import com.evrovel.utils.SpUtils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import java.util.ArrayList;

public class OrderDetilsActivity extends Activity implements View.OnClickListener {

	private IWXAPI api;
	private TextView tv_shoujianren;
	private TextView tv_phone_youbian;
	private TextView tv_shouhuo_address;
	private CircleImageView img_userimg;
	private TextView tv_username;
	private ImagePresenter imagepresenter;
	private TextView tv_title_zhuangtai;
	private ImageView img_shangpin_tupian;
	private TextView tv_right_line1;
	private TextView tv_right_line2;
	private TextView tv_right_line3;
	private TextView tv_right_line4;
	private TextView tv_right_line5;
	private LinearLayout isshow_psfs;
	private LinearLayout isshow_ljzfqe;
	private RelativeLayout isshow_yhm;
	private TextView tv_psfs;
	private TextView tv_beizhu;
	private TextView tv_val_jine;
	private TextView tv_val_dingjin;
	private TextView tv_val_yunfei;
	private TextView tv_val_youhui;
	private TextView tv_val_yingfu;
	private TextView tv_val_bianhao;
	private TextView tv_val_fuzhi;
	private TextView tv_ying_yifu;
	private TextView tv_bottom_qxdd;
	private TextView tv_bottom_lxmj;
	private TextView tv_bottom_xgjg;
	private View include;
	private ScrollView sv_sv;
	private LinearLayout title_zhuangtai;
	private LinearLayout ll_daojishi;
	private TextView tv_daojishi1;
	private TextView tv_daojishi2;
	private TextView tv_daojishi3;
	private TextView tv_daojishi4;
	private LinearLayout intent_ok;
	private TextView intent_error;
	/**
	 * Order returned by the last successful fetch; null until the first callback, and every
	 * tag-driven action reads it.
	 */
	private OrderSeller mItem;
	/**
	 * True only when the stored "USERORSHOPPING" preference is "1".
	 */
	private boolean mIsMerchant = false;
	/**
	 * From the launching intent, default true; either this being true or mIsMerchant being false
	 * selects the buyer-side buttons in setData.
	 */
	private boolean mIsUser = true;
	private ImageButton btn_left;
	private TextView tv_title;
	private EvroVelControllerImpl controllerImpl;
	private String mOrderId;
	private RelativeLayout rl_zhifubao;
	private RelativeLayout rl_weixin;
	private RelativeLayout rl_yinlian;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Required: an empty or missing orderId makes onCreate throw below, before any layout is
		// set.
		mOrderId = getIntent().getStringExtra("orderId");
		mIsUser = getIntent()
				.getBooleanExtra(OrderStyle.ISUSEROEDER, true);
		mIsMerchant = "1".equals(SpUtils.getString(this,
				"USERORSHOPPING", "0")) ? true : false;
		if (TextUtils.isEmpty(mOrderId)) {
			throw new IllegalArgumentException("启动改activity 需要orderId");
		}
		setContentView(R.layout.activity_order_details);
		initView();
		initEvent();
		// Set here, after initView, but used first in initData, which onStart runs after onCreate
		// returns.
		if (controllerImpl == null)
			controllerImpl = EvroVelControllerImpl.getInstance();
		// Only used in setData, which runs from a network callback after onCreate has finished.
		imagepresenter = new ImagePresenter(-1);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start, so coming back to the screen always reloads the order and restarts
		// the countdown with a fresh remaining time.
		initData();
	}

	private void initView() {

		btn_left = (ImageButton) findViewById(com.ecommerce.R.id.btn_top_left);
		tv_title = (TextView) findViewById(com.ecommerce.R.id.txt_top_center);
		sv_sv = (ScrollView) findViewById(R.id.order_details_sv);
		intent_ok = (LinearLayout) findViewById(R.id.intent_ok);
		intent_error = (TextView) findViewById(R.id.intent_error);
		title_zhuangtai = (LinearLayout) findViewById(R.id.order_detils_zhuangtai);
		tv_title_zhuangtai = (TextView) findViewById(R.id.tv_title_zhuangtai);
		ll_daojishi = (LinearLayout) findViewById(R.id.ll_title_daojishi);
		tv_bottom_qxdd = (TextView) findViewById(R.id.order_details_qxdd);
		tv_bottom_lxmj = (TextView) findViewById(R.id.order_details_lxmj);
		tv_bottom_xgjg = (TextView) findViewById(R.id.order_details_xgjg);

		tv_daojishi1 = (TextView) findViewById(R.id.tv_daojishi1);
		tv_daojishi2 = (TextView) findViewById(R.id.tv_daojishi2);
		tv_daojishi3 = (TextView) findViewById(R.id.tv_daojishi3);
		tv_daojishi4 = (TextView) findViewById(R.id.tv_daojishi4);

		tv_shoujianren = (TextView) findViewById(R.id.order_shoujianren);
		tv_phone_youbian = (TextView) findViewById(R.id.order_phone_youbian);
		tv_shouhuo_address = (TextView) findViewById(R.id.order_shouhuo_address);
		img_userimg = (CircleImageView) findViewById(R.id.order_details_userimg);
		tv_username = (TextView) findViewById(R.id.order_details_username);

		include = findViewById(R.id.include_pay);

		img_shangpin_tupian = (ImageView) findViewById(R.id.shangpin_tupian);
		tv_right_line1 = (TextView) findViewById(R.id.order_right_line1);
		tv_right_line2 = (TextView) findViewById(R.id.order_right_line2);
		tv_right_line3 = (TextView) findViewById(R.id.order_right_line3);
		tv_right_line4 = (TextView) findViewById(R.id.order_right_line4);
		tv_right_line5 = (TextView) findViewById(R.id.order_right_line5);

		isshow_psfs = (LinearLayout) findViewById(R.id.order_isshow_peisong_fangshi);
		isshow_ljzfqe = (LinearLayout) findViewById(R.id.order_isshow_zhifu_quane);
		isshow_yhm = (RelativeLayout) findViewById(R.id.order_isshow_youhuima);

		tv_psfs = (TextView) findViewById(R.id.order_peisong_fangshi);
		tv_beizhu = (TextView) findViewById(R.id.order_user_beizhu);
		tv_val_jine = (TextView) findViewById(R.id.order_details_val_jine);
		tv_val_dingjin = (TextView) findViewById(R.id.order_details_val_dingjin);
		tv_val_yunfei = (TextView) findViewById(R.id.order_details_val_yunfei);
		tv_val_youhui = (TextView) findViewById(R.id.order_details_val_youhui);
		tv_val_yingfu = (TextView) findViewById(R.id.order_details_val_yingfu);
		tv_val_bianhao = (TextView) findViewById(R.id.order_details_bianhao);
		tv_val_fuzhi = (TextView) findViewById(R.id.order_details_fuzhi);

		tv_ying_yifu = (TextView) findViewById(R.id.order_details_key_yingfu);
		rl_zhifubao = (RelativeLayout) findViewById(R.id.rl_zhifubao);
		rl_weixin = (RelativeLayout) findViewById(R.id.rl_weixin);
		rl_yinlian = (RelativeLayout) findViewById(R.id.rl_yinlian);

		// Alipay starts selected, so payType is never null when a pay button is pressed; lastIv
		// tracks the one highlighted icon.
		mImg_Aipay = (ImageView) findViewById(R.id.img_aipay);
		mIng_Wxpay = (ImageView) findViewById(R.id.img_wxpay);
		mImg_Yinlpay = (ImageView) findViewById(R.id.img_yinlpay);
		mImg_Aipay.setSelected(true);
		lastIv = mImg_Aipay;
		payType = ZHIFUBAO;
	}

	private void initEvent() {

		rl_zhifubao.setOnClickListener(this);
		rl_weixin.setOnClickListener(this);
		rl_yinlian.setOnClickListener(this);
		btn_left.setVisibility(View.VISIBLE);
		btn_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				OrderDetilsActivity.this.finish();
			}
		});
		sv_sv.smoothScrollTo(0, 0);
		tv_title.setText("我的订单");
	}

	private void initData() {
		// The error view stays up, with whatever text it holds, until the fetch succeeds.
		intent_ok.setVisibility(View.GONE);
		intent_error.setVisibility(View.VISIBLE);
		// The loading dialog opened here is closed by every callback path below, including a null
		// response.
		JuhuaUtils.start(this, JuhuaDialog.class);

		RequestDataCallback<OrderDetailsBean> callback = new RequestDataCallback<OrderDetailsBean>() {

			@Override
			public void dataCallback(OrderDetailsBean obj) {
				JuhuaUtils.end();
				// A null response is taken as a network failure; an error code other than "0"
				// shows the server's message instead.
				if (obj == null) {
					ToastUtil.showShort(OrderDetilsActivity.this,
							"网络链接失败异常,请稍后再试");
					intent_ok.setVisibility(View.GONE);
					intent_error.setVisibility(View.VISIBLE);
				} else if (TextUtils.equals("0", obj.getErrorCode())) {
					intent_ok.setVisibility(View.VISIBLE);
					intent_error.setVisibility(View.GONE);
					mItem = obj.getResult();
					// setData also binds the bottom buttons' listeners and tags, so no action
					// button does anything until this succeeds.
					setData(mItem);
				} else {

					intent_ok.setVisibility(View.GONE);
					intent_error.setVisibility(View.VISIBLE);
					intent_error.setText(obj.getErrorMessage());
				}
			}
		};

		controllerImpl.getOrderDetails(mOrderId, callback);

	}

	/**
	 * Maps null and "" to "", so TextView and format arguments never receive null.
	 */
	private String getStr(String value) {
		return TextUtils.isEmpty(value) ? "" : value;
	}

	@SuppressWarnings("deprecation")
	private void setData(OrderSeller item) {
		// The status must be a key of OrderStyle.map; the switch further down reads the same
		// status string.
		tv_title_zhuangtai.setText(OrderStyle.map.get(item.getStatus()));
		tv_shoujianren.setText(getResources().getString(
				R.string.order_details_address, item.getRecvName()));
		// Only an 11-character number is grouped: "13812345678" gets "-" at index 3, giving
		// "138-12345678", then at index 8, giving "138-1234-5678". Any other length is shown
		// unchanged.
		if (item.getMobile() != null && item.getMobile().length() == 11) {
			StringBuffer sb = new StringBuffer(item.getMobile());
			sb.insert(3, "-").insert(8, "-");
			tv_phone_youbian.setText(sb.toString() + "   "
					+ getStr(item.getPostcode()));
		} else {
			tv_phone_youbian.setText(getStr(item.getMobile()) + "   "
					+ getStr(item.getPostcode()));
		}
		tv_shouhuo_address.setText(getStr(item.getAddress()));
		imagepresenter.displayImageWithCacheable(item.getPortrait(),
				img_userimg);
		imagepresenter.displayImageWithCacheable(item.getImageUrl(),
				img_shangpin_tupian);
		tv_username.setText(getStr(item.getName()));
		if (TextUtils.equals("1", item.getType())) {
			tv_right_line1.setText(item.getCategoryName());
			tv_right_line4.setText(getResources().getString(
					R.string.order_details_spsj, getStr(item.getPrice())));
			tv_right_line5.setText(getResources().getString(
					R.string.order_details_spdj, getStr(item.getDeposit())));
		} else if (TextUtils.equals("2", item.getType())) {
			tv_right_line1.setText("[配种]" + getStr(item.getCategoryName()));
			tv_right_line4.setText(getResources().getString(
					R.string.order_details_pzms, getStr(item.getColor())));
			tv_right_line5.setText(getResources().getString(
					R.string.order_details_pzpzf, getStr(item.getPrice())));
			isshow_yhm.setVisibility(View.GONE);
		}
		isshow_ljzfqe.setVisibility(View.GONE);
		tv_right_line2.setText(getResources().getString(
				R.string.order_details_sex, OrderStyle.sexMap.get(item.getSex())));
		tv_right_line3.setText(getResources().getString(
				R.string.order_details_birthday, getStr(item.getBirthday())));
		tv_psfs.setText(getStr(item.getTransportWay()));
		tv_beizhu
				.setText(TextUtils.isEmpty(item.getMemo()) ? "无备注" : item
						.getMemo());
		tv_val_jine.setText(getResources().getString(R.string.order_details_qian,
				getStr(item.getPrice())));
		tv_val_dingjin.setText(getResources().getString(R.string.order_details_qian,
				getStr(item.getDeposit())));
		tv_val_yunfei.setText(getResources().getString(R.string.order_details_qian,
				getStr(item.getFreight())));
		tv_val_youhui.setText("-￥0.00");
		// Status "1" overwrites this with the actual amount and relabels the row.
		tv_val_yingfu.setText(getResources().getString(R.string.order_details_qian,
				getStr(getStr(item.getPaidAmount()))));
		tv_val_bianhao.setText(getStr(item.getOrderNum()));

		// Copies the order number, as shown and trimmed, to the clipboard through the older
		// ClipboardManager text API.
		tv_val_fuzhi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ClipboardManager cmb = (ClipboardManager) getSystemService(OrderDetilsActivity.this.CLIPBOARD_SERVICE);
				cmb.setText(tv_val_bianhao.getText().toString().trim());
				ToastUtil.showShort(OrderDetilsActivity.this, "复制成功");
			}
		});
		// All three bottom buttons route to onClick, which acts only on their tags; a null tag
		// makes a button a plain label.
		tv_bottom_xgjg.setOnClickListener(this);
		tv_bottom_lxmj.setOnClickListener(this);
		tv_bottom_qxdd.setOnClickListener(this);
		// Each case below sets only some of the buttons' text, tags and visibility, so whatever a
		// case leaves out keeps its value from an earlier render, such as the one before a
		// timeout.
		include.setVisibility(View.GONE);
		switch (item.getStatus()) {
		case "1":
			include.setVisibility(View.VISIBLE);
			tv_ying_yifu.setText("应付金额: ");
			tv_val_yingfu.setText(getResources().getString(R.string.order_details_qian,
					item.getActualAmount()));
			title_zhuangtai.setBackgroundColor(0xFFFF781C);
			// validTime must be a decimal epoch-millisecond string, since it is compared with
			// currentTimeMillis; anything else makes parseLong throw.
			long chaoshiTime = Long.parseLong(item.getValidTime());
			if (System.currentTimeMillis() < chaoshiTime) {
				ll_daojishi.setVisibility(View.VISIBLE);
				// Remaining milliseconds; for example 1,500,000 makes the first tick show 25:00.
				mTime = chaoshiTime - System.currentTimeMillis();
				mHandle.sendEmptyMessage(0);
				if (mIsUser || !mIsMerchant) {
					tv_bottom_qxdd.setVisibility(View.VISIBLE);
					tv_bottom_qxdd.setText("取消订单");
					tv_bottom_qxdd.setTag("取消订单");
					tv_bottom_lxmj.setText("联系卖家");
					tv_bottom_lxmj.setTag("联系卖家");
					tv_bottom_xgjg.setEnabled(true);
					tv_bottom_xgjg.setText("立即支付");
					tv_bottom_xgjg.setTag("立即支付");

				} else {
					tv_bottom_qxdd.setVisibility(View.GONE);
					tv_bottom_lxmj.setText("联系买家");
					tv_bottom_lxmj.setTag("联系买家");
					tv_bottom_xgjg.setText("修改价格");
					tv_bottom_xgjg.setTag("修改价格");
				}

			} else {
				// An already expired order is shown as status "8" by calling setData again, which
				// falls into the "8" case.
				item.setStatus("8");
				setData(item);
			}
			break;
		case "2":
			include.setVisibility(View.VISIBLE);
			title_zhuangtai.setBackgroundColor(0xFF489AF8);
			if (mIsUser || !mIsMerchant) {
				tv_bottom_qxdd.setVisibility(View.VISIBLE);
				tv_bottom_qxdd.setText("应付金额: ");
				// For the buyer side, the left two buttons act as a label and an amount, so their
				// tags are cleared to keep clicks on them from acting.
				tv_bottom_qxdd.setTag(null);
				tv_bottom_lxmj.setTag(null);
				tv_bottom_lxmj.setVisibility(View.VISIBLE);
				tv_bottom_lxmj.setText("￥ " + item.getPrice());
				tv_bottom_lxmj.setTextColor(0xFFDA3535);
				tv_bottom_xgjg.setText("支付尾款");
				tv_bottom_xgjg.setTag("支付尾款");

			} else {
				tv_bottom_qxdd.setVisibility(View.GONE);
				tv_bottom_xgjg.setVisibility(View.GONE);
				tv_bottom_lxmj.setText("联系买家");
				tv_bottom_lxmj.setTag("联系买家");
			}
			break;
		case "5":
			title_zhuangtai.setBackgroundColor(0xFF272636);
			tv_bottom_qxdd.setVisibility(View.GONE);
			if (mIsUser || !mIsMerchant) {
				tv_bottom_xgjg.setVisibility(View.GONE);
				tv_bottom_lxmj.setText("联系卖家");
				tv_bottom_lxmj.setTag("联系卖家");
			} else {
				tv_bottom_xgjg.setVisibility(View.VISIBLE);
				tv_bottom_lxmj.setVisibility(View.VISIBLE);
				tv_bottom_lxmj.setTag("联系买家");
				tv_bottom_lxmj.setText("联系买家");
				tv_bottom_xgjg.setText("确认发货");
				tv_bottom_xgjg.setTag("确认发货");
			}
			break;
		case "6":
			title_zhuangtai.setBackgroundColor(0xFFFFAD75);
			if (mIsUser || !mIsMerchant) {
				tv_bottom_xgjg.setVisibility(View.VISIBLE);
				tv_bottom_xgjg.setText("查询物流");
				tv_bottom_xgjg.setTag("查询物流");
				tv_bottom_lxmj.setText("确认收货");
				tv_bottom_lxmj.setTag("确认收货");
			} else {
				tv_bottom_xgjg.setVisibility(View.GONE);
				tv_bottom_lxmj.setText("联系买家");
				tv_bottom_lxmj.setTag("联系买家");
			}

			break;
		case "7":
			title_zhuangtai.setBackgroundColor(0xFF272636);
			tv_bottom_qxdd.setVisibility(View.VISIBLE);
			tv_bottom_xgjg.setVisibility(View.GONE);
			if (mIsUser || !mIsMerchant) {
				tv_bottom_qxdd.setText("删除订单");
				tv_bottom_qxdd.setTag("删除订单");
				tv_bottom_lxmj.setText("联系卖家");
				tv_bottom_lxmj.setTag("联系卖家");
			} else {
				tv_bottom_lxmj.setText("联系买家");
				tv_bottom_lxmj.setTag("联系买家");
				tv_bottom_qxdd.setText("删除订单");
				tv_bottom_qxdd.setTag("删除订单");
			}
			break;
		case "8":
			title_zhuangtai.setBackgroundColor(0xFFAAAAAA);
			tv_bottom_xgjg.setVisibility(View.GONE);
			tv_bottom_qxdd.setVisibility(View.VISIBLE);
			if (mIsUser || !mIsMerchant) {
				tv_bottom_qxdd.setText("删除订单");
				tv_bottom_qxdd.setTag("删除订单");
				tv_bottom_lxmj.setText("联系卖家");
				tv_bottom_lxmj.setTag("联系卖家");
			} else {
				tv_bottom_qxdd.setText("删除订单");
				tv_bottom_qxdd.setTag("删除订单");
				tv_bottom_lxmj.setText("联系买家");
				tv_bottom_lxmj.setTag("联系买家");
			}
			break;
		default:
			break;
		}

	}

	/**
	 * Payment icons; lastIv is the highlighted one, and payType holds the code sent to the server:
	 * "0", "1" or "2".
	 */
	private ImageView mImg_Aipay;
	private ImageView mIng_Wxpay;
	private ImageView mImg_Yinlpay;
	private ImageView lastIv;
	private String payType;
	private final String YINLIAN = "0";
	private final String ZHIFUBAO = "1";
	private final String WEIXIN = "2";

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_zhifubao:
			// Pressing the option that is already selected does nothing. Otherwise the new icon is
			// highlighted, the old one is cleared and payType is updated.
			if (mImg_Aipay != lastIv) {
				payType = ZHIFUBAO;
				mImg_Aipay.setSelected(true);
				if (lastIv != null) {
					lastIv.setSelected(false);
				}
				lastIv = mImg_Aipay;
			}

			break;
		case R.id.rl_weixin:
			if (mIng_Wxpay != lastIv) {
				payType = WEIXIN;
				mIng_Wxpay.setSelected(true);
				if (lastIv != null) {
					lastIv.setSelected(false);
				}
				lastIv = mIng_Wxpay;
			}
			break;
		case R.id.rl_yinlian:
			if (mImg_Yinlpay != lastIv) {
				payType = YINLIAN;
				if (lastIv != null)
					mImg_Yinlpay.setSelected(true);
				lastIv.setSelected(false);
				lastIv = mImg_Yinlpay;
			}
			break;
		default:
			// Bottom buttons have no case of their own; their tag, set in setData, picks the
			// action.
			if (v.getTag() != null) {
				switch ((String) v.getTag()) {
				case "立即支付":
				case "支付尾款":
					// The button is disabled only while toPay sets up the request. toPay returns
					// once the asynchronous call is sent, so finally re-enables it right away, and
					// any exception is only printed.
					tv_bottom_xgjg.setEnabled(false);
					try {
						toPay();
					} catch (Exception e) {
						System.out.println(e.toString());
					} finally {
						tv_bottom_xgjg.setEnabled(true);
					}
					break;
				case "联系买家":
					lianxiUesr(mItem);
					break;
				case "联系卖家":
					// ACTION_DIAL opens the dialer filled with the seller's number but places no
					// call.
					Intent intent = new Intent(Intent.ACTION_DIAL,
							Uri.parse("tel:" + mItem.getSellerMobile()));
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
					break;
				case "删除订单":
					deleteOrder(mItem);
					break;
				case "确认收货":
					confirmReceipt(mItem);
					break;
				case "查询物流":
					KefuUtils.getInstance().callKefu(this);
					break;
				case "确认发货":
					entryFahuo(mItem);
					break;
				case "取消订单":
					cancelOrder(mItem);
					break;
				case "修改价格":
					xiugaiJiage(mItem);
					break;
				}
			}
			break;
		}
	}

	/** 确定收货 */
	private void confirmReceipt(OrderSeller item) {
		RequestDataCallback<BaseModeB> shcallback = new RequestDataCallback<BaseModeB>() {

			@Override
			public void dataCallback(BaseModeB obj) {
				if (obj == null) {
					ToastUtil.showShort(OrderDetilsActivity.this, "网络链接失败异常,请稍后再试");
				} else if (TextUtils.equals("0", obj.getErrorCode())) {
					ToastUtil.showShort(OrderDetilsActivity.this, "确认收货成功");
					// Refetches so the new status and buttons come from the server.
					initData();
				} else {
					ToastUtil.showShort(OrderDetilsActivity.this, obj.getErrorMessage());
				}
			}
		};
		// Sends mItem's order id; onClick passes mItem as item, so the two are the same object
		// there.
		controllerImpl.getConfirmReceipt(OrderStyle.USERID, mItem.getOrderId(),
				shcallback);
	}

	/**
	 * Both are created on the first payment and reused after that; payRequestB is filled again on
	 * each call.
	 */
	private IEvroVelController evroVelController;
	private PayRequestB payRequestB;

	// 调取支付
	private void toPay() {
		if (evroVelController == null) {
			evroVelController = ControllerFactory.getEvroVelController();
		}
		if (payRequestB == null) {
			payRequestB = new PayRequestB();
		}
		String userId = RuntimeData.getInstance().getSettingData().getUuid();
		// Without a logged-in user id, no request is built and no payment SDK is called.
		if (TextUtils.isEmpty(userId)) {
			ToastUtil.showShort(this, "请先登录");
		} else {
			payRequestB.setUserId(userId);
			payRequestB.setPayType(payType);
			payRequestB.setAddressId(mItem.getAddressId());
			payRequestB.setIdentityNumber(mItem.getIdentityNumber());
			// One PayB carries exactly this order's id; the promotion code is always sent as "0".
			payRequestB.setPromotionCode("0");
			ArrayList<PayB> payOrders = new ArrayList<PayB>();
			PayB payB = new PayB();
			payB.setPayPart(mItem.getPayPart());
			payB.setMeno(mItem.getMemo());
			ArrayList<String> orderIdList = new ArrayList<String>();
			orderIdList.add(mItem.getOrderId());
			payB.setOrderIdList(orderIdList);
			payOrders.add(payB);
			payRequestB.setPayOrders(payOrders);
			ToastUtil.showShort(this, "正在调起支付....");
			// payType values match the YINLIAN, ZHIFUBAO and WEIXIN constants; the default branch
			// is reached only for some other string.
			switch (payType) {
			case YINLIAN:
				toUnPay();
				break;
			case ZHIFUBAO:
				toAliPay();
				break;
			case WEIXIN:
				toWxPay();
				break;
			default:
				break;
			}
		}
	}

	private void toWxPay() {
		RequestDataCallback<WXPayCallBackB> wxPayCallBack = new RequestDataCallback<WXPayCallBackB>() {

			@Override
			public void dataCallback(WXPayCallBackB obj) {
				// A null response throws NullPointerException inside the try and is only printed,
				// so the user sees no message.
				try {
					if (obj.getErrorCode().equals("0")) {
						getWXData(obj);
					} else {
						ToastUtil.showShort(OrderDetilsActivity.this,
								obj.getErrorMessage());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		evroVelController.toWXPay(payRequestB, wxPayCallBack);
	}

	private void getWXData(WXPayCallBackB obj) {
		// Builds a PayReq from the fields the server signed and hands it to the WeChat SDK; the
		// timestamp is turned into a string by concatenation.
		api = WXAPIFactory.createWXAPI(this, null);
		api.registerApp("YOUR_WX_APP_ID");
		WXPayData result = obj.getResult();
		PayReq req = new PayReq();
		req.appId = result.getAppid();
		req.partnerId = result.getPartnerid();
		req.prepayId = result.getPrepayid();
		req.nonceStr = result.getNoncestr();
		req.timeStamp = result.getTimestamp() + "";
		req.packageValue = result.getPackageName();
		req.sign = result.getSign();
		api.sendReq(req);
	}

	private void toUnPay() {
		RequestDataCallback<UnPayCallBackB> unPayCallBack = new RequestDataCallback<UnPayCallBackB>() {

			@Override
			public void dataCallback(UnPayCallBackB obj) {
				System.out.println("银联errorcode " + (obj == null ? null : obj.getErrorCode()));
				try {
					if (obj.getErrorCode().equals("0")) {
						getUnData(obj);
					} else {
						ToastUtil.showShort(OrderDetilsActivity.this,
								obj.getErrorMessage());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		evroVelController.toUnPay(payRequestB, unPayCallBack);
	}

	private void getUnData(UnPayCallBackB obj) {

		// The server-side param is read on the calling thread, and the UnionPay plugin is then
		// started on a new thread with it.
		String param = obj.getResult().getParam();
		new Thread(new Runnable() {
			@Override
			public void run() {
				UPPayAssistEx.startPayByJAR(OrderDetilsActivity.this,
						PayActivity.class, null, null, param, "00");
			}
		}).start();

	}

	private void toAliPay() {
		RequestDataCallback<PayCallBackB> alipayCallBack = new RequestDataCallback<PayCallBackB>() {

			@Override
			public void dataCallback(PayCallBackB obj) {
				// A null response is only logged; a response with a null error code would throw
				// here.
				if (obj == null) {
					System.out.println("支付宝obj == null  null !!!!!!!!");
				} else {
					if (obj.getErrorCode().equals("0")) {
						getAliData(obj);
					} else {
						ToastUtil.showShort(OrderDetilsActivity.this,
								obj.getErrorMessage());
					}
				}

			}
		};
		evroVelController.toAlPay(payRequestB, alipayCallBack);
	}

	private void getAliData(final PayCallBackB obj) {
		// PayTask.pay blocks until the Alipay flow ends, so it runs off the main thread, and its
		// result string is posted to mHandler as msg.obj.
		new Thread(new Runnable() {
			@Override
			public void run() {
				String payInfo = obj.getResult().getParam();
				PayTask alipay = new PayTask(OrderDetilsActivity.this);
				String result = alipay.pay(payInfo, true);
				Message msg = mHandler.obtainMessage();
				msg.obj = result;
				mHandler.sendMessage(msg);
			}
		}).start();
	}

	private MyHandler mHandler = new MyHandler(this);

	// 修改价格
	private void xiugaiJiage(OrderSeller item) {
		OrderManagerUtils.xiugaiJiage(this, item, 1);
	}

	// 联系买家
	private void lianxiUesr(OrderSeller item) {
		// Dials the recipient mobile, the number shown in the address row, not the seller number.
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
				+ item.getMobile()));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);

	}

	// 删除订单
	private void deleteOrder(OrderSeller item) {
		RequestDataCallback<BaseModeB> sccallback = new RequestDataCallback<BaseModeB>() {

			@Override
			public void dataCallback(BaseModeB obj) {
				if (obj == null) {
					ToastUtil.showShort(OrderDetilsActivity.this, "网络链接失败异常,请稍后再试");
				} else if (TextUtils.equals("0", obj.getErrorCode())) {
					ToastUtil.showShort(OrderDetilsActivity.this, "删除订单成功");
					// A deleted order cannot be shown again, so the screen closes instead of
					// refetching.
					finish();

				} else {
					ToastUtil.showShort(OrderDetilsActivity.this, obj.getErrorMessage());
				}
			}
		};
		ArrayList<String> orders = new ArrayList<String>();
		orders.add(item.getOrderId());
		controllerImpl.getDelOrder(OrderStyle.USERID, orders, sccallback);

	}

	// 商家发货
	private void entryFahuo(OrderSeller item) {
		RequestDataCallback<BaseModeB> fhcallback = new RequestDataCallback<BaseModeB>() {

			@Override
			public void dataCallback(BaseModeB obj) {
				if (obj == null) {
					ToastUtil.showShort(OrderDetilsActivity.this, "网络链接失败异常,请稍后再试");
				} else if (TextUtils.equals("0", obj.getErrorCode())) {
					// A successful request shows no toast; the refetch updates the status and
					// buttons.
					initData();
				} else {
					ToastUtil.showShort(OrderDetilsActivity.this, obj.getErrorMessage());
				}
			}
		};
		controllerImpl.getConfirmShipped(OrderStyle.USERID,
				item.getOrderId(), fhcallback);

	}
	
	
	private void cancelOrder(OrderSeller item) {
		controllerImpl.getCancelOrder(
				OrderStyle.USERID, item.getOrderId(), new RequestDataCallback<BaseModeB>() {

					@Override
					public void dataCallback(BaseModeB obj) {
						if (obj == null) {
							ToastUtil.showShort(OrderDetilsActivity.this, "网络链接失败异常,请稍后再试");
						} else if (TextUtils.equals("0", obj.getErrorCode())) {
							initData();
						} else {
							ToastUtil.showShort(OrderDetilsActivity.this, obj.getErrorMessage());
						}
					}
				});
	}

	/**
	 * Milliseconds left on the countdown; the tick handler lowers it by 1000 each second.
	 */
	private long mTime;

	private int hours;
	private int minutes;
	private int seconds;

	@SuppressLint("HandlerLeak")
	private Handler mHandle = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// minutes is the total number of minutes, not minutes within the hour; 65,000 ms shows
			// as 0, 1, 0, 5.
			hours = (int) (mTime / 1000 / 60 / 60);
			minutes = (int) (mTime / 1000 / 60);
			seconds = (int) ((mTime / 1000) % 60);
			// what 0 is a display tick; any other what means time is up and switches the order to
			// status "8".
			if (msg.what == 0) {
				tv_daojishi1.setText(minutes / 10 + "");
				tv_daojishi2.setText(minutes % 10 + "");
				tv_daojishi3.setText(seconds / 10 + "");
				tv_daojishi4.setText(seconds % 10 + "");
			} else {
				tv_title_zhuangtai.setText("已超时");
				ll_daojishi.setVisibility(View.GONE);
				mItem.setStatus("8");
				setData(mItem);
				// countdown finished, do not schedule again
				return;
			}
			// When mTime is not a whole number of seconds, it can fall below zero: 1500 goes to
			// 500, then to -500, and that tick shows 00:00 before message 1 is sent.
			if (mTime > 0) {
				mHandle.sendEmptyMessageDelayed(0, 1000);
				mTime -= 1000;
			} else {
				mHandle.sendEmptyMessage(1);
				mTime = 0;
			}
		}
	};

	@Override
	protected void onPause() {
		// Clears all pending ticks; onStart restarts the countdown when it reloads the order.
		mHandle.removeCallbacksAndMessages(null);// 停掉计时器
		super.onPause();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		String str;
		String msg = null;
		// This reads the "pay_result" extra returned to this activity; a result without it (the
		// price change's) is passed by. A result other than success, fail or cancel leaves msg null.
		if (data == null || !data.hasExtra("pay_result"))
			return;
		// hasExtra was checked above, so getExtras is not null here.
		str = data.getExtras().getString("pay_result");
		if (str.equalsIgnoreCase("success")) {
			msg = "支付成功！";
			// OrderStyle.paySucess runs only on a "success" result.
			OrderStyle.paySucess(this);
		} else if (str.equalsIgnoreCase("fail")) {
			msg = "支付失败！";
		} else if (str.equalsIgnoreCase("cancel")) {
			msg = "您取消了支付";
		}
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}
}
