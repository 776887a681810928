package com.evrovel.today.goodselect;

import android.app.Activity;

import com.app.ecommerce.ui.IView;

/**
 * 淘宠义拍界面Widget的接口
 */
public interface ITodayGoodSelectWidgetView extends IView {
 
	/**
	 * 销毁自己
	 */
	void onFinish();

	/**
	 * 得到Activity的实例
	 */
	Activity getActivity();
	
	/**
	 * 显示的土丝提示
	 */
	void showToasts(String msg);
	
}
