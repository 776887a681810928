package com.evrovel.follow;

import android.app.Activity;

import com.app.ecommerce.ui.IView;

/**
 * 用户关注页面IView
 */
public interface IUserFollowWidgetView extends IView{
	/**
	 * 结束当前页面
	 */
	public void OnFinish();

	/**
	 * 获取当前可用Activity
	 * @return
	 */
	public Activity getActivity();
	
	/**
	 * 显示提示语
	 */
	public void showToasts(String prompt);
}
