/*
 * A ViewGroup that flows one TagView per tag from left to right, wrapping to a new row when the
 * next tag would pass the right edge. Rows and neighbouring tags are separated by 8dp. onMeasure
 * and onLayout run the same wrapping rule, so the measured height matches what is placed. Each
 * TagView carries its Tag as the view tag, which onClick reads back for the listener.
 */
package com.app.ecommerce.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签列表: lays its tags out in rows, left to right, starting a new row where one is full; a tap on a
 * tag is handed to the OnTagClickListener with the tag's view and the tag.
 */
public class TagListView extends ViewGroup implements View.OnClickListener {

	public interface OnTagClickListener {
		void onTagClick(TagView tagView, Tag tag);
	}

	private final List<Tag> mTags = new ArrayList<Tag>();
	private OnTagClickListener mOnTagClickListener;
	/**
	 * The gap between tags in a row and between rows, 8dp in pixels.
	 */
	private final int mSpacing;

	public TagListView(Context context) {
		this(context, null);
	}

	public TagListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mSpacing = (int) (8 * getResources().getDisplayMetrics().density);
	}

	/** Shows these tags in place of the ones shown before. */
	public void setTags(List<Tag> tags) {
		removeAllViews();
		mTags.clear();
		for (Tag tag : tags) {
			TagView view = new TagView(getContext());
			view.setTag(tag);
			view.setOnClickListener(this);
			addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			mTags.add(tag);
		}
	}

	public void setOnTagClickListener(OnTagClickListener listener) {
		mOnTagClickListener = listener;
	}

	@Override
	public void onClick(View v) {
		if (mOnTagClickListener != null) {
			mOnTagClickListener.onTagClick((TagView) v, (Tag) v.getTag());
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
		boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
		int inner = maxWidth - getPaddingLeft() - getPaddingRight();
		// x is the left edge of the next tag within the inner width, and it includes a trailing
		// gap after each tag.
		int x = 0, y = 0, rowHeight = 0, widest = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.measure(MeasureSpec.makeMeasureSpec(bounded ? inner : 0, bounded ? MeasureSpec.AT_MOST
					: MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			// Example with an inner width of 300, a gap of 8 and tags 120 wide: the first ends
			// with x=128, the second fits (248 ≤ 300) and leaves x=256, and the third would end at
			// 376, so it wraps. x > 0 means a tag wider than the row still takes a row of its own
			// instead of leaving an empty one.
			if (bounded && x > 0 && x + child.getMeasuredWidth() > inner) {
				x = 0;
				y += rowHeight + mSpacing;
				rowHeight = 0;
			}
			x += child.getMeasuredWidth() + mSpacing;
			// The trailing gap is subtracted so that the widest row's width ends at its last tag.
			widest = Math.max(widest, x - mSpacing);
			rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
		}
		// An exact width is kept; otherwise the view is as wide as its widest row plus padding.
		int width = bounded && MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? maxWidth
				: widest + getPaddingLeft() + getPaddingRight();
		setMeasuredDimension(width, resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// inner here is the right limit measured from the view's left, so starting x at the left
		// padding gives the same wrap points as in onMeasure.
		int inner = r - l - getPaddingRight();
		int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int w = child.getMeasuredWidth();
			// x > the left padding mirrors the x > 0 check in onMeasure, so the first tag of a row
			// never wraps.
			if (x > getPaddingLeft() && x + w > inner) {
				x = getPaddingLeft();
				y += rowHeight + mSpacing;
				rowHeight = 0;
			}
			child.layout(x, y, x + w, y + child.getMeasuredHeight());
			x += w + mSpacing;
			rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
		}
	}
}
