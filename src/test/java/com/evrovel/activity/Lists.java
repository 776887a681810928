package com.evrovel.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

/** What the browsing tests do with lists: read a line, tap it, pull the list, see the screen opened. */
final class Lists {

	private Lists() {
	}

	/** The view of the list's line at that position (the pull list's own first line counted). */
	static View line(ListView list, int position) {
		// A fresh view from the adapter, not the laid-out child, so the line need not be visible
		// and header lines count.
		return list.getAdapter().getView(position, null, list);
	}

	/** Taps the list's line at that position. */
	static void tap(ListView list, int position) {
		// The position also serves as the item id.
		list.performItemClick(line(list, position), position, position);
	}

	/** Pulls the list down from its top (true) or up from its end (false), as a finger does. */
	static void pull(PullToRefreshListView ptr, boolean down) {
		ListView list = ptr.getListView();
		if (down) {
			// Pulling down needs the list at its start, otherwise the library scrolls the list
			// instead of pulling.
			list.setSelection(0);
		} else {
			// Scrolls a page at a time until the last line is visible and its bottom fits. The
			// 20-round cap stops a list that keeps growing from looping forever.
			for (int i = 0; i < 20 && (list.getLastVisiblePosition() < list.getCount() - 1
					|| list.getChildAt(list.getChildCount() - 1).getBottom() > list.getHeight()); i++) {
				list.scrollListBy(list.getHeight());
				// Idles after each scroll so the layout is updated before the next check.
				shadowOf(Looper.getMainLooper()).idle();
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
		long t = SystemClock.uptimeMillis();
		// A 200-pixel drag: from y 300 to 500 down, or to 100 up, with a middle move at 400 or 200
		// so the library sees gradual motion.
		float y = 300, to = down ? 500 : 100;
		ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
		ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, (y + to) / 2, 0));
		ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, to, 0));
		ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, to, 0));
	}

	/** Touches the view (down and up), for views that act on touch rather than click. */
	static void touch(View v) {
		long t = SystemClock.uptimeMillis();
		// (1, 1) lies inside any view that is at least 2 by 2 pixels.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 1, 1, 0));
	}

	/** The next screen the activity started. */
	static Intent started(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}
}
