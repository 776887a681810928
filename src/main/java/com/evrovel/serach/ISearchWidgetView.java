/*
 * Callbacks the search widget needs from its host: activity, toasts, closing and navigation.
 */
package com.evrovel.serach;

import android.app.Activity;

import com.app.ecommerce.ui.IView;

public interface ISearchWidgetView extends IView {
	public Activity getActivity();

	public void showToasts(String tips);

	public void onFinshs();

	public void goTo();

}
