/*
 * Hosts the system notification screen: it builds the title bar and a list with pull-to-refresh
 * turned off, then asks its presenter to load notifications for the current user's uuid. The
 * presenter reports back through this widget, which forwards loading, error and finish calls to
 * the outer view given in setWidgetView. On success it attaches a new adapter that reads the
 * presenter's list. The presenter is created lazily by getPresenter and must exist before
 * onCreateContent runs, because that method uses the field directly.
 */
package com.evrovel.system.notify;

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

/**
 * 系统通知的Widget View类
 */
public class SysetmNotifyWidget extends BaseWidget implements 
	ISysetmNotifyView, View.OnClickListener{

	/**
	 * The hosting view, set by setWidgetView and used for every forwarded call, so it must be set
	 * before clicks or callbacks arrive.
	 */
	private ISysetmNotifyWidgetView iview;
	private SysetmNotifyPresenter presenter;
    private SysetmNotifyAdapter adapter;
	
	private PullToRefreshListView pullToRefreshListView_system_notify;
    private TextView txt_top_center;
    private ImageButton btn_top_left;
	public SysetmNotifyWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public SysetmNotifyWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SysetmNotifyWidget(Context context) {
		super(context);
	}

	@Override
	protected void onCreateContent() {
		// ---------- viewList -----------

		loadLayout(R.layout.widget_system_notify);
        btn_top_left =(ImageButton)findViewById(com.ecommerce.R.id.btn_top_left);
        btn_top_left.setVisibility(VISIBLE);
        txt_top_center =(TextView)findViewById(com.ecommerce.R.id.txt_top_center);
        txt_top_center.setText("系统通知");
        txt_top_center.setVisibility(VISIBLE);
        pullToRefreshListView_system_notify = (PullToRefreshListView) findViewById(R.id.pullToRefreshListView_system_notify);
        // Pull gestures are turned off, so the list only changes when a request completes.
        pullToRefreshListView_system_notify.setMode(PullToRefreshBase.Mode.DISABLED);
        // The uuid from the runtime settings identifies the user whose notifications are fetched.
        presenter.getSystemNotifyB(RuntimeData.getInstance().getSettingData().getUuid());
	}
		

	@Override
	public void setWidgetView(IView iview) {
		// The cast throws ClassCastException if the given view does not implement
		// ISysetmNotifyWidgetView.
		this.iview = (ISysetmNotifyWidgetView) iview;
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
			// The widget passes itself, so presenter callbacks such as fullData and showToasts
			// land here first.
			presenter = new SysetmNotifyPresenter(this);
		}
		return presenter;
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
	public void showToasts(String msg) {
		iview.showToasts(msg);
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
		// Ends any refresh animation so the list is not left in its loading state after a failure.
		pullToRefreshListView_system_notify.onRefreshComplete();
	}

	@Override
	public void fullData() {
		pullToRefreshListView_system_notify.onRefreshComplete();
		// A new adapter is built on each successful load; it holds the presenter, which it reads
		// for each row, rather than the data itself.
		adapter = new SysetmNotifyAdapter(this,presenter);
		pullToRefreshListView_system_notify.setAdapter(adapter);
	}
	
}
