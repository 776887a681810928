/*
 * Declares what a host screen supplies to the topic picker: toasts, closing, its Activity, and
 * moving on to writing a topic.
 */
package com.evrovel.topicselect;

import android.app.Activity;

import com.app.ecommerce.ui.IView;

public interface ITopicSelectWidgetView extends IView{
	/** 弹出提示 */
	public void showToasts(String msg);
	/** 返回 */
	public void onFinish();
	/** 获得上下文 */
	public Activity getActivity();
	/** 进入写话题页面 */
	public void toWriteTopic();
}
