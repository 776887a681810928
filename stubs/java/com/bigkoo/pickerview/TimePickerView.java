/*
 * Small replacement for the Android-PickerView library (com.bigkoo.pickerview), which can't be had
 * here: a date picker at the bottom of the screen with year / month / day wheels (NumberPickers) and
 * 取消 / 确定 buttons; 确定 hands the chosen date to the OnTimeSelectListener. Only the members the
 * app calls.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

	/** The wheels shown: the app only picks dates. */
	public enum Type {
		YEAR_MONTH_DAY
	}

	public interface OnTimeSelectListener {
		void onTimeSelect(Date date);
	}

	private static final int START_YEAR = 1900;
	private static final int END_YEAR = 2100;

	private final Dialog dialog;
	private final NumberPicker year;
	private final NumberPicker month;
	private final NumberPicker day;
	private OnTimeSelectListener listener;

	/**
	 * type is ignored here: the wheels are always year, month and day, while the library's other
	 * types show other wheels.
	 */
	public TimePickerView(Context context, Type type) {
		year = wheel(context, START_YEAR, END_YEAR);
		month = wheel(context, 1, 12);
		day = wheel(context, 1, 31);
		NumberPicker.OnValueChangeListener fitDays = new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				fitDays();
			}
		};
		year.setOnValueChangedListener(fitDays);
		month.setOnValueChangedListener(fitDays);

		Button cancel = new Button(context);
		cancel.setText("取消");
		Button ok = new Button(context);
		ok.setText("确定");
		LinearLayout bar = new LinearLayout(context);
		bar.setOrientation(LinearLayout.HORIZONTAL);
		bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		bar.addView(ok, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

		LinearLayout wheels = new LinearLayout(context);
		wheels.setOrientation(LinearLayout.HORIZONTAL);
		wheels.setGravity(Gravity.CENTER);
		wheels.addView(year);
		wheels.addView(month);
		wheels.addView(day);

		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.addView(bar);
		root.addView(wheels);

		dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(root);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (listener != null) {
					Calendar c = Calendar.getInstance();
					c.clear();
					c.set(year.getValue(), month.getValue() - 1, day.getValue());
					listener.onTimeSelect(c.getTime());
				}
			}
		});
		setTime(new Date());
	}

	private static NumberPicker wheel(Context context, int min, int max) {
		NumberPicker p = new NumberPicker(context);
		p.setMinValue(min);
		p.setMaxValue(max);
		p.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		return p;
	}

	/** Keeps the day wheel within the days of the chosen month. */
	private void fitDays() {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(year.getValue(), month.getValue() - 1, 1);
		day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
	}

	/** Puts the wheels on the given date. */
	public void setTime(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date == null ? new Date() : date);
		year.setValue(c.get(Calendar.YEAR));
		month.setValue(c.get(Calendar.MONTH) + 1);
		fitDays();
		day.setValue(c.get(Calendar.DAY_OF_MONTH));
	}

	/** Whether the wheels wrap around from their last value to their first. */
	public void setCyclic(boolean cyclic) {
		year.setWrapSelectorWheel(cyclic);
		month.setWrapSelectorWheel(cyclic);
		day.setWrapSelectorWheel(cyclic);
	}

	/** Whether back and a touch outside close the picker without choosing. */
	public void setCancelable(boolean cancelable) {
		dialog.setCancelable(cancelable);
		dialog.setCanceledOnTouchOutside(cancelable);
	}

	public void setOnTimeSelectListener(OnTimeSelectListener listener) {
		this.listener = listener;
	}

	public void show() {
		dialog.show();
	}
}
