/*
 * Feeds a list in which row 0 is a header holding a carousel and three picks, rows 1 to n show one
 * theme each, and the last row is a footer. All data is read from GoodSelectPresenter on every
 * call, and getCount returns 0 until the presenter has a result. Each theme row shows its first
 * advert image and a horizontal MallMarginHorListAdapter of goods. Clicks are forwarded to
 * IGoodSelecttView as web links or navigation calls. The shared holder field is reassigned in
 * getView before any binding helper reads it, so those helpers work only when called from there.
 */
package com.evrovel.goodselect;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.ImagePresenter;
import com.app.ecommerce.model.protocol.bean.GoodSelectResultB;
import com.app.ecommerce.model.protocol.bean.GoodSelectScrollB;
import com.app.ecommerce.ui.PaginationAdapter;
import com.app.ecommerce.ui.view.HorizontalListView;
import com.evrovel.activity.WebToActivity;
import com.evrovel.cku.ToastUtil;
import com.evrovel.widget.LunboPage;

import java.util.ArrayList;

public class GoodSelectAdapter extends PaginationAdapter<GoodSelectResultB> {

	private GoodSelectPresenter presenter;
	private IGoodSelecttView iview;
	/**
	 * Cleared after the header is bound, so a recycled header view is not bound again; it is set
	 * again when the header has to be inflated anew. A new adapter is built on every data load.
	 */
	private boolean isFristRef = true;
	/**
	 * Footer row most recently inflated by getView; getDiView returns it, and it stays null until
	 * the footer position is requested.
	 */
	private View view;
	private ArrayList<GoodSelectScrollB> carouselImage;
	private LunboPage mPager;
	private ArrayList<View> views;
	private ImagePresenter imagePresenter;
	/**
	 * Holder of the row being bound; initTodaySelectData, initMallMargin and initTodaySelect read
	 * this field rather than a parameter.
	 */
	private ViewHolder holder;
	private final int TYPE_TOP = 0;
	private final int TYPE_LIST = 1;

	public GoodSelectAdapter(ListView listView, IGoodSelecttView iview,
			GoodSelectPresenter presenter) {
		super(listView);
		this.iview = iview;
		this.presenter = presenter;
		imagePresenter = new ImagePresenter(-1);
	}

	@Override
	protected void firstPageData() {

	}

	@Override
	protected void nextPageData() {

	}

	@Override
	protected void visibleItems(int startPosition, int endPosition) {
	}

	@Override
	public int getCount() {
		if (presenter.getresult() == null) {
			return 0;
		} else {
			// One header row, one row per theme and one footer row; for example 10 themes give 12
			// rows, positions 0 to 11.
			return presenter.getSelectItemListB().size() + 2;
		}
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Only row 0 is the header; the footer position also reports TYPE_LIST, so a recycled
		// footer can be offered as converView for a theme row.
		if (position == 0) {
			return TYPE_TOP;
		} else {
			return TYPE_LIST;
		}
	}

	public View getDiView() {
		return view;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View converView, ViewGroup parent) {
		// Footer position, e.g. 11 for 10 themes; the footer is inflated anew on each call and
		// never tagged.
		if (position == presenter.getSelectItemListB().size() + 1) {
			view = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.footview_pullrefresh, null);
			// Shown only when the latest page had fewer items than a full page, e.g. 4 of 10,
			// meaning no further page follows; hidden after a full page.
			if (presenter.getSize() < presenter.getPageSize()) {
				view.setVisibility(View.VISIBLE);
			} else {
				view.setVisibility(View.GONE);
			}
			return view;
		} else {
			int type = getItemViewType(position);
			// A null tag marks a footer handed back for reuse, which cannot serve as a header or
			// theme row, so a fresh row is inflated.
			if (converView == null || converView.getTag() == null) {
				holder = new ViewHolder();
				switch (type) {
				case TYPE_TOP:
					// The header is inflated again here, so it must be bound again.
					isFristRef = true;
					converView = View.inflate(iview.getActivity(),
							R.layout.list_item_goodselect_top, null);
					mPager = (LunboPage) converView
							.findViewById(R.id.my_view_pager);
					mPager.setPointBackground(0);
					initTodaySelect(converView);
					break;
				case TYPE_LIST:
					converView = View.inflate(iview.getActivity(),
							R.layout.list_item_goodselect_list, null);
					holder.hlv_shopmargin = (HorizontalListView) converView
							.findViewById(R.id.hlv_shopmargin);
					holder.img_item_goodselect = (ImageView) converView
							.findViewById(R.id.img_item_goodselect);
					break;
				}
				converView.setTag(holder);
			} else {
				holder = (ViewHolder) converView.getTag();
			}

			switch (type) {
			case TYPE_TOP:
				// The header is bound once per inflation; a reused header keeps its pages and
				// images.
				if (!isFristRef) {
					break;
				}
				InitViewPagerData();
				initTodaySelectData();
				isFristRef = false;
				break;
			case TYPE_LIST:
				presenter.getSelectItemListB().size();
				// Theme rows start at position 1, so position - 1 indexes the theme list; only the
				// first advert of each theme is shown, so its advert list must not be empty.
				String urls = presenter.getSelectItemListB().get(position - 1)
						.getAdvertList().get(0).getAdvertImgurl();
				System.out.println("url" + urls);
				imagePresenter.displayImageWithCacheable(urls,
						holder.img_item_goodselect);
				// The listener reads the list again at click time, so it uses whatever theme sits
				// at position - 1 when tapped.
				holder.img_item_goodselect.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						iview.showWeb(presenter.getSelectItemListB().get(position-1)
								.getAdvertList().get(0).getAdvertJump());
					}
				});
				initMallMargin(position);
				break;
			}

		}
		return converView;
	}

	/**
	 * 加载商品横向列表
	 */
	private void initMallMargin(int position) {
		// A new horizontal adapter is built on every bind over the goods of theme position - 1; a
		// tapped item's URL goes straight to showWeb.
		MallMarginHorListAdapter adapter = new MallMarginHorListAdapter(
				iview.getActivity(), presenter.getSelectItemListB().get(
						position - 1)) {

			@Override
			public void loadPetDetails(int position, String url) {
				iview.showWeb(url);
			}
		};
		holder.hlv_shopmargin.setAdapter(adapter);
	}

	private void initTodaySelectData() {
		// Nothing is bound when the image list is empty; otherwise each slot has its own try, so
		// with two images slots 1 and 2 are bound and only the third lookup fails and is printed.
		if(presenter.getresult().getImageList().size()!=0){
		try {
			imagePresenter.displayImageWithCacheable(presenter.getresult()
					.getImageList().get(0).getImageUrl(), holder.img_today_1);
			holder.img_today_1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					toWebview(presenter.getresult().getImageList().get(0)
							.getWebUrl());
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			imagePresenter.displayImageWithCacheable(presenter.getresult()
					.getImageList().get(1).getImageUrl(), holder.img_today_2);
			holder.img_today_2.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					toWebview(presenter.getresult().getImageList().get(1)
							.getWebUrl());
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			imagePresenter.displayImageWithCacheable(presenter.getresult()
					.getImageList().get(2).getImageUrl(), holder.img_today_3);
			holder.img_today_3.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					toWebview(presenter.getresult().getImageList().get(2)
							.getWebUrl());
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
		}
	}

	protected void toWebview(String webUrl) {
		// Opens WebToActivity with the link under the extra key "url"; only the header picks use
		// this path, while other clicks go through iview.showWeb.
		Intent intent = new Intent(iview.getActivity(), WebToActivity.class);
		intent.putExtra("url", webUrl);
		iview.getActivity().startActivity(intent);
	}

	private void initTodaySelect(View converView) {
		// Copies the header's three pick images and three text entries into the holder; called
		// only right after a header is inflated.
		holder.img_today_1 = (ImageView) converView
				.findViewById(R.id.img_today_1);
		holder.img_today_2 = (ImageView) converView
				.findViewById(R.id.img_today_2);
		holder.img_today_3 = (ImageView) converView
				.findViewById(R.id.img_today_3);
		holder.txt_today_1 = (TextView) converView
				.findViewById(R.id.txt_today_1);
		holder.txt_today_2 = (TextView) converView
				.findViewById(R.id.txt_today_2);
		holder.txt_today_3 = (TextView) converView
				.findViewById(R.id.txt_today_3);
		// the entries under the picks: today's selection, offline events, the pet groups
		holder.txt_today_1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				iview.toTodaySelect();
			}
		});
		holder.txt_today_2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				iview.toXianxiaHuodong();
			}
		});
		holder.txt_today_3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				iview.petGroup();
			}
		});
	}

	private void InitViewPagerData() {
		// Replaces the pager's pages with one ImageView per carousel entry, in list order, so
		// pager index x matches carouselImage index x.
		carouselImage = presenter.getresult().getCarouselImageList();
		views = new ArrayList<View>();
		ImageView image = new ImageView(iview.getActivity());
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);

		for (int i = 0; i < carouselImage.size(); i++) {
			// 初始化view集合
			ImageView image1 = new ImageView(iview.getActivity());
			imagePresenter.displayImageWithCacheable(carouselImage.get(i)
					.getImgUrl(), image1);
			views.add(image1);
		}
		// 设置viewpager的页面
		mPager.setViewPagerViews(views);
		// 设置手指点击事件的接口
		mPager.setOnSingleTouchListener(new LunboPage.OnSingleTouchListener() {
			@Override
			public void onSingleTouch(int x) {
				ToastUtil.showShort(iview.getActivity(), "当前点击" + (x));
				// x indexes carouselImage directly, so it must be the index of the touched page.
				String webUrl = carouselImage.get(x).getWebUrl();
				iview.showWeb(webUrl);
			}
		});
	}

	/**
	 * Holds either the header views or the theme row views, depending on the row type that created
	 * it; the other fields stay null.
	 */
	private class ViewHolder {
		private HorizontalListView hlv_shopmargin;
		private ImageView img_today_1, img_today_2, img_today_3;
		private TextView txt_today_1, txt_today_2, txt_today_3;
		private ImageView img_item_goodselect;
	}

}
