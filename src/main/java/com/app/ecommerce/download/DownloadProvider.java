package com.app.ecommerce.download;

import java.util.List;

/**
 * The download data provider.
 */
public interface DownloadProvider {

	/**
	 * Get the download task which id equals the given id.
	 */
	DownloadTask findDownloadTaskById(String id);
	
	/**
	 * Get all download tasks.
	 */
	List<DownloadTask> getAllDownloadTask();
	
	/**
	 * Find the download task with the filed name and filed value pair.
	 * 
	 * @param fieldNames filed names
	 * @param fieldValue filed value
	 * @param extFieldNames extend filed names
	 * @param extFieldValue extend filed value
	 * @param sortFieldName sort filed names
	 * @param desc true or false which means descending or use ascending
	 */
	DownloadTask findDownloadTask(String[] fieldNames, String fieldValue,String[] extFieldNames,String extFieldValue, String sortFieldName,String desc);
	
	/**
	 * Save the download task.
	 */
	void saveDownloadTask(DownloadTask task);
	
	/**
	 * Update the download task.
	 */
	void updateDownloadTask(DownloadTask task);
	
	/**
	 * Remove the download task.
	 */
	void removeDownloadTask(DownloadTask task);
	
	/**
	 * This method should is called when the download status changed.
	 * 
	 * @param task the download status changed
	 */
	void notifyDownloadStatusChanged(DownloadTask task);
}
