/*
 * Hosts the registration widget found in the layout and hands itself to the widget as its view.
 * Through that view the widget starts and ends the JuhuaDialog around requests, shows toasts,
 * opens the user edit screen and closes the activity. The activity registers with the default
 * EventBus while it is created and unregisters when it is destroyed. Every LoginEventB delivered
 * on the main thread in between goes straight to the widget.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.eventbus.bean.LoginEventB;
import com.app.ecommerce.ui.BaseActivity;
import com.app.ecommerce.util.JuhuaUtils;
import com.evrovel.cku.ToastUtil;
import com.evrovel.register.IRegisterWidgetView;
import com.evrovel.register.RegisterWidget;

import de.greenrobot.event.EventBus;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity implements IRegisterWidgetView{

	private RegisterWidget iview;
	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		// Registration comes first so login events can arrive for the whole life of the screen.
		EventBus.getDefault().register(this);
		iview=(RegisterWidget)findViewById(R.id.widget_register);
		// setWidgetView runs before start, so any callback the widget makes from start reaches
		// this activity.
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
	 * Ends the JuhuaDialog like requestDataFinish. The msg text is not shown; the user always sees
	 * the fixed net_error string.
	 */
	@Override
	public void requestDataFail(String msg) {
		JuhuaUtils.end();
		ToastUtil.showShort(this, R.string.net_error);
	}
	

	@Override
	public void onFinished() {
		finish();
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	public void showToasts(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	protected Presenter getPresenter() {
		return null;
	}
	
	/**
	 * 前往完善用户信息界面
	 */
	@Override
	public void toUserEdit() {
		goTo(UserEditActivity.class, null);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the register call in onCreateContent, so the bus stops delivering events to
		// this activity.
		EventBus.getDefault().unregister(this);
	}
	@Override
	public void onEventMainThread(LoginEventB obj){
		// Forwards the event unchanged to the widget.
		iview.onEventMainThread(obj);;
	}
}
