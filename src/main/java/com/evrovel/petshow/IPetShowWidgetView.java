/*
 * Adds to IView the hosting Activity, an IdFrom accessor and navigation hooks for pet detail,
 * search and closing the screen.
 */
package com.evrovel.petshow;

import android.app.Activity;

import com.app.ecommerce.model.form.IdFrom;
import com.app.ecommerce.model.form.PetIdForm;
import com.app.ecommerce.ui.IView;

public interface IPetShowWidgetView extends IView {
	 Activity getActivity();
	 IdFrom getIdFrom();
	 void toDogDetial(PetIdForm idform, String flag);
	 void toSearch();
	 void onFinish();
}
