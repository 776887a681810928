/*
 * Hosts UserZanWidget and answers its IUserZanWidgetView callbacks. The widget is bound to this
 * activity and started in onCreateContent. It closes the screen through finishAct and opens
 * UserFeedDetialActivity with the postIdFrom it passes to toFeedDetial. Requests are bracketed by
 * JuhuaUtils start and end, and failures are reported with the net_error toast.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.os.Bundle;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.model.form.postIdFrom;
import com.app.ecommerce.ui.BaseActivity;
import com.app.ecommerce.util.JuhuaUtils;
import com.evrovel.cku.ToastUtil;
import com.evrovel.userzan.IUserZanWidgetView;
import com.evrovel.userzan.UserZanWidget;

public class UserZanActivity extends BaseActivity implements IUserZanWidgetView {

	private UserZanWidget iview;

	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		iview = (UserZanWidget) findViewById(R.id.userzan_widget);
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

		// The error text is dropped; every failure shows the same net_error message.
		JuhuaUtils.end();
		ToastUtil.showShort(this, R.string.net_error);

	}

	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	public void finishAct() {
		finish();

	}

	@Override
	public void toFeedDetial(postIdFrom form) {
		goTo(UserFeedDetialActivity.class,form);
	}

}
