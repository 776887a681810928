/*
 * Hosts the auction list screen: it sets up the title bar and a pull-to-refresh list, then fills
 * the list at once through fullData without making a request. Both pull directions are enabled,
 * but each only shows a toast and ends the refresh, so the rows always come from the presenter's
 * getResult through the adapter. Loading, error, toast and finish calls from the presenter pass
 * through this widget to the outer view set in setWidgetView. The presenter, created lazily by
 * getPresenter, must exist before onCreateContent calls fullData, because the adapter reads it for
 * every row.
 */
package com.evrovel.today.goodselect;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.ui.BaseWidget;
import com.app.ecommerce.ui.IView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evrovel.cku.ToastUtil;

/**
 * 淘宠义拍的Widget View类
 */
public class TodayGoodSelectWidget extends BaseWidget implements 
ITodayGoodSelectView, View.OnClickListener{

	/**
	 * Set by setWidgetView; the refresh listeners, the back click and all forwarded calls use it.
	 */
	private ITodayGoodSelectWidgetView iview;
	private TodayGoodSelectPresenter presenter;
	private TodayGoodSelectAdapter adapter;

	private PullToRefreshListView pullToRefreshListView_goodSelect_today;
    private TextView txt_top_center;
    private ImageButton btn_top_left;
	public TodayGoodSelectWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	public TodayGoodSelectWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public TodayGoodSelectWidget(Context context) {
		super(context);
	}

	@Override
	protected void onCreateContent() {
		// ---------- viewList -----------
		loadLayout(R.layout.widget_today_goodselect);
        btn_top_left =(ImageButton)findViewById(com.ecommerce.R.id.btn_top_left);
        txt_top_center =(TextView)findViewById(com.ecommerce.R.id.txt_top_center);
        
        pullToRefreshListView_goodSelect_today = 
        		(PullToRefreshListView) findViewById(R.id.pullToRefreshListView_goodSelect_today);
        // BOTH enables pull-down and pull-up, which is why the listener below handles both
        // callbacks.
        pullToRefreshListView_goodSelect_today.setMode(PullToRefreshBase.Mode.BOTH);
        // Hides the pull indicator on the list.
        pullToRefreshListView_goodSelect_today.setShowIndicator(false);
        
        btn_top_left.setVisibility(VISIBLE);
        txt_top_center.setText("淘宠义拍");
        txt_top_center.setVisibility(VISIBLE);
        pullToRefreshListView_goodSelect_today.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                ToastUtil.showShort(iview.getActivity(), "下拉刷新,等接口");
                // Ending the refresh right away keeps the list from staying in its refreshing
                // state.
                pullToRefreshListView_goodSelect_today.onRefreshComplete();
            	
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            	 ToastUtil.showShort(iview.getActivity(), "上拉加载,等接口");
                pullToRefreshListView_goodSelect_today.onRefreshComplete();
            }
        });
        // Fills the list once at creation; no request goes to the controller here.
        fullData();
	}
		

	@Override
	public void setWidgetView(IView iview) {
		// Throws ClassCastException if the view does not implement ITodayGoodSelectWidgetView.
		this.iview = (ITodayGoodSelectWidgetView) iview;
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
		int id = v.getId();
		if (id == com.ecommerce.R.id.btn_top_left) {
			iview.onFinish();
        }
		
	}

	@Override
	public Presenter getPresenter() {
		if (null == presenter) {
			// Passing this widget lets presenter callbacks such as fullData and showToasts reach
			// it.
			presenter = new TodayGoodSelectPresenter(this);
		}
		return presenter;
	}

	@Override
	public void onFinish() {
		iview.onFinish();
	}
	@Override
	public void showToasts(String msg) {
		iview.showToasts(msg);
	}

	@Override
	public Activity getActivity() {
		return iview.getActivity();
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
		pullToRefreshListView_goodSelect_today.onRefreshComplete();
	}

	@Override
	public void fullData() {
		pullToRefreshListView_goodSelect_today.onRefreshComplete();
		// The inner ListView goes to the PaginationAdapter base, and this widget supplies the
		// activity and toasts; each call replaces the previous adapter with a new one.
		adapter = new TodayGoodSelectAdapter(pullToRefreshListView_goodSelect_today.getListView(), presenter, this);
		pullToRefreshListView_goodSelect_today.setAdapter(adapter);
	}
	
}
