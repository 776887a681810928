/*
 * Host callbacks for the record widget: activity, closing, toast messages and the record form
 * getFrom.
 */
package com.evrovel.editrecord;

import android.app.Activity;

import com.app.ecommerce.model.form.EditRecordFormB;
import com.app.ecommerce.ui.IView;

public interface IEditRecordWidgetView extends IView {


   Activity getActivity();

    void onFinish();

    void showToasts(String string);

    EditRecordFormB getFrom();
}
