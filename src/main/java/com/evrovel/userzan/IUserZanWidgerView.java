/*
 * View contract for closing the screen and reaching its hosting Activity.
 */
package com.evrovel.userzan;

import android.app.Activity;

import com.app.ecommerce.ui.IView;

public interface IUserZanWidgerView extends IView{
	public void finishAct();
	public Activity getActivity();
	
}
