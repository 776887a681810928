package com.app.ecommerce.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 帖子的图片九宫格: sits inside a list row, so it measures itself as tall as all its rows instead
 * of scrolling on its own.
 */
public class FeedImageGridview extends GridView {

	public FeedImageGridview(Context context) {
		super(context);
	}

	public FeedImageGridview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FeedImageGridview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// An AT_MOST spec this large makes GridView measure every row. The shift by 2 keeps the
		// size clear of the top two bits, which hold the spec's mode.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
