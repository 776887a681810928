package com.app.ecommerce.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 一组现成的页面: shows the views it is handed, one a page; a tap on a page asks the subclass for
 * its detail through loadDetail with the page's index.
 */
public abstract class MyPagerAdapter extends PagerAdapter {

	/**
	 * One view per page, reused each time the page is made again.
	 */
	private ArrayList<View> views;

	public MyPagerAdapter(ArrayList<View> views) {
		this.views = views;
	}

	/** A page was tapped. */
	public abstract void loadDetail(int position);

	@Override
	public int getCount() {
		return views == null ? 0 : views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The page view itself is the key that instantiateItem returns.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		View page = views.get(position);
		// A view can have one parent only, and addView throws if it still has one. So it is taken
		// out of any old container first.
		if (page.getParent() != null) {
			((ViewGroup) page.getParent()).removeView(page);
		}
		// Replaced on each instantiate, so the tap reports the index the page is shown at now.
		page.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadDetail(position);
			}
		});
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
