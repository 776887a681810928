/*
 * Pages a ViewPager over ready-made ImageViews, one per carousel entry. The page count comes from
 * homeDataTopBs, while each page is the ImageView at the same index, so imageviews needs at least
 * as many entries. Each page's view is its own key, which is why isViewFromObject compares by
 * identity.
 */
package com.evrovel.goodselect;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.ecommerce.model.protocol.bean.GoodSelectScrollB;

import java.util.ArrayList;

public class HomeAdvertAdapter extends PagerAdapter {

	private Context context = null;
	private ArrayList<ImageView> imageviews = null;
	private ArrayList<GoodSelectScrollB> homeDataTopBs = null;

	public HomeAdvertAdapter(Context context, ArrayList<ImageView> imageviews,
			ArrayList<GoodSelectScrollB> homeDataTopBs) {
		this.context = context;
		this.imageviews = imageviews;
		this.homeDataTopBs = homeDataTopBs;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public int getCount() {
		return homeDataTopBs.size();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(imageviews.get(position));
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		container.addView(imageviews.get(position));
		return imageviews.get(position);
	}

}
