/*
 * Base for async-http response handlers; it adds a simpler two-argument onFailure hook and ignores
 * progress callbacks.
 */
package com.app.ecommerce.model.net;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

public abstract class HttpResponseHandler extends AsyncHttpResponseHandler {


	public HttpResponseHandler() {
		super();
	}

	public HttpResponseHandler(boolean cancelCache) {
		super();
		this.setCancelCache(cancelCache);
	}

	public void onFailure(int status, byte[] data) {
	}

	/**
	 * Passes the status and body to the two-argument hook first, then prints the throwable's stack
	 * trace; the headers are dropped.
	 */
	@Override
	public void onFailure(int arg0, Header[] arg1, byte[] arg2, Throwable arg3) {
		onFailure(arg0, arg2);
		arg3.printStackTrace();
	}

	@Override
	public void onProgress(int bytesWritten, int totalSize, boolean dataOrientation) {
	}

}
