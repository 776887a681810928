package com.evrovel.uservaccine;

import android.app.Activity;

import com.app.ecommerce.model.form.EditRecordFormB;
import com.app.ecommerce.ui.IView;

/**
 * Host contract the widget delegates to for activity, messages, closing and navigation.
 */
public interface IUserVaccineWidgetView extends IView {
	
	public Activity getActivity();
	
	public void showTosats(String msg);
	
	public void onFinishs();

	/**
	 * Opens the record editor for the given form.
	 * 
	 * @param form
	 */
	public void toEditRecord(EditRecordFormB form);
}
