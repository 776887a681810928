/*
 * Converts a count into Chinese numerals or an English ordinal, and rewrites a year-month-day date
 * in English; the methods share only the two read-only word tables.
 */
package com.app.ecommerce.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 疫苗和驱虫记录的中英文说法：第几次（中文数字、英文序数词）和英文日期
 */
public class NumberFormatUtil {

	private static final String[] CN = { "零", "一", "二", "三", "四", "五", "六", "七", "八", "九" };
	private static final String[] EN = { "First", "Second", "Third", "Fourth", "Fifth", "Sixth",
			"Seventh", "Eighth", "Ninth", "Tenth" };

	/** 1到99的中文数字，例如 12 是 "十二"，20 是 "二十" */
	public String MumberCn(int n) {
		// Anything under ten, negatives included after clamping to zero, indexes the table
		// directly.
		if (n < 10) {
			return CN[Math.max(n, 0)];
		}
		if (n >= 100) {
			return String.valueOf(n);
		}
		int tens = n / 10;
		int ones = n % 10;
		// The teens drop the leading 一, so 12 gives 十二, while 20 gives 二十 and 35 gives 三十五.
		return (tens == 1 ? "" : CN[tens]) + "十" + (ones == 0 ? "" : CN[ones]);
	}

	/** 英文序数词，例如 1 是 "First"，11 是 "11th" */
	public String MonthEn(int n) {
		if (n >= 1 && n <= EN.length) {
			return EN[n - 1];
		}
		int last = n % 10;
		// Numbers ending in 11, 12 or 13 take "th", so 11 gives "11th", 22 gives "22nd" and 103
		// gives "103rd".
		String suffix = (n % 100 >= 11 && n % 100 <= 13) ? "th"
				: last == 1 ? "st" : last == 2 ? "nd" : last == 3 ? "rd" : "th";
		return n + suffix;
	}

	/** "2019-03-05" 写成 "05 March 2019"；认不出的日期原样返回 */
	public String EnMonth(String date) {
		if (date == null) {
			return "";
		}
		SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
		// Strict parsing rejects impossible days such as 2019-02-30, which then come back
		// unchanged instead of rolling into March.
		in.setLenient(false);
		try {
			return new SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH).format(in.parse(date.trim()));
		} catch (ParseException e) {
			return date;
		}
	}
}
