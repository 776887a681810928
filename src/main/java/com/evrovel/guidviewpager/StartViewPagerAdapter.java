/*
 * Pages through a fixed list of ready-made views. Each page is the view at its position: it is
 * added to the pager when needed and removed when dropped, and the view itself serves as the
 * page's key.
 */
package com.evrovel.guidviewpager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * The guide's pages: one view each, from the list the widget fills.
 */
public class StartViewPagerAdapter extends PagerAdapter {

	private List<View> views;

	public StartViewPagerAdapter(List<View> views) {
		this.views = views;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// A view can have only one parent, so destroyItem has to remove it before the pager can
		// add the same position again.
		container.addView(views.get(position));
		return views.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
