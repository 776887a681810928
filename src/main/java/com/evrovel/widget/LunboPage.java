/*
 * Runs the carousel's timer as a Runnable on a main-thread Handler, which reposts itself every
 * INTERVAL milliseconds while mRunning is set and there is more than one page. Touches pause it: a
 * finger down removes the pending post, and lifting or cancelling restarts a full interval. A
 * page-change listener keeps the dots in step with the current page. Detaching from the window
 * removes any pending post.
 */
package com.evrovel.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * 轮播图：一个ViewPager加一排指示点，startLunbo之后每隔几秒翻到下一页，点一下页面告诉监听者当前是第几页
 */
public class LunboPage extends FrameLayout {

	/** 轮播间隔 */
	private static final long INTERVAL = 3000;

	/** 单击页面的监听 */
	public interface OnSingleTouchListener {
		/**
		 * currentPage is the pager's current index at the moment the finger lifts.
		 */
		void onSingleTouch(int currentPage);
	}

	private ViewPager mPager;
	private LinearLayout mPoints;
	/**
	 * Starts empty so the size checks work before setViewPagerViews is called.
	 */
	private ArrayList<View> mViews = new ArrayList<View>();
	private OnSingleTouchListener mListener;
	/**
	 * Uses the main looper, so mNext runs on the UI thread whichever thread calls startLunbo.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	/**
	 * True between startLunbo and endLunbo. Detaching removes the pending post but leaves this
	 * flag unchanged.
	 */
	private boolean mRunning;
	private float mDownX, mDownY;

	private final Runnable mNext = new Runnable() {
		@Override
		public void run() {
			// Stops reposting once stopped or when there are 0 or 1 pages. The modulo wraps
			// around: with 3 pages, index 2 moves to (2 + 1) % 3 = 0.
			if (mRunning && mViews.size() > 1) {
				mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mViews.size(), true);
				mHandler.postDelayed(this, INTERVAL);
			}
		}
	};

	public LunboPage(Context context) {
		this(context, null);
	}

	public LunboPage(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPager = new ViewPager(context);
		// Views created in code have no id, so the pager gets a generated one.
		mPager.setId(View.generateViewId());
		addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		mPoints = new LinearLayout(context);
		mPoints.setOrientation(LinearLayout.HORIZONTAL);
		addView(mPoints, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
		mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				setPointBackground(position);
			}
		});
	}

	/** 设置轮播的页面，并按页数画出指示点 */
	public void setViewPagerViews(ArrayList<View> views) {
		// A null list becomes an empty list, so the adapter and the tap check never see null.
		mViews = views == null ? new ArrayList<View>() : views;
		mPager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return mViews.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				View v = mViews.get(position);
				// Takes a page away from any parent still holding it, because addView throws for a
				// view that already has a parent.
				if (v.getParent() != null) {
					((ViewGroup) v.getParent()).removeView(v);
				}
				container.addView(v);
				return v;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		mPoints.removeAllViews();
		// 8 dp in pixels, so 16 px at density 2. Each dot is a square of that size, with half-size
		// margins on the left and right and a full-size margin above and below.
		int size = (int) (8 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < mViews.size(); i++) {
			View point = new View(getContext());
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
			lp.setMargins(size / 2, size, size / 2, size);
			mPoints.addView(point, lp);
		}
		// Lights the first dot.
		setPointBackground(0);
	}

	/** 第position个点亮起，其余变暗 */
	public void setPointBackground(int position) {
		for (int i = 0; i < mPoints.getChildCount(); i++) {
			// Redraws every dot: the one at position in the bright colour and the rest
			// translucent. A position out of range leaves every dot dim.
			GradientDrawable dot = new GradientDrawable();
			dot.setShape(GradientDrawable.OVAL);
			dot.setColor(i == position ? 0xffff781c : 0x99ffffff);
			mPoints.getChildAt(i).setBackground(dot);
		}
	}

	/** 当前显示的页 */
	public int getCurrentPage() {
		return mPager.getCurrentItem();
	}

	public void setOnSingleTouchListener(OnSingleTouchListener listener) {
		mListener = listener;
	}

	/** 开始自动轮播 */
	public void startLunbo() {
		if (!mRunning) {
			// The guard stops repeated calls from queuing mNext twice, which would turn pages
			// twice as often.
			mRunning = true;
			mHandler.postDelayed(mNext, INTERVAL);
		}
	}

	/** 停止自动轮播 */
	public void endLunbo() {
		mRunning = false;
		mHandler.removeCallbacks(mNext);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// 10 dp in pixels. Moving less than this on both axes between down and up counts as a tap.
		int slop = (int) (10 * getResources().getDisplayMetrics().density);
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = ev.getX();
			mDownY = ev.getY();
			// Auto paging pauses while a finger is down.
			mHandler.removeCallbacks(mNext);
			break;
		case MotionEvent.ACTION_UP:
			if (mListener != null && !mViews.isEmpty() && Math.abs(ev.getX() - mDownX) < slop
					&& Math.abs(ev.getY() - mDownY) < slop) {
				mListener.onSingleTouch(mPager.getCurrentItem());
			}
			// fall through: the timer goes on after the finger leaves
		case MotionEvent.ACTION_CANCEL:
			// Restarts a full interval from the moment of lifting. Removing first keeps only one
			// mNext in the queue.
			if (mRunning) {
				mHandler.removeCallbacks(mNext);
				mHandler.postDelayed(mNext, INTERVAL);
			}
			break;
		default:
			break;
		}
		// Every event still goes on to the pager, so swipes keep working and the tap check only
		// observes.
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stops a queued page turn from running after the view has left the window.
		mHandler.removeCallbacks(mNext);
		super.onDetachedFromWindow();
	}
}
