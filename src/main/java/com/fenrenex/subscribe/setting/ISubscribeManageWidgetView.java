/*
 * Host callbacks the manage widget forwards to: the Activity for inflating rows, toasts, and
 * closing.
 */
package com.fenrenex.subscribe.setting;

import android.app.Activity;

import com.app.ecommerce.ui.IView;

public interface ISubscribeManageWidgetView extends IView {

	/**
	 * activity
	 * 
	 * @return
	 */
	Activity getActivity();

	/**
	 * 吐司
	 */
	void showToasts(String msg);

	/**
	 * 返回上一页
	 */
	void onFinish();
}
