/*
 * Hosts a PetShowWidget and acts as its callback view. onCreateContent binds the widget from the
 * layout, registers this activity with it and starts it. From then on the widget calls back here
 * to show or dismiss the loading dialog, report a failed request, close the screen, open search or
 * a detail screen, and read the IdFrom the screen was launched with.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.os.Bundle;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.model.form.IdFrom;
import com.app.ecommerce.model.form.PetIdForm;
import com.app.ecommerce.ui.BaseActivity;
import com.app.ecommerce.util.JuhuaUtils;
import com.evrovel.bird.BridDetailsActivity;
import com.evrovel.cku.ToastUtil;
import com.evrovel.petshow.IPetShowWidgetView;
import com.evrovel.petshow.PetShowWidget;

public class PetShowActivity extends BaseActivity implements
		IPetShowWidgetView {
	private PetShowWidget iview;

	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		// The cast requires the layout to hold a PetShowWidget under this id; the activity is
		// registered before start is called.
		iview = (PetShowWidget) findViewById(R.id.widget_dogshow);
		iview.setWidgetView(this);
		iview.start();
	}

	@Override
	protected Presenter getPresenter() {
		return null;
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
		// start shows a JuhuaDialog; requestDataFinish and requestDataFail both call end to
		// dismiss it.
		JuhuaUtils.start(this, JuhuaDialog.class);
	}

	@Override
	public void requestDataFail(String error) {
		// The error text passed in is not shown; the user always sees the generic net_error
		// string.
		JuhuaUtils.end();
		ToastUtil.showShort(this, R.string.net_error);
	}

	@Override
	public void onFinish() {
		finish();
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	public void toSearch() {
		goTo(TwoSearchActivity.class, null);
	}

	@Override
	public void toDogDetial(PetIdForm petIdForm, String animals) {
		// An animals value of "2" opens BridDetailsActivity, and any other value opens
		// PetDetialActivity, both with the same PetIdForm; equals throws NullPointerException if
		// animals is null.
		if (animals.equals("2")) {
			goTo(BridDetailsActivity.class, petIdForm);
		} else {
			goTo(PetDetialActivity.class, petIdForm);
		}
	}

	@Override
	public IdFrom getIdFrom() {
		// Casting the launch parameter throws ClassCastException if the screen was started with
		// another parameter type; a null parameter is returned as null.
		return (IdFrom) getParam();
	}
}
