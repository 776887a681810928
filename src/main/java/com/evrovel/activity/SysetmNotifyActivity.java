/*
 * Hosts the system notification widget, giving it this activity as its view and then starting it.
 * Request callbacks open and close the JuhuaDialog, failures show the fixed net_error toast, and
 * onFinish closes the screen.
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
import com.evrovel.system.notify.ISysetmNotifyWidgetView;
import com.evrovel.system.notify.SysetmNotifyWidget;

/**
 * 系统通知
 */
public class SysetmNotifyActivity extends BaseActivity implements ISysetmNotifyWidgetView{

	private SysetmNotifyWidget iview;
	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		iview=(SysetmNotifyWidget)findViewById(R.id.widget_system_noyify);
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
		JuhuaUtils.end();
		
	}

	@Override
	public void startRequestData() {
		JuhuaUtils.start(this, JuhuaDialog.class);
	}

	@Override
	public void requestDataFail(String msg) {
		// Ends the JuhuaDialog first, so it does not stay open behind the toast.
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

	/**
	 * The interface spells this getActiVity; it returns this activity for the widget to use.
	 */
	@Override
	public Activity getActiVity() {
		return this;
	}

	@Override
	public void showToasts(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}
}
