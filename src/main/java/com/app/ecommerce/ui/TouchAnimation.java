/*
 * Gives a view press feedback: while a finger is down the view is drawn at 60% opacity, and
 * lifting or cancelling the touch brings it back to full opacity.
 */
package com.app.ecommerce.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * 按下时让控件变亮一点（半透明），抬起或移出时恢复，作为按钮的点击反馈
 */
public class TouchAnimation {

	private static final float PRESSED_ALPHA = 0.6f;

	/**
	 * This replaces any touch listener the view already had, because a view holds only one.
	 */
	public static void addTouchLight(View view) {
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					v.setAlpha(PRESSED_ALPHA);
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					v.setAlpha(1f);
					break;
				default:
					break;
				}
				// the click itself still goes to the view's OnClickListener
				return false;
			}
		});
	}
}
