package com.app.ecommerce.download;

/**
 * The observer that will run when the download task status changed.
 */
public interface DownloadObserver {

	/**
	 * Call when the download task status changed
	 * 
	 * @param task the download task which status changed
	 */
	void onDownloadTaskStatusChanged(DownloadTask task);
}
