/*
 * Hosts the settings widget and turns its callbacks into navigation. toUserInfo opens
 * UserEditActivity, toEditPassword opens UserEditPasswordActivity, aboutUs opens AboutUsActivity,
 * and onFinish closes the screen. Loading and failure callbacks use the same JuhuaDialog and
 * net_error handling as the other screens here.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.ui.BaseActivity;
import com.app.ecommerce.util.JuhuaUtils;
import com.evrovel.cku.ToastUtil;
import com.evrovel.setting.ISettingWidgetView;
import com.evrovel.setting.SettingWidget;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity implements ISettingWidgetView{
	
	private SettingWidget iview;

	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		iview=(SettingWidget)findViewById(R.id.widget_seeting);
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
	public void toUserInfo() {
		// Opens the same UserEditActivity that registration uses, with a null parameter.
		goTo(UserEditActivity.class, null);
	}

	@Override
	public void toEditPassword() {
		// The password screen also takes no parameter.
		goTo(UserEditPasswordActivity.class, null);
	}

	@Override
	public void toCleanData() {

	}
	
	/**
	 * 前往关于我们
	 */
	@Override
	public void aboutUs() {
		// Unlike the other routes, this starts the activity with a plain Intent rather than goTo,
		// so no parameter travels with it.
		Intent intent=new Intent(this, AboutUsActivity.class);
		startActivity(intent);
	}

	@Override
	public void onFinish() {
		finish();
	}

	@Override
	public void showToasts(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public Activity getActivity() {
		return this;
	}

}
