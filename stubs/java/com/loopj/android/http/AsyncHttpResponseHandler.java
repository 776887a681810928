/*
 * A small stand-in for android-async-http, written for this project: the response callback base
 * class. The callbacks are delivered on the thread of the Looper where the handler was created (the
 * main looper in the app), through android.os.Handler; a handler created on a thread without a
 * Looper is called on the request's worker thread.
 */
package com.loopj.android.http;

import android.os.Handler;
import android.os.Looper;

import org.apache.http.Header;

/**
 * Unlike the library, no onStart or onFinish is called around a request; only success, failure and
 * progress come.
 */
public abstract class AsyncHttpResponseHandler {
	private final Handler handler;
	private boolean cancelCache = false;

	public AsyncHttpResponseHandler() {
		Looper looper = Looper.myLooper();
		handler = looper == null ? null : new Handler(looper);
	}

	/**
	 * True asks that no cached response be used for this request: it is sent with
	 * "Cache-Control: no-cache" (this client keeps no cache of its own).
	 */
	public void setCancelCache(boolean cancelCache) {
		this.cancelCache = cancelCache;
	}

	boolean isCancelCache() {
		return cancelCache;
	}

	/** A 2xx answer. */
	public abstract void onSuccess(int statusCode, Header[] headers, byte[] responseBody);

	/**
	 * Any other answer (status, headers and body of the response), or no answer at all (status 0,
	 * null headers and body); error is never null.
	 */
	public abstract void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error);

	/**
	 * Bytes sent or received so far; totalSize is -1 when unknown. dataOrientation is true while
	 * the request body is sent (upload), false while the response body is read (download).
	 */
	public void onProgress(int bytesWritten, int totalSize, boolean dataOrientation) {
	}

	void sendSuccess(final int statusCode, final Header[] headers, final byte[] responseBody) {
		deliver(new Runnable() {
			@Override
			public void run() {
				onSuccess(statusCode, headers, responseBody);
			}
		});
	}

	void sendFailure(final int statusCode, final Header[] headers, final byte[] responseBody, final Throwable error) {
		deliver(new Runnable() {
			@Override
			public void run() {
				onFailure(statusCode, headers, responseBody, error);
			}
		});
	}

	void sendProgress(final int bytesWritten, final int totalSize, final boolean dataOrientation) {
		deliver(new Runnable() {
			@Override
			public void run() {
				onProgress(bytesWritten, totalSize, dataOrientation);
			}
		});
	}

	private void deliver(Runnable callback) {
		if (handler != null) {
			handler.post(callback);
		} else {
			callback.run();
		}
	}
}
