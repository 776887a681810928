package com.app.ecommerce.download;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digest as a lower case hex string.
 */
public class MD5 {

	private static final char[] HEX = "0123456789abcdef".toCharArray();

	/**
	 * The MD5 of the UTF-8 bytes of the string, 32 lower case hex digits; null is digested as "".
	 */
	public static String getMD5(String str) {
		if (str == null) {
			str = "";
		}
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			// UTF-8 is named so the digest does not depend on the platform charset.
			byte[] bytes = digest.digest(str.getBytes("UTF-8"));
			char[] chars = new char[bytes.length * 2];
			for (int i = 0; i < bytes.length; i++) {
				// The byte is signed, so the shifted value is masked. (byte)0xAB >> 4 is -6, and &
				// 0x0f gives 0xa.
				chars[i * 2] = HEX[(bytes[i] >> 4) & 0x0f];
				chars[i * 2 + 1] = HEX[bytes[i] & 0x0f];
			}
			return new String(chars);
		} catch (NoSuchAlgorithmException e) {
			// Java platforms must provide MD5 and UTF-8, so these are not expected.
			throw new IllegalStateException(e);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
