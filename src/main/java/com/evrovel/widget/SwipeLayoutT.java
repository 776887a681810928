/*
 * Slides a row sideways to uncover a button strip laid out just past its right edge. Touches reach
 * the children until a horizontal move passes the touch slop. The layout then takes the gesture
 * and shifts every child by one clamped translation. A release snaps the row open or shut; a
 * release without a drag closes an open row or reports a tap. Opening registers the row with the
 * SwipeLayoutManager singleton, and a new drag asks it whether another row must be closed first.
 */
package com.evrovel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 侧滑条目：the first child is the row, the second its buttons, kept to the right of the row until
 * the row is swiped left. Only one row is open at a time (SwipeLayoutManager); a tap on the row
 * tells the OnSwipeLayoutClickListener.
 */
public class SwipeLayoutT extends FrameLayout {

	public interface OnSwipeLayoutClickListener {
		void onItemClick();
	}

	private OnSwipeLayoutClickListener clickListener;
	private final int touchSlop;
	private float downX;
	private float downY;
	/**
	 * Translation at ACTION_DOWN, so a drag on an already open row continues from its open
	 * position.
	 */
	private float startOffset;
	private boolean dragging;

	public SwipeLayoutT(Context context) {
		this(context, null);
	}

	public SwipeLayoutT(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setOnSwipeLayoutClickListener(OnSwipeLayoutClickListener listener) {
		this.clickListener = listener;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (getChildCount() > 1) {
			View menu = getChildAt(1);
			int width = right - left;
			// A 1080-px row with a 240-px strip puts the strip at 1080 to 1320, hidden until the
			// children are translated left.
			menu.layout(width, 0, width + menu.getMeasuredWidth(), bottom - top);
		}
	}

	private int menuWidth() {
		return getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
	}

	private void setOffset(float offset) {
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setTranslationX(offset);
		}
	}

	private boolean isOpen() {
		return getChildCount() > 0 && getChildAt(0).getTranslationX() != 0;
	}

	private void open() {
		SwipeLayoutManager.getInstance().setOpenSwipeLayout(this);
		setOffset(-menuWidth());
	}

	public void close() {
		setOffset(0);
		// this row was the open one
		if (!SwipeLayoutManager.getInstance().isShouldSwipe(null)
				&& SwipeLayoutManager.getInstance().isShouldSwipe(this)) {
			SwipeLayoutManager.getInstance().clearOpenSwipeLayout();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			downY = ev.getY();
			startOffset = getChildCount() > 0 ? getChildAt(0).getTranslationX() : 0;
			dragging = false;
			// Not intercepting the press lets the children still receive it and handle their own
			// clicks.
			return false;
		}
		if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
			float dx = ev.getX() - downX;
			// With a slop of 8, dx 20 and dy 5 start a drag, while dx 20 and dy 30 leave the
			// gesture to the parent's vertical scrolling.
			if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
				startDrag();
			}
		}
		return dragging;
	}

	/** Starts a swipe: another open row closes first. */
	private void startDrag() {
		dragging = true;
		if (!SwipeLayoutManager.getInstance().isShouldSwipe(this)) {
			SwipeLayoutManager.getInstance().closeSwipeLayout();
			SwipeLayoutManager.getInstance().clearOpenSwipeLayout();
		}
		getParent().requestDisallowInterceptTouchEvent(true);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			startOffset = getChildCount() > 0 ? getChildAt(0).getTranslationX() : 0;
			return true;
		case MotionEvent.ACTION_MOVE:
			if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
				startDrag();
			}
			if (dragging) {
				// With a 240-px strip open at -240, a move of +100 gives -140, and a move of +300
				// is clamped to 0.
				setOffset(Math.max(-menuWidth(), Math.min(0, startOffset + ev.getX() - downX)));
			}
			return true;
		case MotionEvent.ACTION_UP:
			if (!dragging) {
				if (isOpen()) {
					close();
				} else if (clickListener != null) {
					clickListener.onItemClick();
				}
			} else if (-getChildAt(0).getTranslationX() > menuWidth() / 2f) {
				open();
			} else {
				close();
			}
			dragging = false;
			return true;
		case MotionEvent.ACTION_CANCEL:
			if (dragging) {
				close();
			}
			dragging = false;
			return true;
		default:
			return true;
		}
	}
}
