/*
 * Abstract callback that receives bytes written, total size and a done flag.
 */
package com.app.ecommerce.model.net;

public abstract class HttpProgress {
	public abstract void onProgress(int bytesWritten, int totalSize, boolean done);
}
