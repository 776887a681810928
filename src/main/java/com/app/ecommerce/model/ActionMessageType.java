/*
 * Four int codes, 0 through 3, for service start, background, teardown and server-update messages.
 */
package com.app.ecommerce.model;

public class ActionMessageType {

	// 启动service
	public static final int MESSAGE_START = 0;

	// 后台service
	public static final int MESSAGE_BACK = 1;

	// 销毁service
	public static final int MESSAGE_DOWN = 2;

	// 服务器更新
	public static final int MESSAGE_UPDATE = 3;

}
