/*
 * Callbacks the subscription list widget passes to its host: navigation, toasts, closing, and the
 * Activity that rows are inflated with.
 */
package com.fenrenex.subscribe;

import android.app.Activity;

import com.app.ecommerce.ui.IView;

public interface IUserSubscribeWidgetView extends IView  {
	
	/**
	 * 跳转到订阅设置
	 */
	void toSubsccribeSeeting();
	
	/**
	 * 跳转到我的订阅管理
	 */
	void toManger();
	
	/**
	 * 吐司
	 */
	void showToasts(String msg);
	
	/**
	 * 返回上一页
	 */
	void onFinish();
	
	/**
	 * activity
	 * @return
	 */
	Activity getActiVity();

}
