/*
 * Hosts the UserOrderWidegt from the layout and acts as its IUserOrderWidegtView callback target.
 * onCreateContent binds the widget to this activity before starting it, so the widget already
 * holds its view when start runs. Request start and end are paired through JuhuaUtils, and a
 * failure also shows the net_error string. When the widget hands over an OrderDetiaFormB, it is
 * passed on to OrderDetialActivity through goTo.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.model.form.OrderDetiaFormB;
import com.app.ecommerce.ui.BaseActivity;
import com.app.ecommerce.util.JuhuaUtils;
import com.evrovel.cku.ToastUtil;
import com.evrovel.userorder.IUserOrderWidegtView;
import com.evrovel.userorder.UserOrderWidegt;

public class UserOrderActivity extends BaseActivity implements
		IUserOrderWidegtView {
	private UserOrderWidegt iview;

	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		// The cast requires R.id.widget_userorder to be a UserOrderWidegt in the current content
		// view. A view of another type throws ClassCastException, and a missing id leaves iview
		// null.
		iview = (UserOrderWidegt) findViewById(R.id.widget_userorder);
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
		JuhuaUtils.start(this,JuhuaDialog.class);
	}

	@Override
	public void requestDataFail(String error) {
		// This ends the JuhuaUtils call opened in startRequestData. The error argument is not
		// shown; every failure gets the same net_error text.
		JuhuaUtils.end();
		ToastUtil.showShort(this, R.string.net_error);
	}

	@Override
	public void onFinish() {
		finish();
	}

	@Override
	public void showToasts(String er) {
		Toast.makeText(this, er, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void toPetOrdleDetial(OrderDetiaFormB form) {
		goTo(OrderDetialActivity.class,form);

	}

	@Override
	public Activity getActivity() {
		return this;
	}

}
