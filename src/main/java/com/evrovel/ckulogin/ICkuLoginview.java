/*
 * Defines what the login presenter needs from its screen: progress and failure messages, an
 * Activity for saving login state, toasts, and a final hand-off of the login response.
 */
package com.evrovel.ckulogin;

import android.app.Activity;

import com.app.ecommerce.model.protocol.bean.LoginCBACoderB;
import com.app.ecommerce.ui.IView;

public interface ICkuLoginview extends IView {

	/**
	 * 登陆进度
	 */
	public void onFinish(String index);

	/**
	 * 获取activity上下文
	 * 
	 * @return
	 */
	public Activity getActivity();

	/**
	 * 显示toast
	 * 
	 * @param string
	 */
	public void showToasts(String string);

	/** 当登陆成功后需要跳转处理界面 */
	public void callProcess(LoginCBACoderB login);

}
