/*
 * Adds the hook the presenter calls once subscription data has loaded.
 */
package com.fenrenex.subscribe;

public interface IUserSubscribeView extends IUserSubscribeWidgetView {
	
	
	/**
	 * 填充数据
	 */
	void fullData();

}
