package com.evrovel.system.notify;

/**
 * 系统通知页面看的接口
 *
 */
public interface ISysetmNotifyView extends ISysetmNotifyWidgetView {

	/**
	 * 全部数据
	 */
	void fullData();
}
