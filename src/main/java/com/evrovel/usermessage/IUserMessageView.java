package com.evrovel.usermessage;

public interface IUserMessageView extends IUserMessageWidgetView{
	/**
	 * 设置数据
	 */
	void fullData();
}
