/*
 * Calls an offline widget needs from its host view, including toasts and access to the hosting
 * activity.
 */
package com.evrovel.offline;

import android.app.Activity;

import com.app.ecommerce.ui.IView;

public interface IOfflineWidgetView extends IView {
	public void onFinish();
	public void showToasts(String msg);
	public void toSubsccribeSeeting();
	public Activity getActiVity();
	public void toManger();
}
