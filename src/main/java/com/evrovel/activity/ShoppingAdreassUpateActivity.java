/*
 * Hosts the address editing widget, which pulls the caller's AddressForm through getForm. The
 * widget reports loading, failure, toasts and completion back to this activity. The activity also
 * records the parent view passed to onCreateView so that getView can return it.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.model.form.AddressForm;
import com.app.ecommerce.ui.BaseActivity;
import com.app.ecommerce.util.JuhuaUtils;
import com.evrovel.cku.ToastUtil;
import com.evrovel.update.shippingaddress.IShoppingAdreassUpateWidgetView;
import com.evrovel.update.shippingaddress.ShoppingAdreassUpateWidget;

/**
 * 修改地址
 */
public class ShoppingAdreassUpateActivity extends BaseActivity implements IShoppingAdreassUpateWidgetView{

	private ShoppingAdreassUpateWidget iview;
	private View mView;
	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		iview=(ShoppingAdreassUpateWidget)findViewById(R.id.widget_update_address);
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
	public void requestDataFail(String msg) {
		JuhuaUtils.end();
		ToastUtil.showShort(this, R.string.net_error);
	}

	@Override
	protected Presenter getPresenter() {
		return null;
	}

	@Override
	public void onFinishs() {
		finish();
	}

	@Override
	public void showToasts(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	public AddressForm getForm() {
		// Casts whatever goTo passed as the parameter; ShippingAddressActivity passes an
		// AddressForm here. A null parameter yields null, and any other type throws
		// ClassCastException.
		return (AddressForm)getParam();
	}
	
	@Override
	public View onCreateView(View parent, String name, Context context,
			AttributeSet attrs) {
		// The inflater calls onCreateView for each view it builds, so mView holds the parent from
		// the latest call. That parent is null for views that have none.
		mView=parent;
		return super.onCreateView(parent, name, context, attrs);
	}
	
	/**
	 * Returns null until onCreateView has run at least once.
	 */
	public View getView() {
		return mView;
	}
}
