/*
 * Hosts a PetTypeSelectNameWidget and acts as its callback view: it binds, registers and starts
 * the widget, shows and dismisses the loading dialog around its requests, and hands it the
 * PetCategoryForm from the launch parameter. Once a name is chosen, backToPetEdit closes this
 * screen together with the PetEditTypeActivity tracked by ActivityManager.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.os.Bundle;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.model.ActivityManager;
import com.app.ecommerce.model.form.PetCategoryForm;
import com.app.ecommerce.ui.BaseActivity;
import com.app.ecommerce.util.JuhuaUtils;
import com.evrovel.cku.ToastUtil;
import com.evrovel.edit.pet.type.name.IPetTypeSelectNameWidgetView;
import com.evrovel.edit.pet.type.name.PetTypeSelectNameWidget;

public class PetTypeSelectNameActivity extends BaseActivity implements
		IPetTypeSelectNameWidgetView {
	private PetTypeSelectNameWidget iview;

	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		iview = (PetTypeSelectNameWidget) findViewById(R.id.widget_pet_type_select_name);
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
	public void requestDataFail(String error) {
		JuhuaUtils.end();
		// Whatever error text the widget reports, the user sees the generic net_error string.
		ToastUtil.showShort(this, R.string.net_error);
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	public void onFinish() {
		finish();	
	}

	@Override
	public void backToPetEdit() {
		// Closes the PetEditTypeActivity tracked by ActivityManager as well as this screen, so
		// neither of the two remains open.
		ActivityManager.getAppManager().finishActivity(PetEditTypeActivity.class);
		finish();	
	}

	@Override
	public PetCategoryForm getForm() {
		// Casting the launch parameter throws ClassCastException if it is not a PetCategoryForm.
		return (PetCategoryForm) getParam();
	}
}
