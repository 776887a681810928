package com.app.ecommerce.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 分页标签条: one tab per page of the ViewPager, titled with the adapter's page titles, the tabs
 * sharing the width; a tapped tab shows its page, and the tab of the page shown is marked by its
 * text colour and a line under it.
 */
public class PagerTab extends LinearLayout {

	private ViewPager pager;
	/**
	 * Both are 0 until setTabBackground is called, which makes the tab backgrounds transparent.
	 */
	private int pressedColor;
	private int normalColor;
	private int selectedTextColor = 0xff000000;
	private int textColor = 0xff888888;
	private final Paint indicator = new Paint();

	public PagerTab(Context context) {
		super(context);
		init();
	}

	public PagerTab(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setOrientation(HORIZONTAL);
		setWillNotDraw(false);
		indicator.setColor(0xffff0000);
	}

	/** Makes one tab per page of the pager, whose adapter must be set. */
	public void setViewPager(ViewPager viewPager) {
		pager = viewPager;
		removeAllViews();
		// The page count is read here only; pages added later get no tab until setViewPager is
		// called again.
		for (int i = 0; i < pager.getAdapter().getCount(); i++) {
			final int page = i;
			TextView tab = new TextView(getContext());
			tab.setText(pager.getAdapter().getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					pager.setCurrentItem(page);
				}
			});
			// Width 0 with weight 1 gives every tab an equal share of the width.
			addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		}
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				updateTabs();
			}
		});
		updateTabs();
	}

	/** The tabs' background while pressed and otherwise. */
	public void setTabBackground(int pressed, int normal) {
		pressedColor = pressed;
		normalColor = normal;
		updateTabs();
	}

	/** The text colour of the tab of the page shown, and of the others. */
	public void setTabTextColor(int selected, int normal) {
		selectedTextColor = selected;
		textColor = normal;
		updateTabs();
	}

	/** The colour of the line under the tab of the page shown. */
	public void setIndicatorColor(int color) {
		indicator.setColor(color);
		invalidate();
	}

	private void updateTabs() {
		// -1 before a pager is set, so no tab is marked.
		int current = pager == null ? -1 : pager.getCurrentItem();
		for (int i = 0; i < getChildCount(); i++) {
			TextView tab = (TextView) getChildAt(i);
			tab.setTextColor(i == current ? selectedTextColor : textColor);
			tab.setSelected(i == current);
			// Each tab gets its own drawable, since a single drawable instance should not be the
			// background of several views.
			StateListDrawable background = new StateListDrawable();
			background.addState(new int[] { android.R.attr.state_pressed }, new ColorDrawable(pressedColor));
			background.addState(new int[0], new ColorDrawable(normalColor));
			tab.setBackgroundDrawable(background);
		}
		invalidate();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		// Draws no line when the current page has no tab.
		if (pager == null || pager.getCurrentItem() >= getChildCount()) {
			return;
		}
		View tab = getChildAt(pager.getCurrentItem());
		// 3dp tall, e.g. 9 px at density 3; the line spans the tab's full width at the bottom of
		// the strip.
		float height = 3 * getResources().getDisplayMetrics().density;
		canvas.drawRect(tab.getLeft(), getHeight() - height, tab.getRight(), getHeight(), indicator);
	}
}
