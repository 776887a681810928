/*
 * Hosts the shipping address widget and configures it from the ACTIVITYTYPE intent extra before
 * starting it. The widget can ask this activity to open the update screen with an AddressForm. It
 * can also hand over a chosen AddressInfo, which this activity posts on the default EventBus. The
 * widget's onStart is called each time the activity starts.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.model.form.AddressForm;
import com.app.ecommerce.ui.BaseActivity;
import com.app.ecommerce.util.JuhuaUtils;
import com.evrovel.cku.ToastUtil;
import com.evrovel.shippingaddress.IShippingAddressWidgetView;
import com.evrovel.shippingaddress.ShippingAddressWidget;
import com.evrovel.shoppingpublish.AddressInfo;

import de.greenrobot.event.EventBus;

/**
 * 发货地址界面
 */
public class ShippingAddressActivity extends BaseActivity implements IShippingAddressWidgetView{

	private ShippingAddressWidget iview;
	private String activityType;
	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		// Null when the caller put no such extra. setActivityType receives the value as is, while
		// setPostActivity gets a fallback below.
		activityType = getIntent().getStringExtra("ACTIVITYTYPE");
		iview=(ShippingAddressWidget)findViewById(R.id.widget_shippingaddress);
		iview.setWidgetView(this);
		iview.setActivityType(activityType);
		// TextUtils.isEmpty treats null and "" alike, so either one makes the post activity
		// "others"; any non-empty extra passes through unchanged.
		if(!TextUtils.isEmpty(activityType)){
			iview.setPostActivity(activityType);
		}else{
			iview.setPostActivity("others");
		}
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
	public void onFinish() {
		finish();
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	public void toUpDateAddress( AddressForm form) {
		// The form travels as the goTo parameter, and ShoppingAdreassUpateActivity reads it back
		// through getParam in getForm.
		goTo(ShoppingAdreassUpateActivity.class, form);
	}

	@Override
	public void showToasts(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on the first show and again on every return, such as coming back from the update
		// screen, so the widget is notified each time.
		iview.onStart();
	}
	@Override
	public void sendAddress(AddressInfo addressInfo) {
		// Posted to the default bus. This activity never registers itself, so only other
		// subscribers receive the address.
		EventBus.getDefault().post(addressInfo);
	}

}
