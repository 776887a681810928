/*
 * Plain stand-in for the Hyphenate (Easemob) chat SDK's callback, which can't be had here: the
 * SDK answers a call through it.
 */
package com.hyphenate;

public interface EMCallBack {
	void onSuccess();

	void onError(int code, String error);

	void onProgress(int progress, String status);
}
