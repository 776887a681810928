/*
 * Host callbacks the address widget forwards to: activity access, closing, opening the address
 * editor (a null form means a new address), toasts, and returning an address.
 */
package com.evrovel.shippingaddress;

import android.app.Activity;

import com.app.ecommerce.model.form.AddressForm;
import com.app.ecommerce.ui.IView;
import com.evrovel.shoppingpublish.AddressInfo;

public interface IShippingAddressWidgetView extends IView {
	public Activity getActivity();
	public void onFinish();
	void toUpDateAddress(AddressForm from);
	public void showToasts(String msg);
	void sendAddress(AddressInfo allInfo);
}
