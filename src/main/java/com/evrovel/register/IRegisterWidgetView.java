/*
 * Host view contract: activity access, toasts, finishing, profile editing, and login events.
 */
package com.evrovel.register;

import android.app.Activity;

import com.app.ecommerce.eventbus.bean.LoginEventB;
import com.app.ecommerce.ui.IView;

public interface IRegisterWidgetView extends IView {

	public Activity getActivity();

	public void showToasts(String string);

	public void onFinished();

	public void toUserEdit();

	public void onEventMainThread(LoginEventB event);

}
