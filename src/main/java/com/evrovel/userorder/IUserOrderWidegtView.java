/*
 * Callbacks an order widget needs from its host: finishing, toasts, the Activity, and opening
 * order details from a form.
 */
package com.evrovel.userorder;

import android.app.Activity;

import com.app.ecommerce.model.form.OrderDetiaFormB;
import com.app.ecommerce.ui.IView;

public interface IUserOrderWidegtView extends IView{

	void onFinish();

	void showToasts(String string);

	Activity getActivity();

	void toPetOrdleDetial(OrderDetiaFormB form);

}
