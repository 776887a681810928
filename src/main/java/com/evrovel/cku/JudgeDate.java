/*
 * Accepts text only when it matches the pattern exactly: its length must equal the pattern's, and
 * non-lenient parsing rejects out-of-range fields.
 */
package com.evrovel.cku;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 判断字符串是否是该格式的日期
 */
public class JudgeDate {

	public static boolean isDate(String text, String pattern) {
		// With "yyyy-MM-dd", "2016-1-1" fails here on length even though a parser would read it,
		// and "2016-13-01" then fails at the parse.
		if (text == null || text.length() != pattern.length()) {
			return false;
		}
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		format.setLenient(false);
		try {
			format.parse(text);
			return true;
		} catch (ParseException e) {
			return false;
		}
	}
}
