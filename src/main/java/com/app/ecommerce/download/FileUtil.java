/*
 * Static helpers that derive a file name or extension from a URL or path and test whether a path
 * exists; an empty input returns null or false.
 */
package com.app.ecommerce.download;

import java.io.File;
import java.util.UUID;

public class FileUtil {

	/**
	 * 根据Url获得文件名（去掉QueryString部分）, 如果QueryString中含有'/'则以UUID生成唯一文件名
	 */
	public static String getFileNameByUrl(String url) {
		String fileName = null;
		if (StringUtil.isEmpty(url)) {
			fileName = null;
		} else {
			int querystart = url.lastIndexOf('?');
			int fileNameStart = url.lastIndexOf("/");
			// A '/' after the '?' leaves no usable name, so a random UUID is used; for
			// "a/b.apk?x=1" the name is instead substring(2, 7), which is "b.apk".
			if (querystart > 0 && fileNameStart >= querystart) {
				fileName = UUID.randomUUID().toString();
			} else {
				if (querystart < 0) {
					querystart = url.length();
				}

				fileName = url.substring(fileNameStart + 1, querystart);
			}
		}

		return fileName;
	}

	public static String getFileExtendName(String path) {
		String extendName = null;

		if (StringUtil.isEmpty(path)) {
			extendName = null;
		} else {
			// Only the last dot counts, so "a.tar.gz" gives "gz", and a path with no dot gives
			// "unknown".
			int start = path.lastIndexOf('.');

			if (start < 0) {
				extendName = "unknown";
			} else {
				extendName = path.substring(start + 1);
			}
		}

		return extendName;
	}

	public static boolean isFileExists(String path) {
		if (StringUtil.isEmpty(path)) {
			return false;
		}

		File file = new File(path);
		return file.exists();
	}

}
