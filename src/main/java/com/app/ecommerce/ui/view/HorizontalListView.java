/*
 * A minimal AdapterView that creates one child for every adapter item, not only the visible ones,
 * and lays them out in a single row. fillChildren rebuilds the children only after a data change;
 * onMeasure and onLayout both call it. onLayout then places the children from mScrollX. A
 * GestureDetector fed from dispatchTouchEvent turns drags into scrollTo calls and taps into tapAt.
 */
package com.app.ecommerce.ui.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * 横向列表: the adapter's items side by side in one row, each as wide as it wants and as tall as the
 * list; dragged sideways when they are wider than the list. A tap on an item selects it
 * (OnItemSelectedListener) and clicks it (OnItemClickListener); the item's own views still get the
 * tap too.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

	private ListAdapter mAdapter;
	/**
	 * Pixels the row is shifted left. scrollTo keeps it between 0 and the content width minus the
	 * inner width.
	 */
	private int mScrollX = 0;
	/**
	 * The adapter position of the selected item; it equals the child index because every item has
	 * a child.
	 */
	private int mSelected = INVALID_POSITION;
	/**
	 * Set by the observer and by setAdapter so that the next fillChildren rebuilds the children
	 * even when the count is unchanged.
	 */
	private boolean mDataChanged = false;
	private final GestureDetector mGesture;

	/**
	 * Both callbacks only mark the data dirty and request a layout; the children are rebuilt later
	 * inside the layout pass.
	 */
	private final DataSetObserver mObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			mDataChanged = true;
			requestLayout();
		}

		@Override
		public void onInvalidated() {
			mDataChanged = true;
			requestLayout();
		}
	};

	public HorizontalListView(Context context) {
		this(context, null);
	}

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// Returning true on down lets the detector go on to report scrolls and taps for
				// the same gesture.
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
				// distanceX is the previous x minus the current x, so dragging left gives a
				// positive dx, raises mScrollX and moves the items left.
				scrollBy((int) dx);
				return true;
			}

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				tapAt((int) e.getX(), (int) e.getY());
				return true;
			}
		});
	}

	@Override
	public ListAdapter getAdapter() {
		return mAdapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (mAdapter != null) {
			mAdapter.unregisterDataSetObserver(mObserver);
		}
		mAdapter = adapter;
		if (mAdapter != null) {
			mAdapter.registerDataSetObserver(mObserver);
		}
		// A new adapter starts unscrolled with nothing selected.
		mScrollX = 0;
		mSelected = INVALID_POSITION;
		mDataChanged = true;
		requestLayout();
	}

	@Override
	public View getSelectedView() {
		int i = mSelected - getFirstVisiblePosition();
		return i >= 0 && i < getChildCount() ? getChildAt(i) : null;
	}

	@Override
	public void setSelection(int position) {
		mSelected = position;
	}

	@Override
	public int getSelectedItemPosition() {
		return mSelected;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// When the height is not fixed, the list is as tall as its tallest child measured
		// unconstrained, plus padding. This needs the children to exist already, hence
		// fillChildren here.
		if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
			fillChildren();
			int height = 0;
			for (int i = 0; i < getChildCount(); i++) {
				height = Math.max(height, getChildAt(i).getMeasuredHeight());
			}
			setMeasuredDimension(getMeasuredWidth(), height + getPaddingTop() + getPaddingBottom());
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		fillChildren();
		int height = bottom - top - getPaddingTop() - getPaddingBottom();
		// The first child starts at the left padding minus the scroll offset; each next child
		// starts where the previous one ended.
		int x = getPaddingLeft() - mScrollX;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Children are remeasured with the list's inner height as exact, so every item is as
			// tall as the list, whatever fillChildren measured.
			child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
					MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
			child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + height);
			x += child.getMeasuredWidth();
		}
	}

	/** Makes one child per adapter item when the data changed (the rows of a tab bar are few). */
	private void fillChildren() {
		// The children are kept only while the data is clean and their count still matches the
		// adapter's, which is 0 with no adapter.
		if (!mDataChanged && getChildCount() == (mAdapter == null ? 0 : mAdapter.getCount())) {
			return;
		}
		mDataChanged = false;
		View[] old = new View[getChildCount()];
		for (int i = 0; i < old.length; i++) {
			old[i] = getChildAt(i);
		}
		removeAllViewsInLayout();
		int count = mAdapter == null ? 0 : mAdapter.getCount();
		for (int i = 0; i < count; i++) {
			// The old child at the same index is handed back to the adapter as convertView for
			// reuse.
			View child = mAdapter.getView(i, i < old.length ? old[i] : null, this);
			LayoutParams params = child.getLayoutParams();
			if (params == null) {
				params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
			}
			addViewInLayout(child, -1, params, true);
			child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		}
	}

	private void scrollBy(int dx) {
		scrollTo(mScrollX + dx);
	}

	/** Scrolls the row so that it starts x pixels in, held between its start and its end. */
	public void scrollTo(int x) {
		int content = 0;
		for (int i = 0; i < getChildCount(); i++) {
			content += getChildAt(i).getMeasuredWidth();
		}
		// With children 100, 150 and 200 wide and an inner width of 300, max = 450-300 = 150.
		// scrollTo(200) then stores 150 and scrollTo(-10) stores 0.
		int max = Math.max(0, content - (getWidth() - getPaddingLeft() - getPaddingRight()));
		mScrollX = Math.max(0, Math.min(max, x));
		// Child positions are applied only in onLayout, so a new layout pass is what moves the
		// items.
		requestLayout();
	}

	/** Selects and clicks the item under the point. */
	private void tapAt(int x, int y) {
		Rect r = new Rect();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.getHitRect(r);
			if (r.contains(x, y)) {
				long id = mAdapter.getItemId(i);
				// The selected listener fires only when the tapped item differs from the current
				// selection; the click below fires on every tap.
				if (getOnItemSelectedListener() != null && mSelected != i) {
					mSelected = i;
					getOnItemSelectedListener().onItemSelected(this, child, i, id);
				}
				mSelected = i;
				performItemClick(child, i, id);
				return;
			}
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Children get the event first; the detector always sees it too, so a drag that starts on
		// an item still scrolls the list.
		boolean handled = super.dispatchTouchEvent(ev);
		return mGesture.onTouchEvent(ev) || handled;
	}
}
