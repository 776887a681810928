package com.app.ecommerce.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 友好时间: turns a "yyyy-MM-dd HH:mm:ss" time into how long ago it was, as the lists show it
 * (刚刚, 5分钟前, 3小时前, 昨天, 前天, 4天前, then the date itself).
 */
public class TimeDataFormatUtil {

	private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

	/** Text that cannot be read as such a time comes back as it is (null as ""). */
	public static String friendly_time(String time) {
		if (time == null) {
			return "";
		}
		Date date;
		try {
			// A new formatter is made on each call because SimpleDateFormat is not thread-safe.
			// The time is read in the default time zone.
			date = new SimpleDateFormat(PATTERN).parse(time);
		} catch (ParseException e) {
			return time;
		}
		Calendar now = Calendar.getInstance();
		Calendar then = Calendar.getInstance();
		then.setTime(date);
		long minutes = (now.getTimeInMillis() - then.getTimeInMillis()) / 60000;
		// This counts calendar days, not 24-hour spans: a time of 23:50 shows as 昨天 at 00:05.
		int days = dayNumber(now) - dayNumber(then);
		// Future times also land here. Their negative minutes give 刚刚.
		if (days <= 0) {
			if (minutes < 1) {
				return "刚刚";
			}
			if (minutes < 60) {
				return minutes + "分钟前";
			}
			return (minutes / 60) + "小时前";
		}
		if (days == 1) {
			return "昨天";
		}
		if (days == 2) {
			return "前天";
		}
		// 3 to 10 days show as a count; 11 and more show the date.
		if (days <= 10) {
			return days + "天前";
		}
		return new SimpleDateFormat("yyyy-MM-dd").format(date);
	}

	/** Days since the epoch in the calendar's own time zone. */
	private static int dayNumber(Calendar c) {
		// Adding the zone and DST offsets makes each day start at local midnight, not UTC
		// midnight.
		long local = c.getTimeInMillis() + c.get(Calendar.ZONE_OFFSET) + c.get(Calendar.DST_OFFSET);
		return (int) Math.floor(local / 86400000d);
	}
}
