package com.evrovel.system.notify;

import android.app.Activity;

import com.app.ecommerce.ui.IView;

/**
 * 系统通知界面Widget的接口
 */
public interface ISysetmNotifyWidgetView extends IView {
 
	/**
	 * 销毁自己
	 */
	void onFinish();

	/**
	 * 得到Activity的实例
	 */
	Activity getActiVity();
	
	/**
	 * 显示的土丝提示
	 */
	void showToasts(String msg);
	
}
