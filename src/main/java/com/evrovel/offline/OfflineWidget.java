/*
 * A widget that shows a pull-to-refresh list of offline entries loaded by an OfflinePresenter and
 * opens WebToActivity with the tapped entry's web URL. Request start, finish and failure callbacks
 * from the presenter are forwarded to the hosting IOfflineWidgetView and also end the list's
 * refresh animation. The presenter is created lazily by getPresenter or setTitle, and the same
 * instance supplies both the adapter's data and the clicked entry's URL. setWidgetView must run
 * before any click or request callback, because iview is used without null checks.
 */
package com.evrovel.offline;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.ui.BaseWidget;
import com.app.ecommerce.ui.IView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evrovel.activity.WebToActivity;

public class OfflineWidget extends BaseWidget implements IOfflineView, android.view.View.OnClickListener {
	/**
	 * Host view set by setWidgetView; it supplies the Activity used to start WebToActivity and
	 * receives finish and request-state calls.
	 */
	private IOfflineWidgetView iview;
	/**
	 * Created on first use and shared with every adapter built in fullData, so the adapter and
	 * item clicks read the same result list.
	 */
	private OfflinePresenter presenter;
	private ImageButton btn_top_left;
	private TextView txt_top_center, txt_top_right;
	private OfflineAdapter adapter;
	private PullToRefreshListView pullToRefreshListView_subscribe;
	private String mTitle;

	public OfflineWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public OfflineWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public OfflineWidget(Context context) {
		super(context);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Each start reloads with getData(true), but only once a presenter exists.
		if (presenter != null)
			presenter.getData(true);
	}

	@Override
	protected void onCreateContent() {
		loadLayout(R.layout.widget_usersubscribe);
		btn_top_left = (ImageButton) findViewById(com.ecommerce.R.id.btn_top_left);
		btn_top_left.setVisibility(View.VISIBLE);
		txt_top_center = (TextView) findViewById(com.ecommerce.R.id.txt_top_center);
		txt_top_right = (TextView) findViewById(com.ecommerce.R.id.txt_top_right);
		txt_top_center.setText(mTitle);
		txt_top_right.setVisibility(View.GONE);
		txt_top_center.setVisibility(View.VISIBLE);
		pullToRefreshListView_subscribe = (PullToRefreshListView) findViewById(R.id.pullToRefreshListView_subscribe);
		// BOTH enables both directions: pulling down calls getData(true) and pulling up calls
		// getData(false).
		pullToRefreshListView_subscribe.setMode(PullToRefreshBase.Mode.BOTH);
		pullToRefreshListView_subscribe.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(iview.getActiVity(), WebToActivity.class);
				// 列表带有下拉头部，位置需减一
				intent.putExtra("url", presenter.getOfflinResult().getList().get(position - 1).getWebUrl());
				iview.getActiVity().startActivity(intent);
			}
		});
		pullToRefreshListView_subscribe.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				presenter.getData(true);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				presenter.getData(false);
			}
		});
		if (presenter != null) {
			presenter.getData(true);
		}
	}

	@Override
	public void setWidgetView(IView iview) {
		// The cast throws ClassCastException if the host does not implement IOfflineWidgetView.
		this.iview = (IOfflineWidgetView) iview;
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
		int id = v.getId();
		// The header buttons were looked up with ids from com.ecommerce.R, so clicks are matched
		// against those same ids.
		if (id == com.ecommerce.R.id.btn_top_left) {
			iview.onFinish();
		} else if (id == com.ecommerce.R.id.txt_top_right) {
			iview.toManger();// 进入订阅管理界面
		}
	}

	@Override
	public Presenter getPresenter() {
		if (null == presenter) {
			presenter = new OfflinePresenter(this);
		}
		return presenter;
	}

	@Override
	public void onFinish() {
		iview.onFinish();

	}

	@Override
	public void showToasts(String msg) {
	}

	@Override
	public void toSubsccribeSeeting() {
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
		// 每次应答都结束下拉刷新，出错时也一样
		pullToRefreshListView_subscribe.onRefreshComplete();
	}

	@Override
	public void requestDataFail(String exception) {
		iview.requestDataFail(exception);
		pullToRefreshListView_subscribe.onRefreshComplete();
	}

	@Override
	public void fullData() {// 成功获取数据
		pullToRefreshListView_subscribe.onRefreshComplete();
		// A new adapter is built on every successful load and replaces the previous one; it reads
		// its rows from the presenter.
		adapter = new OfflineAdapter(this, presenter);
		pullToRefreshListView_subscribe.setAdapter(adapter);
	}

	@Override
	public void toManger() {
	}

	// 标题栏名称
	public void setTitle(String title) {
		// mTitle is read only in onCreateContent, so the header text shows the title that was set
		// before the content was created.
		this.mTitle = title;
		// The presenter is created here if needed, so setType is not lost when setTitle runs
		// before getPresenter.
		if (presenter == null) {
			presenter = new OfflinePresenter(this);
		}
		presenter.setType(title);
	}

}
