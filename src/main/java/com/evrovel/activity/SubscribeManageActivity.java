/*
 * Hosts the subscribe manage widget and hands itself over as the widget's view before starting it.
 * Its callbacks open and close the JuhuaDialog through JuhuaUtils around requests and show toasts.
 * Failures always show the fixed net_error message, and the activity finishes when the widget
 * calls onFinish.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.ui.BaseActivity;
import com.app.ecommerce.util.JuhuaUtils;
import com.fenrenex.subscribe.setting.ISubscribeManageWidgetView;
import com.fenrenex.subscribe.setting.SubscribeManageWidget;
import com.evrovel.cku.ToastUtil;

/**
 * 公众号管理界面
 */
public class SubscribeManageActivity extends BaseActivity implements ISubscribeManageWidgetView{

	/**
	 * Package-private rather than private, unlike most screens here; it is assigned in
	 * onCreateContent.
	 */
	SubscribeManageWidget iview;
	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		iview=(SubscribeManageWidget)findViewById(R.id.widget_manger);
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

	/**
	 * The msg text is dropped in favour of net_error, after the JuhuaDialog is ended.
	 */
	@Override
	public void requestDataFail(String msg) {
		JuhuaUtils.end();
		ToastUtil.showShort(this, R.string.net_error);
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	public void showToasts(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onFinish() {
		finish();
	}

}
