/*
 * Shows an offline widget whose title comes from the launching intent's "params" extra, and acts
 * as that widget's view callback. This activity registers itself with the widget and then starts
 * it. When a request starts or ends, the activity shows or dismisses a loading dialog. A failure
 * dismisses the dialog and shows a network error toast, and onFinish closes the screen.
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
import com.evrovel.offline.IOfflineWidgetView;
import com.evrovel.offline.OfflineWidget;

public class OfflineActivity extends BaseActivity implements
		IOfflineWidgetView {
	OfflineWidget iview;

	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		iview = (OfflineWidget) findViewById(R.id.widget_offline);
		iview.setWidgetView(this);
		// A missing extra gives a null title, which is passed to the widget unchanged.
		String title = getIntent().getStringExtra("params");
		iview.setTitle(title);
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
		ToastUtil.showShort(OfflineActivity.this, R.string.net_error);
	}

	@Override
	public void onFinish() {
		OfflineActivity.this.finish();
	}

	@Override
	public void showToasts(String str) {
		Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void toSubsccribeSeeting() {

	}

	@Override
	public Activity getActiVity() {
		return this;
	}

	@Override
	public void toManger() {

	}

}
