/*
 * Lists the image-and-text items of a pet detail screen. Each image is scaled to the screen width
 * while keeping the item's width-to-height ratio. getCount sets noData when the list is null or
 * empty, and getView then returns a single text row. When the details flag is set, the first two
 * images can open their web link in WebToActivity through this adapter's onClick, which reads the
 * link from the image view's tag.
 */
package com.evrovel.petdetial;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.ImagePresenter;
import com.app.ecommerce.model.protocol.bean.PetDetilsItem;
import com.evrovel.activity.WebToActivity;
import com.evrovel.bean.Details;

import java.util.ArrayList;

/**
 * 此adapter是专门处理宠物详情页面得图文混排
 * 
 */
public class PetDetialInfoListAdapter extends BaseAdapter implements
		OnClickListener {

	private ArrayList<PetDetilsItem> listB = null;

	private ImagePresenter imagerPresenter = null;
	private boolean noData = false;
	/**
	 * Copied from the details at construction. It enables links on the first two rows only.
	 */
	private boolean flag = false;

	/**
	 * Screen width in pixels, used as the target width of every image. It stays 0 if reading the
	 * display metrics throws.
	 */
	private int mWidth = 0;
	private Context context;
	public PetDetialInfoListAdapter(Context context,Details details) {
		try {
			DisplayMetrics dm = context.getResources().getDisplayMetrics();
			mWidth = dm.widthPixels;
		} catch (Exception e) {
		}
		this.context = context;
		// Fails construction on null details, so listB and flag always come from a real object.
		if (details==null) {
			throw new IllegalArgumentException("details数据不能为null");
		}
		listB = details.getmList();
		flag = details.isFlag();
		if (imagerPresenter == null) {
			imagerPresenter = new ImagePresenter(-1);
		}
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		View convertView = null;
		// noData is set only in getCount, from whether the list is currently empty.
		if (noData) {
			TextView tv = new TextView(parent.getContext());
			tv.setText("暂无数据(no Data)");
			convertView = tv;
		} else {
			ViewHolder viewHolder = null;
			if (view == null || !(view.getTag() instanceof ViewHolder)) {
				view = LayoutInflater.from(context).inflate(R.layout.list_item_catdetial_img, null);
				viewHolder = new ViewHolder(view);
				view.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) view.getTag();
			}
			// 根据下标获取具体的数据
			PetDetilsItem data = listB.get(position);
			if (flag) {
				// Only rows 0 and 1 with a non-empty web URL get a link. The URL is stored as the
				// view's tag for onClick to read.
				if ((position == 0 || position == 1)
						&& !TextUtils.isEmpty(data.getWebUrl())) {
					viewHolder.img_deltil_dog_info.setTag(data.getWebUrl());
					viewHolder.img_deltil_dog_info
							.setOnClickListener(this);
				} else {
					// recycled rows must not keep a link from another position
					viewHolder.img_deltil_dog_info
					.setOnClickListener(null);
				}
			}else{
				viewHolder.img_deltil_dog_info
				.setOnClickListener(null);
			}
			// The cast assumes the image's parent in the row layout is a LinearLayout. The
			// parameters are resized and recentred on each bind.
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) viewHolder.img_deltil_dog_info
					.getLayoutParams();
			lp = getLp(lp, data);
			lp.gravity = Gravity.CENTER_HORIZONTAL;
			viewHolder.img_deltil_dog_info.setLayoutParams(lp);
			viewHolder.img_deltil_dog_info.setScaleType(ScaleType.FIT_CENTER);
			imagerPresenter.displayImageWithCacheable(data.getImageUrl(),
					viewHolder.img_deltil_dog_info);
			// Rows without text hide the text view so it takes no space. Visibility is reset each
			// bind for recycled rows.
			if (TextUtils.isEmpty(data.getText())) {
				viewHolder.tv_details_content.setVisibility(View.GONE);
			} else {
				viewHolder.tv_details_content.setVisibility(View.VISIBLE);
				viewHolder.tv_details_content.setText(data.getText());
			}
			convertView = view;
		}

		return (convertView);
	}

	private LinearLayout.LayoutParams getLp(LinearLayout.LayoutParams lp,
			PetDetilsItem data) {
		// Width and height arrive as strings. Non-numeric or null values make parseInt throw
		// NumberFormatException here.
		int w = Integer.parseInt(data.getWidth());
		int h = Integer.parseInt(data.getHeight());
		// A zero width gives a square image the size of the screen width, which avoids dividing by
		// zero below.
		if (w == 0) {
			w = mWidth;
			h = w;
			System.out.println("后台返回的图片宽度为0");
		} else {
			// The height is scaled by the same factor as the width, in int arithmetic. For
			// example, with mWidth 1080, width 540 and height 300, the result is 1080*300/540 =
			// 600. With width 500 and height 333, it is 719.
			h = (int) (mWidth * h / w + 0.5);
			w = mWidth;
		}
		lp.width = w;
		lp.height = h;
		return lp;
	}

	@Override
	public int getCount() {
		// A null or empty list still reports one row so getView can show the no-data text. This
		// count also decides noData for getView.
		int lenth = 1;
		if (listB == null) {
			noData = true;
		} else {
			if (listB.size() == 0) {
				noData = true;
			} else {
				noData = false;
				lenth = listB.size();
			}
		}
		return (lenth);
	}

	@Override
	public PetDetilsItem getItem(int arg0) {

		return (listB.get(arg0));
	}

	@Override
	public long getItemId(int arg0) {
		return (arg0);
	}

	public class ViewHolder {
		private ImageView img_deltil_dog_info;
		private TextView tv_details_content;

		public ViewHolder(View v) {
			img_deltil_dog_info = (ImageView) v
					.findViewById(R.id.img_deltil_dog_info);
			tv_details_content = (TextView) v
					.findViewById(R.id.tv_details_content);
		}
	}

	@Override
	public void onClick(View v) {
		// The tag is the URL set in getView. An empty or missing tag starts nothing.
		String url = (String) v.getTag();
		if(!TextUtils.isEmpty(url)){
			Intent intent = new Intent(context,WebToActivity.class);
			intent.putExtra("url", url);
			context.startActivity(intent);
		}
	}
}
