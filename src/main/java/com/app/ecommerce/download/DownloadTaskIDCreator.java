package com.app.ecommerce.download;

/**
 * The download task id creator.
 */
public interface DownloadTaskIDCreator {

	/**
	 * Create the download task id. 
	 */
	String createId(DownloadTask task);
}
