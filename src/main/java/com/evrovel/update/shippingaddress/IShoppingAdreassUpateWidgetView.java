/*
 * Lists what the address editor needs from its host screen: the activity, the address being
 * edited, a finish callback and toasts.
 */
package com.evrovel.update.shippingaddress;

import android.app.Activity;

import com.app.ecommerce.model.form.AddressForm;
import com.app.ecommerce.ui.IView;

public interface IShoppingAdreassUpateWidgetView extends IView {
	
	public Activity getActivity();
	
	/**
	 * Returns null when a new address is being added.
	 */
	public AddressForm getForm();
	
	
	public void onFinishs();  //完成后调用
	
	public void showToasts(String msg); //提示框
}
