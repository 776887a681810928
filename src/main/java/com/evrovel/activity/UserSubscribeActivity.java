/*
 * Hosts UserSubscribeWidget and answers its IUserSubscribeWidgetView callbacks. The widget is
 * bound and started in onCreateContent, and each onStart is forwarded to it, including the first
 * one after creation. showToasts does not show a toast: it opens WebToActivity and puts its
 * argument in the url extra. toManger opens SubscribeManageActivity without a form.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.ui.BaseActivity;
import com.app.ecommerce.util.JuhuaUtils;
import com.fenrenex.subscribe.IUserSubscribeWidgetView;
import com.fenrenex.subscribe.UserSubscribeWidget;
import com.evrovel.cku.ToastUtil;

public class UserSubscribeActivity extends BaseActivity implements
		IUserSubscribeWidgetView {
	UserSubscribeWidget iview;

	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		// iview has to be set here, because onStart, which runs after creation, dereferences it.
		iview = (UserSubscribeWidget) findViewById(R.id.widget_usersubsc);
		iview.setWidgetView(this);
		iview.start();

	}
	@Override
	protected void onStart() {
		super.onStart();
		// The widget reloads on start, so the list follows what was changed in the manage screen.
		iview.onStart();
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
		ToastUtil.showShort(this, R.string.net_error);

	}

	@Override
	public Activity getActiVity() {
		return this;
	}

	@Override
	public void onFinish() {
		finish();

	}

	@Override
	public void showToasts(String error) {
		// The widget hands only a tapped article's web address here.
		startActivity(new Intent(this, WebToActivity.class).putExtra("url", error));

	}

	@Override
	public void toSubsccribeSeeting() {

	}
	@Override
	public void toManger() {
		// SubscribeManageActivity is opened with a null param, so no form is passed.
		goTo(SubscribeManageActivity.class,null);
		
	}

}
