/*
 * Hosts the shopping cart widget and keeps it current through EventBus: each ShoppingStatus
 * delivered on the main thread makes the widget refresh. Registration happens on create and is
 * undone on destroy. On every onStart the activity clears the open swipe layout held by the
 * SwipeLayoutManager singleton, so no row is left swiped open when the screen reappears.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.model.form.OrderDetiaFormB;
import com.app.ecommerce.ui.BaseActivity;
import com.app.ecommerce.util.JuhuaUtils;
import com.evrovel.cku.ToastUtil;
import com.evrovel.shoppingcart.IShoppingCartWidgetView;
import com.evrovel.shoppingcart.ShoppingCartWidget;
import com.evrovel.shoppingcart.ShoppingStatus;
import com.evrovel.widget.SwipeLayoutManager;

import de.greenrobot.event.EventBus;

/**
 * 购物车界面
 */
public class ShoppingCartActivity extends BaseActivity implements IShoppingCartWidgetView{

	private ShoppingCartWidget iview;
	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		EventBus.getDefault().register(this);
		iview=(ShoppingCartWidget)findViewById(R.id.widget_shopcart);
		iview.setWidgetView(this);
		iview.start();
	}
	@Override
	protected void onStart() {
		super.onStart();
		// The singleton outlives this activity, so without this call a row opened before leaving
		// would still count as open.
		SwipeLayoutManager.getInstance().clearOpenSwipeLayout();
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
	public void OnFinish() {
		finish();
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	/**
	 * Named ShowToasts, with a capital S, as the interface declares; it shows msg as a short
	 * toast.
	 */
	@Override
	public void ShowToasts(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void toPay(OrderDetiaFormB form) {
	}
	@Override
	protected void onDestroy() {
		// Unregisters before super.onDestroy, the reverse of the order used on create.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
	/**
	 * EventBus finds this handler by its onEventMainThread name, so refresh runs on the UI thread
	 * whatever thread posted the ShoppingStatus.
	 */
	public void onEventMainThread(ShoppingStatus s){
		iview.refresh();
	}
}
