/*
 * Screen widget that shows the user's orders in a pull-to-refresh list under a titled top bar,
 * sitting between a host view and UserOrderPresenter. The host is injected through setWidgetView,
 * and request start, finish and fail, toasts, finishing and the Activity are forwarded to it.
 * getPresenter creates the presenter lazily and it is shared with UserOrderAdapter, whose rows
 * read the presenter's order list. getData ends any pull and re-attaches the adapter, so the list
 * shows the current orders.
 */
package com.evrovel.userorder;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.model.form.OrderDetiaFormB;
import com.app.ecommerce.ui.BaseWidget;
import com.app.ecommerce.ui.IView;
import com.app.ecommerce.ui.view.HorizontalListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class UserOrderWidegt extends BaseWidget implements IUserOrderView,View.OnClickListener {

	/**
	 * The host view, set by setWidgetView; forwarded callbacks and the adapter use it.
	 */
	private IUserOrderWidegtView iview;
	private PullToRefreshListView pullToRefreshListView_user_order;
	private UserOrderAdapter adapter;
	private ImageButton btn_top_left;
	private TextView txt_top_center;
	private UserOrderPresenter presenter;
	private OrderDetiaFormB form;
	private HorizontalListView dingdan_title;
	
	public UserOrderWidegt(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public UserOrderWidegt(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public UserOrderWidegt(Context context) {
		super(context);
	}

	@Override
	protected void onCreateContent() {
		loadLayout(R.layout.widget_userorder);
		pullToRefreshListView_user_order = (PullToRefreshListView) findViewById(R.id.pullToRefreshListView_user_order);
		// BOTH lets the user pull from the top and from the bottom; either pull shows the
		// presenter's orders again through getData, which ends the pull.
		pullToRefreshListView_user_order.setMode(PullToRefreshBase.Mode.BOTH);
		pullToRefreshListView_user_order.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				getData();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				getData();
			}
		});
		// The top-bar views come from the com.ecommerce resources, not the app's own R.
		btn_top_left = (ImageButton) findViewById(com.ecommerce.R.id.btn_top_left);
		txt_top_center = (TextView) findViewById(com.ecommerce.R.id.txt_top_center);
		dingdan_title = (HorizontalListView) findViewById(R.id.dingdan_title);
		btn_top_left.setVisibility(View.VISIBLE);
		txt_top_center.setVisibility(View.VISIBLE);
		// Title text meaning "My orders".
		txt_top_center.setText("我的订单");
		
		// The adapter keeps the iview and presenter held at this moment, so setWidgetView and
		// getPresenter must run before this. Pay clicks reach the host's toPetOrdleDetial.
		adapter = new UserOrderAdapter(pullToRefreshListView_user_order.getListView(), iview,presenter);
		
	}

	@Override
	public void setWidgetView(IView iview) {
		// The host must implement IUserOrderWidegtView, otherwise this cast throws
		// ClassCastException.
		this.iview = (IUserOrderWidegtView) iview;
	}

	@Override
	protected void onAfterCreate() {
		
	}

	@Override
	protected void addViewAction() {
		btn_top_left.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only the top-left button is handled, and it closes through the host.
		if (v.getId() == com.ecommerce.R.id.btn_top_left) {
			this.onFinish();
		}
	}

	@Override
	public Presenter getPresenter() {
		// Created once on first request and reused afterwards, with this widget as its view.
		if(presenter == null) {
			presenter = new UserOrderPresenter(this);
		}
		return presenter;
	}

	@Override
	public void onFinish() {
		iview.onFinish();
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
	public void requestDataFail(String errorMsg) {
		iview.requestDataFail(errorMsg);
	}

	@Override
	public void showToasts(String string) {
		iview.showToasts(string);
	}

	@Override
	public Activity getActivity() {
		return iview.getActivity();
	}

	@Override
	public void getData() {
		// Ends the pull indicator started by either pull direction.
		pullToRefreshListView_user_order.onRefreshComplete();
		// Setting the adapter again makes the list re-query getCount and rebind rows from the
		// presenter's list.
		pullToRefreshListView_user_order.setAdapter(adapter);
	}

	/**
	 * Left empty; pay clicks go to the host view that the adapter was given.
	 */
	@Override
	public void toPetOrdleDetial(OrderDetiaFormB form) {
	}

	

}
