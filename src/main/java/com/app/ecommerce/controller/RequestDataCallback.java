package com.app.ecommerce.controller;

/**
 * 请求数据后的反馈回调
 *
 *
 * @param <T>
 *            数据模型
 */
public abstract class RequestDataCallback<T> {
	/**
	 * Called once with the parsed result; whether it can be null is up to the caller.
	 */
	public abstract void dataCallback(T obj);
}
