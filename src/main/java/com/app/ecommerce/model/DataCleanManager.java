/*
 * Reports and clears the app's internal cache. getCacheSize sums file lengths through
 * getFolderSize, which recurses into directories, and formats the total with getFormatSize;
 * cleanInternalCache empties the cache directory through deleteContents but keeps the directory
 * itself.
 */
package com.app.ecommerce.model;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小的统计与清除
 */
public class DataCleanManager {

	/** 清除本应用内部缓存(/data/data/包名/cache) */
	public static void cleanInternalCache(Context context) {
		deleteContents(context.getCacheDir());
	}

	/** 目录(含子目录)的大小,格式化为 B/KB/MB/GB */
	public static String getCacheSize(File file) throws Exception {
		return getFormatSize(getFolderSize(file));
	}

	private static long getFolderSize(File file) {
		// A null or missing path counts as 0, so an absent cache shows as "0B".
		if (file == null || !file.exists()) {
			return 0;
		}
		if (file.isFile()) {
			return file.length();
		}
		long size = 0;
		File[] files = file.listFiles();
		if (files != null) {
			for (File f : files) {
				size += getFolderSize(f);
			}
		}
		return size;
	}

	/** Deletes what the directory holds, keeping the directory itself. */
	private static void deleteContents(File dir) {
		if (dir == null || !dir.isDirectory()) {
			return;
		}
		File[] files = dir.listFiles();
		if (files == null) {
			return;
		}
		for (File f : files) {
			if (f.isDirectory()) {
				// Emptied first, because File.delete fails on a directory that still has entries.
				deleteContents(f);
			}
			f.delete();
		}
	}

	private static String getFormatSize(long size) {
		if (size < 1024) {
			return size + "B";
		}
		String[] units = { "KB", "MB", "GB", "TB" };
		double value = size / 1024d;
		int i = 0;
		// Example: 3,221,225,472 bytes is 3,145,728 KB, divided twice to 3.0, giving "3.00GB"; the
		// i bound keeps larger sizes in TB.
		while (value >= 1024 && i < units.length - 1) {
			value /= 1024;
			i++;
		}
		return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP)
				.toPlainString() + units[i];
	}
}
