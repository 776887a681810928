package com.app.ecommerce.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 密码加密: MD5 of a text, as the backend receives passwords.
 */
public class EncoderByMd5 {

	private static final char[] HEX = "0123456789abcdef".toCharArray();

	/** The MD5 of the text's UTF-8 bytes as 32 lower case hex digits. */
	public static String EncoderByMd5(String str) throws NoSuchAlgorithmException,
			UnsupportedEncodingException {
		MessageDigest md5 = MessageDigest.getInstance("MD5");
		byte[] digest = md5.digest(str.getBytes("UTF-8"));
		StringBuilder sb = new StringBuilder(digest.length * 2);
		for (byte b : digest) {
			sb.append(HEX[(b >> 4) & 0x0f]).append(HEX[b & 0x0f]);
		}
		return sb.toString();
	}
}
