/*
 * Callbacks the widget and its adapters use to reach their host: the activity, navigation to
 * picks, events, groups, goods details and web pages, and toasts.
 */
package com.evrovel.goodselect;

import android.app.Activity;

import com.app.ecommerce.model.form.WebForm;
import com.app.ecommerce.ui.IView;

public interface IGoodSelectWidgetView extends IView {

	Activity getActivity();

	/**
	 * 今日精选
	 */
	void toTodaySelect();
	
	/**
	 * 线下活动
	 */
	void toXianxiaHuodong();
	
	/**
	 * 宠物社群
	 */
	void petGroup();
	
	/**
	 * 商品详情
	 */
	void toWebActivity(WebForm form);
	
	/**
	 * 网页
	 */
	void showWeb(String webURL);

	void showToasts(String msg);
}
