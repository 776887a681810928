/*
 * Builds a pull-to-refresh list page for one pet type that shows category items three to a row.
 * Constructing it inflates the layout and at once asks SearchPresenter for page one. Pulling down
 * reloads from page one, and pulling up asks for the next page. When the presenter calls
 * getDataBack, the page takes the presenter's accumulated list and installs a fresh adapter.
 * Tapping any cell opens PetShowActivity with that item's category id, and the Tag field records
 * the direction of the last pull so the callback can react to it.
 */
package com.evrovel.twosearch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.app.ecommerce.activity.persenter.ImagePresenter;
import com.app.ecommerce.model.bean.PetCategoryGird;
import com.app.ecommerce.model.bean.PetCategoryGirdDetailB;
import com.app.ecommerce.model.form.IdFrom;
import com.app.photoselect.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evrovel.activity.PetShowActivity;
import com.evrovel.cku.ToastUtil;

import java.util.ArrayList;

public class PetPage implements IserachView {

	private Context context;
	private PullToRefreshListView refreshListView;
	/**
	 * The presenter's own list, taken through getResult, which returns its field directly; it
	 * holds every item loaded so far, not one page.
	 */
	private ArrayList<PetCategoryGirdDetailB> result;
	private GirdAdapter girdAdapter;
	/**
	 * Sent to the presenter as a string type and used by getTitle to pick the page label.
	 */
	private int TYPE;
	/**
	 * True means the last request reloaded page one, false means it loaded more; getDataBack reads
	 * it when the reply arrives.
	 */
	private boolean Tag = true;
	private SearchPresenter searchPresenter;
	private ImagePresenter imagepresenter;
	private FrameLayout view;

	public PetPage(Context context, int TYPE) {
		this.context = context;
		this.TYPE = TYPE;
		imagepresenter = new ImagePresenter(
				R.drawable.app_logo);
		searchPresenter = new SearchPresenter(this);
		// initView ends by requesting data, so creating a PetPage already starts a load.
		initView();
	}

	public View getView() {
		return view;
	}

	private void initView() {
		view = (FrameLayout) View.inflate(
				context, cn.evrovel.petapp.R.layout.include_girdview,
				null);
		refreshListView = (PullToRefreshListView) view
				.findViewById(cn.evrovel.petapp.R.id.pullToRefreshListView_search);
		refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		refreshListView.setShowIndicator(false);
		refreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						Tag = true;
						searchPresenter.toGetData(Tag, TYPE + "");
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						Tag = false;
						searchPresenter.toGetData(Tag, TYPE + "");
					}
				});
		// Tag starts true, so this first request is for page one.
		searchPresenter.toGetData(Tag,TYPE + "");
		
	}

	/**
	 * Always asks for page one but leaves Tag as it is; getDataBack still reads Tag to decide
	 * whether to move the list.
	 */
	public void initData() {
		searchPresenter.toGetData(true,TYPE + "");
	}

	/**
	 * Fixed labels for types 0, 1 and 2; any other type yields "error".
	 */
	public String getTitle() {
		switch (TYPE) {
		case 0:
			return "狗";
		case 1:
			return "猫";
		case 2:
			return "鹦鹉";
		default:
			return "error";
		}
	}

	/**
	 * Caches the three cell layouts of a recycled row so they are not looked up again on each
	 * bind.
	 */
	static class ViewHolder {
		LinearLayout ll_1;
		LinearLayout ll_2;
		LinearLayout ll_3;
	}

	class GirdAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// Rows are the item count divided by three, rounded up: 7 items give 7 / 3 + 1 = 3
			// rows, and 6 items give 2.
			return result.size() == 0 ? 0
					: result.size() % 3 == 0 ? result.size() / 3 : result.size()
							/ 3 + 1;
		}

		@Override
		public Object getItem(int position) {
			return result.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// The first item index of the row is position * 3; row 2 covers items 6, 7 and 8.
			int currentPosition = position + position * 2;
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = View.inflate(context,
						cn.evrovel.petapp.R.layout.item_category, null);
				// The casts need item_category's root to be a LinearLayout whose first three
				// children are LinearLayouts, each with an ImageView as its first child.
				LinearLayout ll = (LinearLayout) convertView;
				holder.ll_1 = (LinearLayout) ll.getChildAt(0);
				holder.ll_2 = (LinearLayout) ll.getChildAt(1);
				holder.ll_3 = (LinearLayout) ll.getChildAt(2);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// 设置图片
			imagepresenter.displayImageWithCacheable(result.get(currentPosition).getIcon(),
					(ImageView) holder.ll_1.getChildAt(0));
			// 设置第二个gird

			if (currentPosition + 1 >= result.size()) {
				// The last row may be partial: with 7 items, row 2 starts at 6, so index 7 is out
				// of range and this cell is hidden while keeping its space.
				holder.ll_2.setVisibility(View.INVISIBLE);
			} else {
				// Made visible again because a recycled row may have been hidden by an earlier
				// partial last row.
				holder.ll_2.setVisibility(View.VISIBLE);
				imagepresenter.displayImageWithCacheable(
						result.get(currentPosition + 1).getIcon(),
						(ImageView) holder.ll_2.getChildAt(0));
				// A new listener is set on every bind so that a recycled row opens the item it now
				// shows.
				holder.ll_2.setOnClickListener(new MyListen(currentPosition+1));
			}

			// 设置第三个gird
			if (currentPosition + 2 >= result.size()) {
				// Same rule for the third cell: with 8 items, row 2 shows items 6 and 7 and hides
				// this one.
				holder.ll_3.setVisibility(View.INVISIBLE);
			} else {
				holder.ll_3.setVisibility(View.VISIBLE);
				imagepresenter.displayImageWithCacheable(
						result.get(currentPosition + 2).getIcon(),
						(ImageView) holder.ll_3.getChildAt(0));
				holder.ll_3.setOnClickListener(new MyListen(currentPosition+2));
			}
			// 设置第一个gird
			holder.ll_1.setOnClickListener(new MyListen(currentPosition));

			return convertView;
		}

	}

	@Override
	public void getDataBack(PetCategoryGird pcg, String type) {
		// 底端加载完毕
		refreshListView.onRefreshComplete();
		// 设置数据
		result = searchPresenter.getResult();
		// A new adapter is set for every reply instead of notifying the old one, so the list is
		// rebuilt from the full accumulated list.
		girdAdapter = new GirdAdapter();
		refreshListView.setAdapter(girdAdapter);
		// 上拉加载更多时，跳到靠后的位置
		if (!Tag) {
			// Runs only after a pull-up; a refresh leaves the list where the new adapter places
			// it.
			refreshListView.getListView().setSelection(130);
		}
	}

	@Override
	public void showError(String netError) {
		// Ends the refresh indicator so the user can pull again after a failure.
		refreshListView.onRefreshComplete();
		ToastUtil.showShort(context, netError);
	}
	
	/**
	 * Holds an item index, not a row index, fixed when the row is bound.
	 */
	class MyListen implements View.OnClickListener{
             private int position;
			private MyListen(int currentPosition) {
				this.position=currentPosition;
			}

			@Override
			public void onClick(View v) {
				// The item is looked up when the click happens, against whatever list the page
				// holds at that moment.
				PetCategoryGirdDetailB petCategoryGirdDetailB = result.get(position);
				IdFrom idFrom = new IdFrom();
				idFrom.setPetId(petCategoryGirdDetailB.getCategoryId());
				Intent intent=new Intent();
				Bundle bundle=new Bundle();
				// PetShowActivity must read the IdFrom back under the same "param" key.
				bundle.putSerializable("param", idFrom);
				intent.putExtras(bundle);
				intent.setClass(context, PetShowActivity.class);
				context.startActivity(intent);
			}
		}

}
