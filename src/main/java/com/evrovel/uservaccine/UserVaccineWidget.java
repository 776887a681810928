/*
 * Screen widget that shows the user's vaccine list, acting both as the view for
 * UserVaccinePresenter and as a relay to the outer IUserVaccineWidgetView set through
 * setWidgetView. getPresenter creates the presenter lazily and must run before onCreateContent,
 * which requests data without a null check; onStart requests again whenever a presenter exists.
 * Loading, toast, finish and edit-record calls pass to the outer view, and fullData rebuilds the
 * adapter from the presenter's list.
 */
package com.evrovel.uservaccine;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.model.form.EditRecordFormB;
import com.app.ecommerce.model.protocol.bean.VaccineB;
import com.app.ecommerce.ui.BaseWidget;
import com.app.ecommerce.ui.IView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class UserVaccineWidget extends BaseWidget implements
		IUserVaccineView, View.OnClickListener {
	
	private IUserVaccineWidgetView iview;
	private ImageButton btn_top_left;
	private TextView txt_top_center;
	private PullToRefreshListView pullToRefreshListView_user_vaccine;
	private UserVaccinePresenter presenter;
	private UserVaccineAdapter adapter;


	public UserVaccineWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public UserVaccineWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public UserVaccineWidget(Context context) {
		super(context);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Guarded here, unlike in onCreateContent, so a start before any presenter exists makes no
		// request.
		if (presenter != null) {
			presenter
					.getVaccieB(RuntimeData.getInstance().getSettingData().getUuid());
		}
	}

	@Override
	protected void onAfterCreate() {
	}

	@Override
	protected void onCreateContent() {
		loadLayout(R.layout.widget_uservaccine);
		pullToRefreshListView_user_vaccine = (PullToRefreshListView) findViewById(R.id.pullToRefreshListView_user_vaccine);
		btn_top_left = (ImageButton) findViewById(com.ecommerce.R.id.btn_top_left);
		txt_top_center = (TextView) findViewById(com.ecommerce.R.id.txt_top_center);
		txt_top_center.setText("淘宠防疫");
		txt_top_center.setVisibility(View.VISIBLE);
		btn_top_left.setVisibility(View.VISIBLE);
		// Pull gestures are turned off, so loads come only from onCreateContent and onStart.
		pullToRefreshListView_user_vaccine.setMode(PullToRefreshBase.Mode.DISABLED);
		presenter.getVaccieB(RuntimeData.getInstance().getSettingData().getUuid());

	}

	@Override
	public void setWidgetView(IView iview) {
		// Every later call that reaches iview needs this set first; a view that does not implement
		// IUserVaccineWidgetView fails the cast here.
		this.iview = (IUserVaccineWidgetView) iview;
	}

	@Override
	protected void addViewAction() {
		btn_top_left.setOnClickListener(this);
	}

	@Override
	public Presenter getPresenter() {
		if (presenter == null) {
			presenter = new UserVaccinePresenter(this);
		}
		return presenter;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == com.ecommerce.R.id.btn_top_left) {
			iview.onFinishs();
		}
	}

	@Override
	public void onFinishs() {
		iview.onFinishs();
	}

	@Override
	public void showTosats(String msg) {
		iview.showTosats(msg);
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
		// Stops the list's refresh indicator before the failure is passed to the outer view.
		pullToRefreshListView_user_vaccine.onRefreshComplete();
		iview.requestDataFail(msg);
	}

	@Override
	public void fullData(VaccineB obj) {
		pullToRefreshListView_user_vaccine.onRefreshComplete();
		// A new adapter is made for every successful load; it reads rows from the presenter rather
		// than from obj.
		adapter = new UserVaccineAdapter(UserVaccineWidget.this, presenter);
		pullToRefreshListView_user_vaccine.setAdapter(adapter);
	}

	@Override
	public void toEditRecord(EditRecordFormB form) {
		iview.toEditRecord(form);
	}
}
