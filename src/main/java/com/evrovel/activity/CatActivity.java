/*
 * Hosts a CatWidget and acts as its ICatWidgetView. onCreateContent hands this activity to the
 * widget and then starts it. The widget's callbacks open the loading dialog when a request starts,
 * close it when the request finishes or fails, and navigate with goTo to the search screen or to
 * PetShowActivity with an IdFrom. The network-unavailable callbacks do nothing.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.model.form.IdFrom;
import com.app.ecommerce.ui.BaseActivity;
import com.app.ecommerce.util.JuhuaUtils;
import com.evrovel.cat.CatWidget;
import com.evrovel.cat.ICatWidgetView;

/**
 * 猫猫获取
 */
public class CatActivity extends BaseActivity implements ICatWidgetView{

	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		// The view is attached before start so that callbacks fired during start reach this
		// activity.
		CatWidget iview = (CatWidget) findViewById(R.id.cat_widget);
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
		// The error text is not shown; only the dialog is closed.
		JuhuaUtils.end();
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	public void toSearch() {
		// No extra data is sent to the search screen.
		goTo(TwoSearchActivity.class, null);
	}

	@Override
	public void toDogShow(IdFrom idForm) {
		goTo(PetShowActivity.class,idForm);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the loading dialog and then leaves this screen as usual.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			JuhuaUtils.end();
			return super.onKeyDown(keyCode, event);
		}
		return super.onKeyDown(keyCode, event);
	}
}
