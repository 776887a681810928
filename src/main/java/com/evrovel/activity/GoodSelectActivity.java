/*
 * Hosts the good-select widget and acts as its view: onCreateContent finds the widget, hands it
 * this activity through setWidgetView and only then calls start, so the widget is wired before it
 * runs. Request callbacks pair JuhuaUtils.start with JuhuaUtils.end, and navigation callbacks open
 * other screens, passing a form through goTo where one is given.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.model.form.WebForm;
import com.app.ecommerce.ui.BaseActivity;
import com.app.ecommerce.util.JuhuaUtils;
import com.evrovel.cku.ToastUtil;
import com.evrovel.goodselect.GoodSelectWidget;
import com.evrovel.goodselect.IGoodSelectWidgetView;

public class GoodSelectActivity extends BaseActivity implements IGoodSelectWidgetView {
	private GoodSelectWidget iview;

	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		iview = (GoodSelectWidget) findViewById(R.id.widget_goodselect);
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
		ToastUtil.showShort(this, R.string.net_error);
	}

	@Override
	public void showToasts(String strInfo) {
		Toast.makeText(this, strInfo, Toast.LENGTH_SHORT).show();
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	public void toTodaySelect() {
		goTo(TodayGoodSelectActivity.class, null);
	}

	@Override
	public void toXianxiaHuodong() {
		// OfflineActivity takes its kind and title from the "params" extra: the offline events
		Intent intent = new Intent(this, OfflineActivity.class);
		intent.putExtra("params", getString(R.string.tcb_xxhd));
		startActivity(intent);
	}

	@Override
	public void petGroup() {
		goTo(PetGroupActivity.class, null);
	}

	@Override
	public void toWebActivity(WebForm webForm) {
		goTo(WebActivity.class, webForm);
	}

	@Override
	public void showWeb(String url) {
		// The page address travels in the "url" extra, unlike toWebActivity, which hands a WebForm
		// to WebActivity through goTo.
		Intent intent = new Intent(this, WebToActivity.class);
		intent.putExtra("url", url);
		startActivity(intent);
	}

}
