/*
 * Hosts a pull-to-refresh list in which a pull down reloads from page 1 and a pull up loads the
 * next page; the first load starts when the content is created. Each fullData from
 * GoodSelectPresenter builds a new GoodSelectAdapter over the presenter's data. Navigation, toasts
 * and request status are relayed to the IGoodSelectWidgetView given to setWidgetView, so that view
 * must be set before any of them runs.
 */
package com.evrovel.goodselect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.model.form.WebForm;
import com.app.ecommerce.ui.BaseWidget;
import com.app.ecommerce.ui.IView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evrovel.activity.UserMessageActivity;
import com.evrovel.cku.ToastUtil;

public class GoodSelectWidget extends BaseWidget implements IGoodSelecttView {

	private IGoodSelectWidgetView iview;
	private ImageView mPersonMess;
	private GoodSelectPresenter presenter;
	private GoodSelectAdapter adapter;
	private PullToRefreshListView pullToRefreshListView_goodSelect;
	private LinearLayout inflate;
	/**
	 * true for a full reload, false for a pull-up load; fullData reads it to decide whether to
	 * move the list after a pull-up.
	 */
	private boolean Tag = true;

	
	public GoodSelectWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public GoodSelectWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GoodSelectWidget(Context context) {
		super(context);
	}

	@Override
	protected void onCreateContent() {

		loadLayout(R.layout.widget_goodselect);
		mPersonMess = (ImageView) findViewById(R.id.img_personmess);
		pullToRefreshListView_goodSelect = (PullToRefreshListView) findViewById(R.id.pullToRefreshListView_goodSelect);
		pullToRefreshListView_goodSelect.setMode(PullToRefreshBase.Mode.BOTH);
		pullToRefreshListView_goodSelect.setShowIndicator(false);
		pullToRefreshListView_goodSelect
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						Tag = true;
						presenter.toGetData(Tag);
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						Tag = false;
						presenter.toGetData(Tag);
					}
				});
		// presenter is assigned only in getPresenter, so getPresenter must have run before this
		// line.
		presenter.toGetData(Tag);
	}

	@Override
	public void setWidgetView(IView iview) {
		// The cast throws a ClassCastException unless the host view implements
		// IGoodSelectWidgetView.
		this.iview = (IGoodSelectWidgetView) iview;
	}

	@Override
	protected void onAfterCreate() {

	}

	@Override
	protected void addViewAction() {
		mPersonMess.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// An empty uuid in the runtime settings means no user is logged in, so a login
				// toast is shown instead of opening UserMessageActivity.
				if(TextUtils.isEmpty(RuntimeData.getInstance().getSettingData().getUuid())){
					ToastUtil.showShort(iview.getActivity(), "请登录");
				}else{
					Intent intent = new Intent();
					intent.setClass(iview.getActivity(),
							UserMessageActivity.class);
					iview.getActivity().startActivity(intent);
				}
					
			}
		});
	}

	@Override
	public Presenter getPresenter() {
		if (presenter == null) {
			presenter = new GoodSelectPresenter(this);
		}
		return presenter;
	}

	@Override
	public void netUnable() {

	}

	@Override
	public void netUnablePrompt() {

	}

	@Override
	public void startRequestData() {
		iview.startRequestData();
	}

	@Override
	public void requestDataFinish() {
		iview.requestDataFinish();
	}

	@Override
	public void requestDataFail(String msg) {
		iview.requestDataFail(msg);
		// Stops the refresh indicator on failure as well, since fullData is not called in that
		// case.
		pullToRefreshListView_goodSelect.onRefreshComplete();
	}

	@Override
	public void fullData() {
		pullToRefreshListView_goodSelect.onRefreshComplete();
		// With no header result yet, a network toast is shown and the previous adapter stays in
		// place.
		if(presenter.getresult()!=null){
			adapter = new GoodSelectAdapter(pullToRefreshListView_goodSelect
					.getListView(), this, presenter);
			pullToRefreshListView_goodSelect.onRefreshComplete();
			adapter.notifyDataSetChanged();
			pullToRefreshListView_goodSelect.setAdapter(adapter);
			// After a pull-up load the list moves to a fixed position and Tag goes back to true,
			// so a later load that does not come from a pull-up does not move it.
			if (!Tag) {
				pullToRefreshListView_goodSelect.getListView().setSelection(
						130);
				Tag = !Tag;
			}
		}else {
			iview.showToasts("网络不畅通");
		}
	}

	/**
	 * 今日精选
	 */
	public void toTodaySelect() {
		iview.toTodaySelect();
	}

	/**
	 * 线下活动
	 */
	public void toXianxiaHuodong() {
		iview.toXianxiaHuodong();
	}

	/**
	 * 宠物社群
	 */
	public void petGroup() {
		iview.petGroup();
	}

	/**
	 * 商品详情
	 */
	public void toWebActivity(WebForm form) {
		iview.toWebActivity(form);
	}

	/**
	 * 网页
	 */
	public void showWeb(String webURL) {
		iview.showWeb(webURL);
	}

	public void showToasts(String msg) {
		iview.showToasts(msg);
	}

	public Activity getActivity() {
		return iview.getActivity();
	}


}
