/*
 * Callbacks the pet edit widget asks of its host: closing the screen, opening pet-type choice,
 * taking a picture, and supplying the existing form, the activity and toasts.
 */
package com.evrovel.petedit;

import android.app.Activity;

import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.model.form.PetEditFrom;
import com.app.ecommerce.ui.IView;

public interface IPetEditWidgetView extends IView {

	public void onFinish();

	public void toPetType();

	public void takePicture(RequestDataCallback<String> callback);

	public PetEditFrom getForm();

	public Activity getActivity();

	public void showToasts(String msg);

}
