package com.evrovel.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 价格输入: keeps a price field to at most two digits after the point; a leading point becomes
 * "0." and a leading zero is followed only by the point.
 */
public class TwoRadixPointUtil {

	public static void setPricePoint(final EditText editText) {
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Examples: "3.145" becomes "3.14", ".5" becomes "0.5", "05" becomes "0".
				String text = s.toString();
				String fixed = text;
				int point = text.indexOf('.');
				if (point >= 0 && text.length() - point - 1 > 2) {
					fixed = text.substring(0, point + 3);
				}
				if (fixed.startsWith(".")) {
					fixed = "0" + fixed;
				}
				if (fixed.length() > 1 && fixed.startsWith("0") && fixed.charAt(1) != '.') {
					fixed = fixed.substring(0, 1);
				}
				if (!fixed.equals(text)) {
					// setText runs this watcher again, but the text is then already fixed, so it
					// stops. The cursor goes to the end.
					editText.setText(fixed);
					editText.setSelection(fixed.length());
				}
			}
		});
	}
}
