/*
 * Host contract for a cart widget: finish, start payment with an order form, show toasts and
 * expose its activity.
 */
package com.evrovel.shoppingcart;

import android.app.Activity;

import com.app.ecommerce.model.form.OrderDetiaFormB;
import com.app.ecommerce.ui.IView;

public interface IShoppingCartWidgetView extends IView {
	public  void OnFinish();
	public  void toPay(OrderDetiaFormB orderdetaiFormB);
	public  void ShowToasts(String s);
	public Activity getActivity();
}
