/*
 * Pager adapter that shows one page per SelectImageItem. The constructor inflates every page view
 * up front, and instantiateItem binds a page's bitmap from SelectPhotoBtimp.tempSelectBitmap at
 * the same position, not from bitmapBean, so the two lists must stay aligned. Because
 * getItemPosition returns POSITION_NONE, the pager rebuilds every page after notifyDataSetChanged.
 */
package com.evrovel.shoppingpublish;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.evrovel.petapp.R;

import com.app.ecommerce.model.bean.SelectImageItem;
import com.app.ecommerce.util.SelectPhotoBtimp;

import java.util.ArrayList;

public abstract class ShoppingPageAdapter extends PagerAdapter {

	private boolean shape;
	/**
	 * Only stored and returned; -1 means nothing is selected.
	 */
	private int selectedPosition = -1;
	private ArrayList<View> views;

	private Context context = null;
	// 待添加的图片集合
	private ArrayList<SelectImageItem> bitmapBean;

	public ShoppingPageAdapter(Context context,
			ArrayList<SelectImageItem> bitmapBean) {
		this.context = context;
		this.bitmapBean = bitmapBean;
		// The page views are created once. If bitmapBean grows afterwards, getCount exceeds the
		// number of views and views.get throws.
		views = new ArrayList<View>();
		for (int i = 0; i < bitmapBean.size(); i++) {
			RelativeLayout view = (RelativeLayout) View.inflate(context,
					R.layout.shoppublish_viewpageiterm, null);
			views.add(view);
		}

	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	@Override
	public int getCount() {
		return bitmapBean.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {

		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getItemPosition(Object object) {
		return PagerAdapter.POSITION_NONE;
	}

	@SuppressLint("NewApi")
	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		RelativeLayout view = (RelativeLayout) views.get(position);
		ImageView pager = (ImageView) view.getChildAt(0);
		pager.setImageBitmap( SelectPhotoBtimp.tempSelectBitmap.get(position)
				.getBitmap());
		container.addView(view);

		return view;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

}
