/*
 * The id depends only on the task's URL, so equal URLs share an id.
 */
package com.app.ecommerce.download;

public class MD5DownloadTaskIDCreator implements DownloadTaskIDCreator {

	@Override
	public String createId(DownloadTask task) {
		return MD5.getMD5(task.getUrl());
	}

}
