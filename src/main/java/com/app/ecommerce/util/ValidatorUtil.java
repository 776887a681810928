package com.app.ecommerce.util;

import java.util.regex.Pattern;

/**
 * 输入校验工具类
 */
public class ValidatorUtil {

	// 11 digits: 1, then 3-9, then nine more
	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

	/** 是否为手机号码; null and empty are not. */
	public static boolean isMobile(String mobile) {
		// The whole string must match, so spaces, dashes or "+86" make it fail.
		return mobile != null && MOBILE.matcher(mobile).matches();
	}
}
