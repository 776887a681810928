/*
 * Screen widget that lists the user's collected posts in a pull-to-refresh list and relays request
 * progress to its host view. onCreateContent loads the layout, sets up the header and list, and
 * asks the presenter for page one; pulling down reloads page one, and pulling up asks for the next
 * page. The presenter answers through getUserInfo, which attaches the adapter on the first success
 * and afterwards only redraws, because the presenter refills or extends that same result list.
 * Both setWidgetView and getPresenter must have run before onCreateContent, as setup and every
 * callback use the host view and presenter.
 */
package com.evrovel.usercollect;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.model.protocol.bean.UserCollcetInfo;
import com.app.ecommerce.ui.BaseWidget;
import com.app.ecommerce.ui.IView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evrovel.cku.ToastUtil;

public class UserCollectWidget extends BaseWidget implements IUserCollectView {

	private UserCollectPresenter presenter;
	private IUserCollectWidgetView iview;
	private PullToRefreshListView mPtrlv;
	public UserCollcetAdapter adapter;
	private ImageButton mBtn_top_left;
	private TextView mTxt_top_center;
	/**
	 * True until the first successful result attaches the adapter; after that, getUserInfo only
	 * redraws.
	 */
	private boolean isCanged = true;

	public UserCollectWidget(Context context) {
		super(context);
	}

	public UserCollectWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public UserCollectWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onCreateContent() {
		loadLayout(R.layout.widget_usercollect);
		initView();
		initData();

	}

	private void initView() {
		mTxt_top_center = (TextView) findViewById(com.ecommerce.R.id.txt_top_center);
		mTxt_top_center.setVisibility(View.VISIBLE);
		mBtn_top_left = (ImageButton) findViewById(com.ecommerce.R.id.btn_top_left);
		mBtn_top_left.setVisibility(View.VISIBLE);
		mPtrlv = (PullToRefreshListView) findViewById(R.id.xListView_collect);
		// BOTH enables pull down for refresh and pull up for the next page.
		mPtrlv.setMode(PullToRefreshBase.Mode.BOTH);
		mPtrlv.setShowIndicator(false);
		mPtrlv.getListView().setSelector(com.ecommerce.R.color.transparent);
	}

	private void initData() {
		mTxt_top_center.setText("收藏");
		// The first request is a refresh, since isCanged starts true, so the presenter asks for
		// page 1.
		presenter.getCollectInfo(isCanged);
		mBtn_top_left.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				iview.finishAct();
			}
		});

		mPtrlv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				presenter.getCollectInfo(true);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				presenter.getCollectInfo(false);
			}
		});

	}

	@Override
	public void setWidgetView(IView iview) {
		this.iview = (IUserCollectWidgetView) iview;

	}

	@Override
	protected void onAfterCreate() {

	}

	@Override
	protected void addViewAction() {

	}

	@Override
	public Presenter getPresenter() {
		// Created lazily once and reused, so the widget and initData share one presenter and its
		// page state.
		if (presenter == null) {
			presenter = new UserCollectPresenter(this);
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
		// Every answer ends the refresh indicator, an error answer too.
		mPtrlv.onRefreshComplete();
	}

	@Override
	public void requestDataFail(String msg) {
		iview.requestDataFail(msg);
		// A failed request also ends the indicator so the list can be pulled again.
		mPtrlv.onRefreshComplete();
	}

	@Override
	public void getUserInfo(UserCollcetInfo obj) {
		// A null result only shows a failure toast; the adapter and list stay as they were.
		if (obj == null) {
			ToastUtil.showShort(iview.getActivity(), "网络连接失败");

		} else {
			ToastUtil.showShort(iview.getActivity(), "刷新成功");
			mPtrlv.onRefreshComplete();
			// Only the first successful result creates and attaches the adapter. Later results
			// come in the same list, which the presenter has refilled or added to, and are redrawn.
			if (isCanged) {
				if (adapter == null) {
					adapter = new UserCollcetAdapter(iview.getActivity(), obj.getResult());
					mPtrlv.setAdapter(adapter);
					isCanged = false;
				}
			} else {
				// adapter is non-null here, since isCanged turns false only right after the
				// adapter is created.
				adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public Activity getActivity() {
		return iview.getActivity();
	}

	@Override
	public void showToasts(String errorMessage) {

	}

	@Override
	public void finishAct() {
		iview.finishAct();
	}

}
