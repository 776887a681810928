/*
 * Declares what a host screen supplies to the topic widget: toasts, closing, its Activity, and
 * navigation to posting a topic or to a topic's details.
 */
package com.evrovel.topic;

import android.app.Activity;

import com.app.ecommerce.model.form.TypeForm;
import com.app.ecommerce.ui.IView;

public interface ITopicWidgetView extends IView{
	/** 弹出提示 */
	public void showToasts(String msg);
	/** 返回 */
	public void onFinish();
	/** 获得上下文 */
	public Activity getActivity();
	/** 进入发话题页面 */
	public void toTopicSelect();
	/** 进入话题详情页面 */
	public void toTopicInfo(TypeForm form);
}
