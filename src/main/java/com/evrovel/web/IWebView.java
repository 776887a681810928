package com.evrovel.web;

/**
 * web view
 *
 */
public interface IWebView extends IWebWidgetView {

}
