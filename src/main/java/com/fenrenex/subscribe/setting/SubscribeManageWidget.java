/*
 * Hosts the subscription management screen: a title bar with a back button, and a list with
 * pulling turned off. The list is loaded once when the content is created, and again whenever
 * reflsh is called after a cancel. Each successful load sets a new adapter over the presenter's
 * current result. View callbacks such as toasts, loading state and the Activity are passed on to
 * the host set through setWidgetView.
 */
package com.fenrenex.subscribe.setting;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.ui.BaseWidget;
import com.app.ecommerce.ui.IView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class SubscribeManageWidget extends BaseWidget implements
		ISubscribeManageView, View.OnClickListener {
	private ImageButton btn_top_left;
	private TextView txt_top_center;
	private SubscribeManagePresenter presenter;
	private ISubscribeManageWidgetView iview;
	private PullToRefreshListView pullToRefreshListView_subscribe_manger;
	private SubscribeManageAdapter adapter;

	public SubscribeManageWidget(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public SubscribeManageWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SubscribeManageWidget(Context context) {
		super(context);
	}

	@Override
	protected void onCreateContent() {
		loadLayout(R.layout.widget_subscribemanage);
		btn_top_left = (ImageButton) findViewById(com.ecommerce.R.id.btn_top_left);
		btn_top_left.setVisibility(View.VISIBLE);
		txt_top_center = (TextView) findViewById(com.ecommerce.R.id.txt_top_center);
		txt_top_center.setText("我的订阅");
		txt_top_center.setVisibility(View.VISIBLE);
		pullToRefreshListView_subscribe_manger = (PullToRefreshListView) findViewById(R.id.pullToRefreshListView_subscribe_manger);
		// DISABLED turns off both pull directions, so the list reloads only through reflsh.
		pullToRefreshListView_subscribe_manger.setMode(PullToRefreshBase.Mode.DISABLED);
		pullToRefreshListView_subscribe_manger.setShowIndicator(false);
		// A transparent selector means tapped rows show no highlight.
		pullToRefreshListView_subscribe_manger.getListView().setSelector(
				com.ecommerce.R.color.transparent);
		// Needs presenter to be set already by getPresenter, the only place it is assigned;
		// otherwise this call throws a NullPointerException.
		presenter.getSubscribeManageData(RuntimeData.getInstance()
				.getSettingData().getUuid());
	}

	@Override
	public void setWidgetView(IView iview) {
		// The host must implement ISubscribeManageWidgetView, or the cast throws
		// ClassCastException.
		this.iview = (ISubscribeManageWidgetView) iview;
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
		if (v.getId() == com.ecommerce.R.id.btn_top_left) {
			iview.onFinish();
		}
	}

	@Override
	public Presenter getPresenter() {
		if (presenter == null) {
			presenter = new SubscribeManagePresenter(this);
		}
		return presenter;
	}

	@Override
	public Activity getActivity() {
		return iview.getActivity();
	}

	@Override
	public void showToasts(String msg) {
		iview.showToasts(msg);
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
	public void requestDataFail(String msg) {
		iview.requestDataFail(msg);
	}

	@Override
	public void fullData() {
		pullToRefreshListView_subscribe_manger.onRefreshComplete();
		// A new adapter on each load rebinds the list to the result list the presenter just
		// replaced.
		adapter = new SubscribeManageAdapter(this, presenter);
		pullToRefreshListView_subscribe_manger.setAdapter(adapter);
	}

	@Override
	public void reflsh() {
		// Reloads for the current user's uuid, the same request that onCreateContent makes.
		presenter.getSubscribeManageData(RuntimeData.getInstance()
				.getSettingData().getUuid());
	}
}
