/*
 * Host screen contract: closing it, supplying its Activity, and showing toasts.
 */
package com.evrovel.userfans;

import android.app.Activity;

import com.app.ecommerce.ui.IView;

public interface IUserFansWidgetView extends IView{

	/** finish activity */
	public void OnFinish();
	public Activity getActivity();
	public void showToasts(String msg);
}
