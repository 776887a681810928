/*
 * Reports each new vertical scroll position to a single listener, after ScrollView has handled the
 * change.
 */
package com.evrovel.petdetial;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 能告诉外面滚动到哪里的ScrollView，宠物详情用它决定悬浮的选项栏何时出现
 */
public class SuspensionScrollView extends ScrollView {

	/** 滚动的监听 */
	public interface OnScrollListener {
		void onScroll(int scrollY);
	}

	/**
	 * There is only one listener: a later set replaces it, and null turns reporting off.
	 */
	private OnScrollListener onScrollListener;

	public SuspensionScrollView(Context context) {
		super(context);
	}

	public SuspensionScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SuspensionScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setOnScrollListener(OnScrollListener onScrollListener) {
		this.onScrollListener = onScrollListener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// With no listener set, it scrolls like a plain ScrollView; only the new top offset t is
		// passed on, not the horizontal or old values.
		if (onScrollListener != null) {
			onScrollListener.onScroll(t);
		}
	}
}
