package com.evrovel.dog;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.ecommerce.activity.persenter.ImagePresenter;
import com.app.ecommerce.model.protocol.bean.DogAdvsDetail;
import com.evrovel.activity.H5AdvActivity;

import java.util.ArrayList;

/**
 * 首页顶部轮播广告: endless pages over the advertisements (page n shows advertisement n modulo their
 * number, so the pager can start in the middle and scroll both ways). A tapped advertisement opens
 * its page in H5AdvActivity, its address under DogAdapter.H5ADVNAME.
 */
public abstract class H5PageAdapter extends PagerAdapter {

	private ArrayList<DogAdvsDetail> advDetail;
	private Context context;
	private ImagePresenter imagePresenter;

	public H5PageAdapter(ArrayList<DogAdvsDetail> advDetail, Context context) {
		this.advDetail = advDetail;
		this.context = context;
		imagePresenter = new ImagePresenter(cn.evrovel.petapp.R.drawable.app_logo);
	}

	/** Opens the web page of the advertisement at that index in the subclass's own way. */
	public abstract void gotoWebActivity(int position);

	@Override
	public int getCount() {
		// An empty list gives no pages, so the modulo in instantiateItem never divides by zero.
		return advDetail.isEmpty() ? 0 : Integer.MAX_VALUE;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// With 3 advertisements, page 7 shows advertisement 1.
		final DogAdvsDetail adv = advDetail.get(position % advDetail.size());
		// A fresh view per page: the same advertisement may appear on many pages.
		ImageView page = new ImageView(context);
		page.setScaleType(ImageView.ScaleType.CENTER_CROP);
		imagePresenter.displayImageWithCacheable(adv.getImageUrl(), page);
		// The click opens the advertisement's page directly and does not go through
		// gotoWebActivity.
		page.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, H5AdvActivity.class);
				intent.putExtra(DogAdapter.H5ADVNAME, adv.getWebUrl());
				context.startActivity(intent);
			}
		});
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The page is dropped for good; coming back to it builds a new one.
		container.removeView((View) object);
	}
}
