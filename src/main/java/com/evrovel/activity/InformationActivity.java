/*
 * Hosts the information widget and acts as its view: onCreateContent passes this activity to the
 * widget and starts it. Requests are bracketed by JuhuaUtils.start and JuhuaUtils.end, and a
 * failure shows the network-error string. Navigation goes to PetProblemActivity with a TagIdForm,
 * and strings sent through showToasts open a web page.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.model.form.TagIdForm;
import com.app.ecommerce.model.form.WebForm;
import com.app.ecommerce.ui.BaseActivity;
import com.app.ecommerce.util.JuhuaUtils;
import com.evrovel.cku.ToastUtil;
import com.evrovel.information.IInformationWidgetView;
import com.evrovel.information.InformationWidget;

public class InformationActivity extends BaseActivity implements
		IInformationWidgetView {
	private InformationWidget iview;

	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		iview = (InformationWidget) findViewById(R.id.widget_imfomation);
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
		JuhuaUtils.end();
		ToastUtil.showShort(this, R.string.net_error);
	}

	@Override
	public void showToasts(String strInfo) {
		Intent intent = new Intent(InformationActivity.this, WebToActivity.class);
		intent.putExtra("url", strInfo);
		startActivity(intent);
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	public void toPetProblem(TagIdForm tagIdForm) {
		goTo(PetProblemActivity.class, tagIdForm);
	}

	@Override
	public void toWebActivity(WebForm webForm) {
		
	}

}
