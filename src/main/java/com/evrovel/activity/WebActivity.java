/*
 * Hosts WebWidget, whose input is the WebForm passed to this activity through goTo and returned by
 * getForm. onCreateContent binds the widget before starting it, so getForm can be reached from the
 * start. The request hooks pair JuhuaUtils start and end, and failures show the net_error string.
 */
package com.evrovel.activity;

import android.os.Bundle;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.model.form.WebForm;
import com.app.ecommerce.ui.BaseActivity;
import com.app.ecommerce.util.JuhuaUtils;
import com.evrovel.cku.ToastUtil;
import com.evrovel.web.IWebWidgetView;
import com.evrovel.web.WebWidget;

public class WebActivity extends BaseActivity implements IWebWidgetView {
	WebWidget iview;



	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		iview=(WebWidget)findViewById(R.id.widget_web);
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
	public WebForm getForm() {
		// This is an unchecked cast of getParam. A null param gives a null WebForm, and another
		// type throws ClassCastException.
		return (WebForm)getParam();
	}

	@Override
	public void onFinish() {
		finish();
	}

}
