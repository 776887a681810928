/*
 * Callbacks that a login host gives the widget and presenter: its activity, closing, moving to a
 * login mode, toasts and login events from the event bus.
 */
package com.evrovel.loginwidget;

import android.app.Activity;

import com.app.ecommerce.eventbus.bean.LoginEventB;
import com.app.ecommerce.ui.IView;

public interface ILoginWidgetView extends IView{
	
	public Activity getActivity();

	public void onFinish();
	
	/**
	 * 跳转界面
	 */
	public void toLoginActivity(int index);

	public void  showToasts(String msg);

	/**
	 * Receives the result of a third-party login from the event bus.
	 */
	public void onEventMainThread(LoginEventB obj);
	
	
}
