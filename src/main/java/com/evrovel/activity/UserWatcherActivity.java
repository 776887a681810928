/*
 * Shows the page for the id given in the launching Intent's paramID extra, using UserWatcheWidget.
 * onCreateContent sets the view callback and the id before calling start, so both are in place
 * when the widget begins. The widget then calls back to navigate. The fans and watched lists open
 * without a form, while photo and feed-detail screens receive the PhotoForm or postIdFrom it
 * supplies. Request progress and failures go through JuhuaUtils and ToastUtil.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.os.Bundle;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.model.form.PhotoForm;
import com.app.ecommerce.model.form.postIdFrom;
import com.app.ecommerce.model.protocol.bean.OtherInfoData;
import com.app.ecommerce.ui.BaseActivity;
import com.app.ecommerce.util.JuhuaUtils;
import com.evrovel.cku.ToastUtil;
import com.evrovel.otherhome.IuserWatcherView;
import com.evrovel.otherhome.UserWatcheWidget;

public class UserWatcherActivity extends BaseActivity implements
		IuserWatcherView {

	private UserWatcheWidget iview;

	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		// getStringExtra returns null when paramID is absent, and that null reaches setParamsId
		// unchanged.
		String str = getIntent().getStringExtra("paramID");
		iview = (UserWatcheWidget) findViewById(R.id.iuserwatcher_widget_qq);

		iview.setWidgetView(this);
		// This must come before start() so the id is set when the widget starts.
		iview.setParamsId(str);
		iview.start();

	}

	@Override
	public void getData(OtherInfoData infoDatas) {

	}

	@Override
	public void backActivity() {
		finish();
	}

	@Override
	public void lookFans() {
		// No form is passed, so paramID is not forwarded to OtherFansActivity from here. The same
		// holds for lookWatcher below.
		goTo(OtherFansActivity.class, null);

	}

	@Override
	public void lookWatcher() {
		goTo(OtherWartchActivity.class, null);

	}

	@Override
	public void lookDetailTie() {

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
	protected Presenter getPresenter() {
		return null;
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	public void showToasts(String errors) {
		ToastUtil.showShort(this, errors);

	}

	@Override
	public void addWatcher() {

	}

	@Override
	public void toShare() {

	}

	@Override
	public void checkPhoto(PhotoForm form) {
		// The PhotoForm built by the widget is handed through unchanged as PhotosActivity's param.
		goTo(PhotosActivity.class, form);

	}

	@Override
	public void fullData() {

	}

	@Override
	public void toFeedDetial(postIdFrom form) {
		goTo(UserFeedDetialActivity.class,form);
		
	}

}
