/*
 * Adds the data-loaded hook, and the reload called after a cancel succeeds.
 */
package com.fenrenex.subscribe.setting;

public interface ISubscribeManageView extends ISubscribeManageWidgetView {

	/**
	 * 填充数据
	 */
	void fullData();

	/**
	 * 刷新数据
	 */
	void reflsh();
}
