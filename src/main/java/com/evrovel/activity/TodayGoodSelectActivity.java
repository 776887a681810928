/*
 * Hosts the today's selection widget and wires it to this activity as its view before starting it.
 * Loading callbacks open and close the JuhuaDialog through JuhuaUtils, failures show net_error
 * regardless of msg, and onFinish ends the activity.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.ui.BaseActivity;
import com.app.ecommerce.util.JuhuaUtils;
import com.evrovel.cku.ToastUtil;
import com.evrovel.today.goodselect.ITodayGoodSelectWidgetView;
import com.evrovel.today.goodselect.TodayGoodSelectWidget;

/**
 * 今日优选界面
 */
public class TodayGoodSelectActivity extends BaseActivity implements ITodayGoodSelectWidgetView{

	private TodayGoodSelectWidget iview;
	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		iview=(TodayGoodSelectWidget)findViewById(R.id.widget_today_select);
		iview.setWidgetView(this);
		iview.start();
	}
	
	@Override
	public void netUnable() {
		
	}

	@Override
	public void netUnablePrompt() {
		
	}

	@Override
	public void requestDataFinish() {
		// Called when a request completes, to close the dialog opened by startRequestData.
		JuhuaUtils.end();
		
	}

	@Override
	public void startRequestData() {
		JuhuaUtils.start(this, JuhuaDialog.class);
	}

	@Override
	public void requestDataFail(String msg) {
		// msg is ignored; the toast text is always net_error.
		JuhuaUtils.end();
		ToastUtil.showShort(this, R.string.net_error);
		}

	@Override
	protected Presenter getPresenter() {
		return null;
	}

	@Override
	public void onFinish() {
		finish();
	}

	@Override
	public void showToasts(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public Activity getActivity() {
		return this;
	}

}
