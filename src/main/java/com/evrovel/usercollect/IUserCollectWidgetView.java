/*
 * Host contract the widget forwards to: closing the screen, supplying its Activity, showing
 * toasts.
 */
package com.evrovel.usercollect;

import android.app.Activity;

import com.app.ecommerce.ui.IView;

public interface IUserCollectWidgetView extends IView {

	void finishAct();

	Activity getActivity();

	void showToasts(String errorMessage);



}
