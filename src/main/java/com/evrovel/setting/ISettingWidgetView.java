/*
 * Callbacks the settings widget hands to its host: user info, password and about screens, closing,
 * toasts and activity.
 */
package com.evrovel.setting;

import android.app.Activity;

import com.app.ecommerce.ui.IView;

public interface ISettingWidgetView extends IView {

	public void toUserInfo();

	public void toEditPassword();

	public void toCleanData();

	public void aboutUs();

	public void onFinish();

	public void showToasts(String tips);

	public Activity getActivity();
}
