/*
 * Drives three wheels. The year wheel indexes from 1990 to 2100. The month wheel shows 1 to 12,
 * and its index matches Calendar's zero-based month. The day wheel is rebuilt by fitDays to fit
 * the chosen year and month. initDateTimePicker must run before getTime, because it sets the
 * adapters and adds listeners so that turning the year or the month refits the days.
 */
package com.evrovel.cku;

import android.view.View;

import cn.evrovel.petapp.R;

import java.util.Calendar;

/**
 * 年月日选择：the year, month and day wheels of the timepicker layout; the days follow the month.
 */
public class WheelMain {

	private static final int START_YEAR = 1990;
	private static final int END_YEAR = 2100;

	public int screenheight;
	private WheelView wv_year;
	private WheelView wv_month;
	private WheelView wv_day;

	public WheelMain(View view) {
		wv_year = (WheelView) view.findViewById(R.id.year);
		wv_month = (WheelView) view.findViewById(R.id.month);
		wv_day = (WheelView) view.findViewById(R.id.day);
	}

	/**
	 * @param month 0 为一月
	 */
	public void initDateTimePicker(int year, int month, int day) {
		wv_year.setAdapter(new NumericWheelAdapter(START_YEAR, END_YEAR));
		// The index is the offset from START_YEAR; for example, 2016 becomes index 26.
		wv_year.setCurrentItem(year - START_YEAR);
		wv_month.setAdapter(new NumericWheelAdapter(1, 12));
		wv_month.setCurrentItem(month);
		fitDays();
		// fitDays runs first so that the day wheel already has an adapter; the index is the day
		// minus one.
		wv_day.setCurrentItem(day - 1);
		OnWheelChangedListener fit = new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				fitDays();
			}
		};
		wv_year.addChangingListener(fit);
		wv_month.addChangingListener(fit);
	}

	/** 当月的天数 */
	private void fitDays() {
		Calendar c = Calendar.getInstance();
		c.clear();
		// Clearing and then setting day 1 makes getActualMaximum reflect that month; for example,
		// February 2016 gives 29.
		c.set(START_YEAR + wv_year.getCurrentItem(), wv_month.getCurrentItem(), 1);
		int day = wv_day.getCurrentItem();
		wv_day.setAdapter(new NumericWheelAdapter(1, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
		// Keeps the chosen day in range: index 30 (the 31st) carried into April, which has 30
		// days, becomes 29, the 30th.
		wv_day.setCurrentItem(Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH) - 1));
	}

	/** yyyy-MM-dd */
	public String getTime() {
		// Converts indices back to values: year 26, month 1 and day 8 give "2016-02-09".
		return String.format("%d-%02d-%02d", START_YEAR + wv_year.getCurrentItem(),
				wv_month.getCurrentItem() + 1, wv_day.getCurrentItem() + 1);
	}

	private static class NumericWheelAdapter implements WheelAdapter {
		private final int min;
		private final int max;

		NumericWheelAdapter(int min, int max) {
			this.min = min;
			this.max = max;
		}

		@Override
		public int getItemsCount() {
			return max - min + 1;
		}

		@Override
		public String getItem(int index) {
			return String.valueOf(min + index);
		}

		@Override
		public int getMaximumLength() {
			return String.valueOf(max).length();
		}
	}
}
