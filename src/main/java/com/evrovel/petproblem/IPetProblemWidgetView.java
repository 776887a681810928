/*
 * This is the contract a host screen implements for the problem widget: supply the activity and
 * tag form, close, show toasts and open a web page.
 */
package com.evrovel.petproblem;

import android.app.Activity;

import com.app.ecommerce.model.form.TagIdForm;
import com.app.ecommerce.model.form.WebForm;
import com.app.ecommerce.ui.IView;

public interface IPetProblemWidgetView extends IView {

	public Activity getActiVity();

	public void onFinish();

	public void showToasts(String msg);

	public TagIdForm getForm();

	public void toWebActivity(WebForm webForm);

}
