package com.evrovel.dog;

import android.content.res.Resources;

/**
 * 尺寸工具: sizes given in dp turned into pixels of the screen the app runs on.
 */
public class UiUtils {

	/** The pixels of that many dp, rounded. */
	public static int dp2px(int dp) {
		// Uses the system density, e.g. 10 dp at density 1.5 is 15 px.
		return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
	}
}
