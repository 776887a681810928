package com.app.ecommerce.download;

/**
 * String helpers for the download package.
 */
public class StringUtil {

	/**
	 * True when the string is null or has no characters.
	 */
	public static boolean isEmpty(String str) {
		// A string of only spaces counts as not empty, because nothing is trimmed.
		return str == null || str.length() == 0;
	}
}
