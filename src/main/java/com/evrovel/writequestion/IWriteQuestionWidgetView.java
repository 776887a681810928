/*
 * Host-side contract the question widget relies on for closing the screen, showing toasts and
 * reaching its Activity.
 */
package com.evrovel.writequestion;

import android.app.Activity;

import com.app.ecommerce.ui.IView;

public interface IWriteQuestionWidgetView extends IView {
	public void  onFinish();
	public void  showToats(String text);
	public Activity getActivity();

}
