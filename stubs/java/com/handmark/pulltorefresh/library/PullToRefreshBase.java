/*
 * Small replacement for the Android-PullToRefresh library (com.handmark.pulltorefresh.library),
 * which can't be had here: a vertical layout holding a refreshable view; dragging it down at its
 * top, or up at its end, past a threshold calls the refresh listener, and a "loading" line shows
 * until onRefreshComplete(). Only the members the app calls.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	/** Which ends may be pulled. */
	public enum Mode {
		DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

		boolean allowsStart() {
			return this == PULL_FROM_START || this == BOTH;
		}

		boolean allowsEnd() {
			return this == PULL_FROM_END || this == BOTH;
		}
	}

	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	/** How far, in pixels, a drag must go to count as a pull. */
	private static final float PULL_DISTANCE = 120;

	private final T refreshableView;
	private final TextView header;
	private final TextView footer;
	private Mode mode = Mode.PULL_FROM_START;
	private OnRefreshListener<T> listener;
	private OnRefreshListener2<T> listener2;
	private boolean refreshing;
	private float downY;
	private boolean fromStart;
	private boolean fromEnd;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		header = loadingLine(context);
		footer = loadingLine(context);
		refreshableView = createRefreshableView(context, attrs);
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		addLoadingLines(header, footer);
	}

	/** Puts the loading lines above and below the refreshable view. */
	protected void addLoadingLines(View header, View footer) {
		addView(header, 0);
		addView(footer);
	}

	private static TextView loadingLine(Context context) {
		TextView t = new TextView(context);
		t.setGravity(Gravity.CENTER);
		t.setPadding(0, 16, 0, 16);
		t.setText("正在加载...");
		t.setVisibility(GONE);
		return t;
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** Whether the refreshable view shows its first line at the top. */
	protected abstract boolean isReadyForPullStart();

	/** Whether the refreshable view shows its last line at the bottom. */
	protected abstract boolean isReadyForPullEnd();

	public final T getRefreshableView() {
		return refreshableView;
	}

	public final void setMode(Mode mode) {
		this.mode = mode;
	}

	public final Mode getMode() {
		return mode;
	}

	/** The indicator arrows are not drawn here. */
	public void setShowIndicator(boolean showIndicator) {
	}

	public final void setOnRefreshListener(OnRefreshListener<T> listener) {
		this.listener = listener;
	}

	public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
		this.listener2 = listener;
	}

	public final boolean isRefreshing() {
		return refreshing;
	}

	/** Ends the refresh: the loading line goes. */
	public final void onRefreshComplete() {
		refreshing = false;
		header.setVisibility(GONE);
		footer.setVisibility(GONE);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
			fromStart = mode.allowsStart() && isReadyForPullStart();
			fromEnd = mode.allowsEnd() && isReadyForPullEnd();
			return false;
		}
		if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing) {
			// Nothing moves while dragging here; the library scrolls its header with the finger.
			float dy = ev.getY() - downY;
			return (fromStart && dy > 0) || (fromEnd && dy < 0);
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			return true;
		}
		if (ev.getActionMasked() == MotionEvent.ACTION_UP && !refreshing) {
			float dy = ev.getY() - downY;
			if (fromStart && dy >= PULL_DISTANCE) {
				pulled(true);
			} else if (fromEnd && -dy >= PULL_DISTANCE) {
				pulled(false);
			}
		}
		return true;
	}

	private void pulled(boolean start) {
		refreshing = true;
		(start ? header : footer).setVisibility(VISIBLE);
		// With both listeners set, this stub calls only OnRefreshListener2; the library calls only
		// OnRefreshListener.
		if (listener2 != null) {
			if (start) {
				listener2.onPullDownToRefresh(this);
			} else {
				listener2.onPullUpToRefresh(this);
			}
		} else if (listener != null) {
			listener.onRefresh(this);
		}
	}
}
