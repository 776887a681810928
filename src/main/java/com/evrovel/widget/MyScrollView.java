package com.evrovel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 个人中心的滚动视图: the user centre's page scroller, whose touches the page also watches to stretch
 * its header.
 */
public class MyScrollView extends ScrollView {

	public MyScrollView(Context context) {
		super(context);
	}

	/**
	 * Inflation from layout files uses the two-argument constructor; all three only pass through
	 * to ScrollView.
	 */
	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
