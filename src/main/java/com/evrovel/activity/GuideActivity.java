/*
 * Shows the guide pager widget and acts as its view, which gets this activity and is started in
 * onCreateContent. Leaving the guide through toHome opens MainActivity and then closes this
 * screen.
 */
package com.evrovel.activity;

import android.os.Bundle;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.ui.BaseActivity;
import com.app.ecommerce.util.JuhuaUtils;
import com.evrovel.cku.ToastUtil;
import com.evrovel.guidviewpager.GuideViewPagerWidget;
import com.evrovel.guidviewpager.IGuideViewPagerWidgetView;

public class GuideActivity extends BaseActivity implements
		IGuideViewPagerWidgetView {
	private GuideViewPagerWidget iview = null;

	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		iview = (GuideViewPagerWidget) findViewById(R.id.widget_guide);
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
	public void toHome() {
		goTo(MainActivity.class, null);
		onfinish();
	}

	@Override
	public void onfinish() {
		finish();
	}

}
