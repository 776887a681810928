/*
 * Callbacks a view gets around a data request: start, finish, failure and no network.
 */
package com.app.ecommerce.ui;

public interface IView {

	public void startRequestData();

	public void requestDataFinish();

	public void netUnable();
	
	/**
	 * 网络不可用时的提示界面
	 */
	public void netUnablePrompt();

	/**
	 * 请求数据失败
	 * _tag
	 */
	public void requestDataFail(String _tag);

}
