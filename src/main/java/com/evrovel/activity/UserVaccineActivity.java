/*
 * Hosts UserVaccineWidget and answers its IUserVaccineWidgetView callbacks. It opens
 * EditRecordActivity with the EditRecordFormB the widget passes to toEditRecord. onCreateContent
 * binds and starts the widget, and onStart, though written above it, forwards each start to the
 * widget afterwards.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.model.form.EditRecordFormB;
import com.app.ecommerce.ui.BaseActivity;
import com.app.ecommerce.util.JuhuaUtils;
import com.evrovel.cku.ToastUtil;
import com.evrovel.uservaccine.IUserVaccineWidgetView;
import com.evrovel.uservaccine.UserVaccineWidget;

public class UserVaccineActivity extends BaseActivity implements IUserVaccineWidgetView {
	private UserVaccineWidget iview;
	@Override
	protected void onStart() {
		super.onStart();
		// iview is assigned in onCreateContent. This line needs that method to have run before
		// onStart; otherwise iview is still null.
		iview.onStart();
	}
	@Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        iview = (UserVaccineWidget) findViewById(R.id.widget_uservaccine);
        iview.setWidgetView(this);
        iview.start();
    }

	@Override
	public void netUnable() {

	}

	@Override
	public void netUnablePrompt() {

	}

	@Override
	public void requestDataFinish() {
		JuhuaUtils.end();
		
	}

	@Override
	public void startRequestData() {
		JuhuaUtils.start(this, JuhuaDialog.class);
		
	}

	@Override
	public void requestDataFail(String error) {
		JuhuaUtils.end();
		ToastUtil.showShort(this, R.string.net_error);

	}

	@Override
	public void onFinishs() {
		finish();
	}

	@Override
	public void showTosats(String er) {
		// getActivity() returns this, so the toast uses this activity as its context.
		Toast.makeText(getActivity(), er, Toast.LENGTH_SHORT).show();
	}

	@Override
	public Activity getActivity() {
		return this;
	}
	@Override
	protected Presenter getPresenter() {
		return null;
	}
	@Override
	public void toEditRecord(EditRecordFormB form) {
		goTo(EditRecordActivity.class,form);
		
	}

}
