/*
 * Shows a fixed list of PetPage objects in a ViewPager, one page each, titled by the PetPage. Each
 * page's view is added to the container when the pager creates the page and removed when the pager
 * destroys it.
 */
package com.evrovel.twosearch;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 宠物搜索的分类页: one pager page per PetPage, titled with the page's animal.
 */
public class ChongwuSearchAdapter extends PagerAdapter {

	private ArrayList<PetPage> pages;

	public ChongwuSearchAdapter(ArrayList<PetPage> pages) {
		this.pages = pages;
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return pages.get(position).getTitle();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The same View object is used every time this page is created. destroyItem must therefore
		// remove it first, or addView would throw because the view still has a parent.
		View page = pages.get(position).getView();
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
