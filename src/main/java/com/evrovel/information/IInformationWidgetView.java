/*
 * Host-side callbacks for the information widget: navigation to detail and web screens, toast
 * messages, and the Activity used to inflate list rows.
 */
package com.evrovel.information;

import android.app.Activity;

import com.app.ecommerce.model.form.TagIdForm;
import com.app.ecommerce.model.form.WebForm;
import com.app.ecommerce.ui.IView;

/**
 * <p>接口View实现</p>
 */
public interface IInformationWidgetView extends IView {

	void toPetProblem(TagIdForm form);

	void showToasts(String string);

	void toWebActivity(WebForm form);

	Activity getActivity();

}
