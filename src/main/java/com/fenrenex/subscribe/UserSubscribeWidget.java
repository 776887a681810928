/*
 * Hosts the subscription list screen: a title bar with back and manage actions, and a
 * pull-to-refresh list backed by the presenter. getPresenter creates the presenter lazily, and
 * loads start only once it exists, from onCreateContent and onStart, each asking for page 1. Most
 * view callbacks are passed on to the host view set through setWidgetView. The presenter calls
 * back into this widget, which ends the pull, builds or refreshes the adapter, and wires pull-down
 * to reload page 1 and pull-up to fetch the next page.
 */
package com.fenrenex.subscribe;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.model.protocol.bean.SubscribeListB;
import com.app.ecommerce.ui.BaseWidget;
import com.app.ecommerce.ui.IView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class UserSubscribeWidget extends BaseWidget implements
		IUserSubscribeView, View.OnClickListener {
	private ImageButton btn_top_left;
	private UserSubscribePresenter presenter;
	/**
	 * Host view; it must be set through setWidgetView before clicks, loads or row inflation, since
	 * those calls go straight to it.
	 */
	private IUserSubscribeWidgetView iview;
	private PullToRefreshListView pullToRefreshListView_subscribe;
	private UserSubscribeAdapter adapter;
	private TextView txt_top_center,txt_top_right;

	public UserSubscribeWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public UserSubscribeWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public UserSubscribeWidget(Context context) {
		super(context);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Reloads from page 1 each time the widget starts, dropping any pages appended earlier.
		if(presenter != null){
			presenter.getData(true);
		}
	}

	@Override
	protected void onCreateContent() {
		loadLayout(R.layout.widget_usersubscribe);
		btn_top_left = (ImageButton) findViewById(com.ecommerce.R.id.btn_top_left);
		btn_top_left.setVisibility(View.VISIBLE);
		txt_top_center = (TextView) findViewById(com.ecommerce.R.id.txt_top_center);
		txt_top_right = (TextView) findViewById(com.ecommerce.R.id.txt_top_right);
		txt_top_center.setText("我的订阅");
		txt_top_right.setText("管理");
		txt_top_right.setVisibility(View.VISIBLE);
		txt_top_center.setVisibility(View.VISIBLE);
		pullToRefreshListView_subscribe = (PullToRefreshListView) findViewById(R.id.pullToRefreshListView_subscribe);
		// BOTH enables pull-down and pull-up; their handlers are only attached in fullData, after
		// the first successful load.
		pullToRefreshListView_subscribe.setMode(PullToRefreshBase.Mode.BOTH);
		pullToRefreshListView_subscribe
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						// Passes the tapped row's web URL to the host's showToasts; the click
						// position is reduced by one before indexing the presenter's list.
						iview.showToasts(presenter.getResult().getList()
								.get(arg2 - 1).getWebUrl());
					}
				});
		if(presenter != null){
			presenter.getData(true);
		}
	}

	@Override
	public void setWidgetView(IView iview) {
		// The cast throws ClassCastException if the host does not implement
		// IUserSubscribeWidgetView.
		this.iview = (IUserSubscribeWidgetView) iview;
	}

	@Override
	protected void onAfterCreate() {

	}

	@Override
	protected void addViewAction() {
		btn_top_left.setOnClickListener(this);
		txt_top_right.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int index = v.getId();
		// Back closes the screen through the host; the top-right text opens subscription
		// management.
		if (index == com.ecommerce.R.id.btn_top_left) {
			iview.onFinish();
		} else if (index == com.ecommerce.R.id.txt_top_right) {
			iview.toManger();
		}

	}

	@Override
	public Presenter getPresenter() {
		if (presenter == null) {
			presenter = new UserSubscribePresenter(this);
		}
		return presenter;
	}

	@Override
	public void toSubsccribeSeeting() {

	}

	@Override
	public void toManger() {

	}

	@Override
	public void showToasts(String msg) {

	}

	@Override
	public void onFinish() {
		iview.onFinish();
	}

	@Override
	public Activity getActiVity() {
		return iview.getActiVity();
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
		// Every answer ends the pull, an error or a failed request too.
		pullToRefreshListView_subscribe.onRefreshComplete();
	}

	@Override
	public void requestDataFail(String msg) {
		iview.requestDataFail(msg);
	}

	/**
	 * 填充数据
	 */
	public void fullData() {
		// Ends the spinner, builds the adapter on the first load and refreshes it afterwards, and
		// sets the listener every time data arrives.
		pullToRefreshListView_subscribe.onRefreshComplete();
		if (adapter == null) {
			adapter = new UserSubscribeAdapter(this, presenter);
			pullToRefreshListView_subscribe.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
		// Registering again on each load replaces the previous listener, so the same two handlers
		// stay in place after every load.
		pullToRefreshListView_subscribe
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						presenter.getData(true);
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						presenter.getData(false);
					}
				});
	}
}
