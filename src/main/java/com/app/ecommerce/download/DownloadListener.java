package com.app.ecommerce.download;

/**
 * The callback that will run when the download task status changed.
 */
public interface DownloadListener {

	/**
	 * Call when start download the download task
	 * 
	 * @param task the download task which status changed
	 */
	void onDownloadStart(DownloadTask task);
	
	/**
	 * Call when the download task be canceled
	 */
	void onDownloadCanceled(DownloadTask task);

	/**
	 * Call when the download task be paused
	 */
	void onDownloadPaused(DownloadTask task);
	
	/**
	 * Call when the download task be resumed
	 */
	void onDownloadResumed(DownloadTask task);
	
	/**
	 * Call when the download updated, such as the progress percent or speed changed.
	 */
	void onDownloadUpdated(DownloadTask task);
	
	/**
	 * Call when the download being retry.
	 * 
	 * @param task the download task which status changed
	 */
	void onDownloadRetry(DownloadTask task);
	
	/**
	 * Call when the download finished
	 * 
	 * @param task the download task which status changed
	 */
	void onDownloadSuccessed(DownloadTask task);
	
	/**
	 * Call when the download failed
	 */
	void onDownloadFailed(DownloadTask task);
}
