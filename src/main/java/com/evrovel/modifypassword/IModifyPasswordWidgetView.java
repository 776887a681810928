/*
 * Host-side calls that the password widget forwards to: finishing, toasts, saving the password and
 * getting the activity.
 */
package com.evrovel.modifypassword;

import android.app.Activity;

import com.app.ecommerce.ui.IView;

public interface IModifyPasswordWidgetView extends IView{
	public void onFinishs();
	public void showToasts(String msg);
	public void savePassword();
	public Activity getActivity();
}
