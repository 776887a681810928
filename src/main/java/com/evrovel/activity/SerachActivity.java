/*
 * Hosts the search widget and gives it this activity as its view before starting it. Request start
 * and end open and close the JuhuaDialog through JuhuaUtils, and a failed request shows the fixed
 * net_error toast.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.os.Bundle;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.ui.BaseActivity;
import com.app.ecommerce.util.JuhuaUtils;
import com.evrovel.cku.ToastUtil;
import com.evrovel.serach.ISearchWidgetView;
import com.evrovel.serach.SerachWidget;

/**
 * 搜索界面
 */
public class SerachActivity extends BaseActivity implements ISearchWidgetView{

	private SerachWidget iview;
	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		iview=(SerachWidget)findViewById(R.id.widget_search);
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

	/**
	 * The msg argument is ignored, so every failure shows the same net_error text.
	 */
	@Override
	public void requestDataFail(String msg) {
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

	/**
	 * Called through ISearchWidgetView to end this activity.
	 */
	@Override
	public void onFinshs() {
		finish();
	}

	@Override
	public void showToasts(String msg) {
		
	}

	@Override
	public void goTo() {
		
	}
}
