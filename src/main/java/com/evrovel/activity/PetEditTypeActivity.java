/*
 * Hosts a PetEditTypeWidget and, when it reports a PetCategoryForm, opens
 * PetTypeSelectNameActivity with it. onCreateContent gives the widget this activity as its
 * IPetEditTypeWidgetView and starts it. From then on the widget drives the loading dialog, the
 * failure toast and closing through the callbacks here.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.os.Bundle;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.model.form.PetCategoryForm;
import com.app.ecommerce.ui.BaseActivity;
import com.app.ecommerce.util.JuhuaUtils;
import com.evrovel.cku.ToastUtil;
import com.evrovel.editpettype.IPetEditTypeWidgetView;
import com.evrovel.editpettype.PetEditTypeWidget;

public class PetEditTypeActivity extends BaseActivity implements IPetEditTypeWidgetView {
	private PetEditTypeWidget iview;
	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		iview = (PetEditTypeWidget) findViewById(R.id.widget_petedittype);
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
		JuhuaUtils.start(this, JuhuaDialog.class);
	}
	@Override
	public void requestDataFail(String msg) {
		JuhuaUtils.end();
		// After closing the loading dialog, shows the fixed net_error string instead of msg.
		ToastUtil.showShort(this, R.string.net_error);
	}
	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	public void onFnishs() {
		// Lets the widget close this screen.
		this.finish();
	}

	@Override
	public void toPetEditTypeName(PetCategoryForm click) {
		// The chosen category becomes the next screen's navigation param.
		goTo(PetTypeSelectNameActivity.class,click);
	}

}
