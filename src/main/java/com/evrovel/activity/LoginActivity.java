/*
 * Hosts the login widget and acts as its view. It also passes on to the widget what the activity
 * receives: activity results and LoginEventB events from EventBus. onCreateContent sets the
 * soft-input mode, registers on EventBus, then wires and starts the widget; onDestroy unregisters.
 * A LoginCBACoderB event closes the screen, and toLoginActivity opens CkuLoginActivity with the
 * chosen login type.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.eventbus.bean.LoginEventB;
import com.app.ecommerce.model.protocol.bean.LoginCBACoderB;
import com.app.ecommerce.ui.BaseActivity;
import com.app.ecommerce.util.JuhuaUtils;
import com.evrovel.cku.ToastUtil;
import com.evrovel.loginwidget.ILoginWidgetView;
import com.evrovel.loginwidget.LoginWidget;

import de.greenrobot.event.EventBus;

public class LoginActivity extends BaseActivity implements ILoginWidgetView {
	private LoginWidget iview;

	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		// Panning keeps the focused input visible above the keyboard instead of resizing the
		// layout.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		super.onCreateContent(savedInstanceState);
		// Registering before the widget starts means events posted while it runs already reach the
		// handlers below.
		EventBus.getDefault().register(this);
		iview = (LoginWidget) findViewById(R.id.widget_login);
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
	public void requestDataFail(String error) {
		JuhuaUtils.end();
		ToastUtil.showShort(this,R.string.net_error);

	}

	@Override
	public void onFinish() {
		finish();
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every activity result goes on to the widget after the base class has handled it.
		iview.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void showToasts(String strInfo) {
		Toast.makeText(this, strInfo, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onEventMainThread(LoginEventB obj) {
		iview.onEventMainThread(obj);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	public void onEventMainThread(LoginCBACoderB event) {
		finish();
	}

	@Override
	public void toLoginActivity(int loginType) {
		Intent i = new Intent();
		// The login type travels in the "login_type" extra.
		i.putExtra("login_type", loginType);
		i.setClass(this, CkuLoginActivity.class);
		startActivity(i);
	}
}
