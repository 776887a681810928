/*
 * Login view type that adds nothing to ILoginWidgetView.
 */
package com.evrovel.loginwidget;

public interface ILoginView extends ILoginWidgetView {

}
