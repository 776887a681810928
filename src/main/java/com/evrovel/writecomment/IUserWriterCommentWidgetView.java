/*
 * View contract for the reply screen's host: finishing, its Activity, toasts, and the form that
 * names the reply target.
 */
package com.evrovel.writecomment;

import android.app.Activity;

import com.app.ecommerce.model.form.WrireCommentForm;
import com.app.ecommerce.ui.IView;

public interface IUserWriterCommentWidgetView extends IView {

    public void onFinish();

    public Activity getActivity();

    public void showToasts(String msg);

    public WrireCommentForm getForm();
}
