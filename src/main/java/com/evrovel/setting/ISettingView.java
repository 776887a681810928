/*
 * Settings view contract that adds nothing to the widget callbacks.
 */
package com.evrovel.setting;

public interface ISettingView extends ISettingWidgetView {

}
