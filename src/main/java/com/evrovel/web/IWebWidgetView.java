/*
 * Host contract for WebWidget: the host supplies the WebForm whose URL is loaded and handles
 * onFinish.
 */
package com.evrovel.web;

import com.app.ecommerce.model.form.WebForm;
import com.app.ecommerce.ui.IView;

/**
 * web widget view
 *
 *
 */
public interface IWebWidgetView extends IView {

	public WebForm getForm();

	public void onFinish();
}
