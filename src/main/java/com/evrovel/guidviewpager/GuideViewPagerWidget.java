/*
 * Shows a four-image guide in a ViewPager with four indicator dots and a start button, and hands
 * the button click to the attached IGuideViewPagerWidgetView's toHome. onCreateContent finds the
 * views, builds one page per drawable and attaches the adapter, and addViewAction then wires the
 * page and click listeners. setWidgetView must supply the host before the button is clicked. The
 * page listener writes the current page to currentIndex, which the fling detector reads to cancel
 * leftward flings on the last page.
 */
package com.evrovel.guidviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.ui.BaseWidget;
import com.app.ecommerce.ui.IView;

import java.util.ArrayList;
import java.util.List;

public class GuideViewPagerWidget extends BaseWidget {

	/**
	 * One pager page is built per drawable, and the array length also decides which index counts
	 * as the last page, so it must match the four dots in point_view.
	 */
	private int[] imageResId = { R.drawable.splash_one, R.drawable.splash_two, R.drawable.splash_three, R.drawable.splash_four, };
	private List<View> mImageViews;
	private ViewPager viewPager = null;
	private Button btn_start_gohome = null;
	private IGuideViewPagerWidgetView iViewPagerWidgetView = null;
	private StartViewPagerAdapter startViewPagerAdapter = null;
	private ImageView imgViewPoint = null;
	/**
	 * Minimum horizontal travel, in pixels, for a fling on the last page to be consumed.
	 */
	private int flaggingWidth = 20;
	/**
	 * Indicator dots, indexed by page position.
	 */
	private ArrayList<View> point_view = null;
	/**
	 * Last selected page, written by the page listener and read by the fling listener.
	 */
	private int currentIndex;
	private LinearLayout ll_points;
	private GestureDetector gestureDetector;
	public GuideViewPagerWidget(Context context) {
		super(context);
	}

	public GuideViewPagerWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GuideViewPagerWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onCreateContent() {
		this.loadLayout(R.layout.widget_guideviewpager);
		viewPager = (ViewPager) findViewById(R.id.guide_view);
		btn_start_gohome = (Button) findViewById(R.id.btn_start_gohome);
		mImageViews = new ArrayList<View>();
		point_view = new ArrayList<View>();
		point_view.add(findViewById(R.id.view_point1_viewpager));
		point_view.add(findViewById(R.id.view_point2_viewpager));
		point_view.add(findViewById(R.id.view_point3_viewpager));
		point_view.add(findViewById(R.id.view_point4_viewpager));
		ll_points = (LinearLayout) findViewById(R.id.linrae_point);
		startViewPagerAdapter = new com.evrovel.guidviewpager.StartViewPagerAdapter(mImageViews);
		// Flings are detected over the whole widget, because every touch passes through
		// dispatchTouchEvent before it reaches the children.
		gestureDetector=new GestureDetector(new GuideViewTouch());
		// Fills mImageViews after the adapter has been given that list and before setAdapter
		// attaches the adapter to the pager.
		initData();
		viewPager.setAdapter(startViewPagerAdapter);
	}
	@Override
	public void setWidgetView(IView iview) {
		// Throws ClassCastException if the view does not implement IGuideViewPagerWidgetView; it
		// must be set before the start button is clicked, since onClick calls it.
		this.iViewPagerWidgetView = (IGuideViewPagerWidgetView) iview;
	}

	@Override
	protected void onAfterCreate() {

	}

	@Override
	protected void addViewAction() {
		// Relies on viewPager and btn_start_gohome having been found in onCreateContent.
		viewPager.setOnPageChangeListener(new MyPageChangeListener());
		btn_start_gohome.setOnClickListener(new MyOnClickListener());
	}

	@Override
	public Presenter getPresenter() {
		return null;
	}

	private void initData() {
		DisplayMetrics mDisplayMetrics = getResources().getDisplayMetrics();
		int h_screen = mDisplayMetrics.heightPixels;
		// The cast assumes ll_points sits inside a RelativeLayout.
		RelativeLayout.LayoutParams layoutParams = (android.widget.RelativeLayout.LayoutParams) ll_points.getLayoutParams();
		// Example: a 1920-pixel-tall screen gives a bottom margin of 480 pixels, lifting the dots
		// a quarter of the screen above the bottom.
		int bottomMargin = (int) (h_screen * 0.25);
		layoutParams.setMargins(100, 3, 100, bottomMargin);
		ll_points.setLayoutParams(layoutParams);
		
		LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		for (int i = 0; i < imageResId.length; i++) {
			// Each page is an ImageView that fills the pager; the drawable is set as its
			// background, so it stretches to the page size.
			imgViewPoint = new ImageView(viewPager.getContext());
			imgViewPoint.setLayoutParams(mParams);
			imgViewPoint.setBackgroundResource(imageResId[i]);
			mImageViews.add(imgViewPoint);
		}
	}

	private class MyPageChangeListener implements ViewPager.OnPageChangeListener {

		/**
		 * Starts at 0, so the first selection resets the first dot.
		 */
		private int oldposition = 0;

		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
			// position indexes point_view, so the pager must not have more pages than the four
			// dots.
			point_view.get(position).setBackgroundResource(com.ecommerce.R.drawable.home_point_focused);
			point_view.get(oldposition).setBackgroundResource(com.ecommerce.R.drawable.home_point_normal);
			oldposition = position;
			currentIndex = position;
			// With four images only position 3 shows the start button, and every other page hides
			// it.
			if (currentIndex == (imageResId.length - 1)) {
				btn_start_gohome.setVisibility(View.VISIBLE);
			} else {
				btn_start_gohome.setVisibility(View.GONE);
			}
		}
	}

	private class MyOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			iViewPagerWidgetView.toHome();
		}
	}

	@Override
	public boolean dispatchTouchEvent(android.view.MotionEvent ev) {
		// When onFling returns true, the event becomes ACTION_CANCEL before it is passed on, so
		// children such as the pager see a cancelled gesture instead of the fling's last event.
		if (gestureDetector.onTouchEvent(ev)) {
			ev.setAction(MotionEvent.ACTION_CANCEL); // 返回事件被销毁掉
		}
		return super.dispatchTouchEvent(ev);
	}

	private class GuideViewTouch extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			// 在最后一页向左横向滑动超过限定距离时消费该手势
			if(currentIndex==(imageResId.length - 1)){
				// Example: a fling from x=300 to x=250 with 10 pixels of vertical travel gives a
				// difference of 50. That is more than the vertical 10 and at least 20, so the
				// fling is consumed; a rightward fling gives a negative difference and returns
				// false.
				if(Math.abs(e1.getX() - e2.getX()) > Math.abs(e1.getY() - e2.getY()) && (e1.getX() - e2.getX() <= -flaggingWidth|| e1.getX() - e2.getX() >= flaggingWidth )){
					if(e1.getX() - e2.getX() >= flaggingWidth)
					{
						return true;
					}
				}
			}
			return false;
		}
	}
}
