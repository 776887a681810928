/*
 * Declares the view operations the presenter calls: toasts, closing, reading the form, and
 * navigating to the address book or login.
 */
package com.evrovel.orderdetial;

import android.app.Activity;

import com.app.ecommerce.model.form.OrderDetiaFormB;
import com.app.ecommerce.ui.IView;

public interface IOrderDetialWidgetView extends IView {
	
	public void ShowToasts(String Message);

	public Activity getActivity();

	public void onFinishs();

	public OrderDetiaFormB getForm();
	
	public void toAddressBook();
	
	public void toLogin();
}
