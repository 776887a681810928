package com.loopj.android.http;

/**
 * 接口：清空队列
 *
 */
public interface ClearQueueHandler {
	/**
	 * 清空队列
	 *
	 * @param url	url
	 */
	void clearQueue(final String url);
}
