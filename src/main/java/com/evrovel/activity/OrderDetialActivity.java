/*
 * Shows an order detail widget built from the launching intent and acts as its view callback. It
 * passes onStart and onResume on to the widget and opens the address book or login screen when
 * asked. It registers with the default EventBus on create, unregisters on destroy, and closes
 * itself when a success message arrives. A returned payment result is shown as a toast, and a
 * successful one also brings up the payment success dialog. On destroy it resets the shared totals
 * in JiesuanCache.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.model.form.OrderDetiaFormB;
import com.app.ecommerce.ui.BaseActivity;
import com.app.ecommerce.util.JuhuaUtils;
import com.fenrenex.subscribe.SuccessP;
import com.evrovel.cku.ToastUtil;
import com.evrovel.orderdetial.IOrderDetialWidgetView;
import com.evrovel.orderdetial.JiesuanCache;
import com.evrovel.orderdetial.OrderDetialWidget;
import com.evrovel.shangjia.OrderStyle;

import de.greenrobot.event.EventBus;

public class OrderDetialActivity extends BaseActivity implements
		IOrderDetialWidgetView {
	private OrderDetialWidget iview;

	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		/**
		 * eventbus注册
		 */
		EventBus.getDefault().register(this);
		iview = (OrderDetialWidget) findViewById(R.id.widget_order_detial);
		// The intent and this view are handed to the widget before start, so both are set when it
		// begins.
		iview.setIntent(getIntent());
		iview.setWidgetView(this);
		iview.start();
	}

	@Override
	protected Presenter getPresenter() {

		return null;
	}

	@Override
	public void netUnable() {

	}

	@Override
	public void netUnablePrompt() {

	}

	@Override
	public void requestDataFinish() {
		JuhuaUtils.end();
	}

	@Override
	public void startRequestData() {
		JuhuaUtils.start(this, JuhuaDialog.class);

	}

	@Override
	public void requestDataFail(String errorMessage) {
		JuhuaUtils.end();
		ToastUtil.showShort(OrderDetialActivity.this, R.string.net_error);
	}

	@Override
	public void onFinishs() {
		this.finish();
	}

	@Override
	public void ShowToasts(String str) {
		Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	public void toAddressBook() {
		goTo(ShippingAddressActivity.class, null);

	}

	@Override
	protected void onResume() {
		super.onResume();
		iview.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
		iview.onStart();
	}

	@Override
	public OrderDetiaFormB getForm() {
		// Casts the param from the base class; a non-null param of another type throws
		// ClassCastException here.
		return (OrderDetiaFormB) getParam();
	}

	@Override
	public void toLogin() {
		goTo(LoginActivity.class, null);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		/**
		 * 支付完成，获取支付结果
		 */
		String msg = null;
		/**
		 * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
		 */
		if (data == null || !data.hasExtra("pay_result")) {
			// With no data or no pay_result extra there is nothing to report, so no toast is
			// shown.
			return;
		}
		String str = data.getExtras().getString("pay_result");
		// The comparison ignores case, so SUCCESS and Success also count.
		if (str.equalsIgnoreCase("success")) {
			msg = "支付成功！";
			/**
			 * 支付成功弹框回调
			 */
			OrderStyle.paySucess(this);
		} else if (str.equalsIgnoreCase("fail")) {
			msg = "支付失败！";
		} else if (str.equalsIgnoreCase("cancel")) {
			msg = "您取消了支付";
		}
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The shared total price and this order's coupon, pay-all choices and messages are reset
		// whenever this screen is destroyed, whatever the payment outcome.
		JiesuanCache.totalPrice = 0.0;
		JiesuanCache.youhuima = null;
		JiesuanCache.youhuiPrice = 0.00;
		JiesuanCache.isAllpayMap.clear();
		JiesuanCache.messageMap.clear();
		/**
		 * 结算金额置为0
		 */
		/**
		 * eventbus注销
		 */
		EventBus.getDefault().unregister(this);
	}

	/**
	 * 收到消息时
	 */
	public void onEventMainThread(SuccessP msg) {
		// Only this exact message text closes the screen, and the isFinishing check skips finish
		// when the screen is already closing.
		if ("成功".equals(msg.getStr())) {
			if (!OrderDetialActivity.this.isFinishing()) {
				this.finish();
			}
		}
	}

}
