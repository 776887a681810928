package com.app.ecommerce.util;

import com.app.ecommerce.download.MD5;

/**
 * 密码加密: MD5 of a text, as the backend receives passwords.
 */
public class EncoderByMd5 {

	/** The MD5 of the text's UTF-8 bytes as 32 lower case hex digits. */
	public static String EncoderByMd5(String str) {
		// The digest text is passed through exactly as MD5.getMD5 returns it.
		return MD5.getMD5(str);
	}
}
