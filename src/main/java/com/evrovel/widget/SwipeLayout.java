package com.evrovel.widget;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 侧滑删除控件: a row of two children, the buttons behind (the first child, at the right end) and
 * the row's face (the second). Dragging the face to the left uncovers the buttons; let go past
 * half way it opens, else it closes again.
 */
public class SwipeLayout extends FrameLayout {

	/** Told as the face moves: starts to open, open, starts to close, closed, and each step. */
	public interface OnSwipingListener {
		void onStartOpen(SwipeLayout layout);

		void onOpen(SwipeLayout layout);

		void onStartClose(SwipeLayout layout);

		void onClose(SwipeLayout layout);

		void onSwiping(SwipeLayout layout);
	}

	private enum Status {
		CLOSE, OPEN, SWIPING
	}

	private ViewDragHelper dragHelper;
	private View backView;
	private View surfaceView;
	private Status status = Status.CLOSE;
	private OnSwipingListener onSwipingListener;

	public SwipeLayout(Context context) {
		this(context, null);
	}

	public SwipeLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		dragHelper = ViewDragHelper.create(this, callback);
	}

	public void setOnSwipingListener(OnSwipingListener onSwipingListener) {
		this.onSwipingListener = onSwipingListener;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Child order is the contract: first child behind, second the face. With fewer children
		// getChildAt gives null, and slideTo then does nothing.
		backView = getChildAt(0);
		surfaceView = getChildAt(1);
	}

	/** How far the face moves: the width of the buttons behind it. */
	private int range() {
		// Zero without a back view, so clamping pins the face at 0.
		return backView == null ? 0 : backView.getMeasuredWidth();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// a new layout puts the face back at the start: an open row stays open
		if (status == Status.OPEN && surfaceView != null) {
			// super.onLayout puts the face back at left 0, so an open row is shifted left again by
			// the full range.
			surfaceView.offsetLeftAndRight(-range());
		}
	}

	public void open(boolean smooth) {
		slideTo(-range(), smooth);
	}

	public void close(boolean smooth) {
		slideTo(0, smooth);
	}

	private void slideTo(int left, boolean smooth) {
		if (surfaceView == null) {
			return;
		}
		// smoothSlideViewTo answers true while motion remains, which computeScroll then drives
		// frame by frame. Otherwise the face jumps at once, and no helper callback fires, so
		// dispatchSwipe is called by hand.
		if (smooth && dragHelper.smoothSlideViewTo(surfaceView, left, 0)) {
			ViewCompat.postInvalidateOnAnimation(this);
		} else {
			surfaceView.offsetLeftAndRight(left - surfaceView.getLeft());
			dispatchSwipe(left);
		}
	}

	private void dispatchSwipe(int left) {
		Status last = status;
		// Only the two ends count as settled. With range 120, left 0 is CLOSE, -120 OPEN and -60
		// SWIPING. With range 0, left 0 is CLOSE.
		status = left == 0 ? Status.CLOSE : left == -range() ? Status.OPEN : Status.SWIPING;
		if (onSwipingListener == null) {
			return;
		}
		// onSwiping comes on every position, even without a status change; the other four only on
		// a change.
		onSwipingListener.onSwiping(this);
		if (last == status) {
			return;
		}
		if (status == Status.CLOSE) {
			onSwipingListener.onClose(this);
		} else if (status == Status.OPEN) {
			onSwipingListener.onOpen(this);
		} else if (last == Status.CLOSE) {
			onSwipingListener.onStartOpen(this);
		} else {
			onSwipingListener.onStartClose(this);
		}
	}

	@Override
	public void computeScroll() {
		// Each call moves one step; re-posting keeps computeScroll running until the helper says
		// the settle is done.
		if (dragHelper.continueSettling(true)) {
			ViewCompat.postInvalidateOnAnimation(this);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return dragHelper.shouldInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		dragHelper.processTouchEvent(event);
		// Returning true keeps the moves and the up after a down coming here, which the helper
		// needs to drag.
		return true;
	}

	private final ViewDragHelper.Callback callback = new ViewDragHelper.Callback() {
		@Override
		public boolean tryCaptureView(View child, int pointerId) {
			return child == surfaceView;
		}

		@Override
		public int getViewHorizontalDragRange(View child) {
			return range();
		}

		@Override
		public int clampViewPositionHorizontal(View child, int left, int dx) {
			// Holds left within [-range, 0]. With range 120, 30 becomes 0 and -200 becomes -120.
			return Math.max(-range(), Math.min(0, left));
		}

		@Override
		public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
			dispatchSwipe(left);
			invalidate();
		}

		@Override
		public void onViewReleased(View releasedChild, float xvel, float yvel) {
			// Any leftward fling opens and any rightward fling closes. Only at zero velocity does
			// position decide: with range 120, left -61 opens and -60 closes. The half uses
			// integer division, so range 121 gives -60.
			boolean open = xvel < 0 || (xvel == 0 && releasedChild.getLeft() < -range() / 2);
			if (dragHelper.settleCapturedViewAt(open ? -range() : 0, 0)) {
				ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
			}
		}
	};
}
