/*
 * Presenter for the order list: holds the view it was created for, an order list and a controller
 * obtained from ControllerFactory. UserOrderAdapter reads the order list through getOrderListB.
 * The lifecycle hooks are empty.
 */
package com.evrovel.userorder;

import android.content.Context;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.controller.IEvroVelController;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.model.protocol.bean.UserOrderB;
import com.app.ecommerce.model.protocol.bean.UserOrderListB;
import com.app.ecommerce.ui.IView;

import java.util.ArrayList;

public class UserOrderPresenter extends Presenter{

	private IEvroVelController evroVelController;
	private IUserOrderView iview;
	private RequestDataCallback<UserOrderB>callback;
	/**
	 * Shared with UserOrderAdapter through getOrderListB; while null, the adapter shows zero rows.
	 */
	private ArrayList<UserOrderListB> userOrderListB;
	public UserOrderPresenter(IUserOrderView iview) {
		this.iview = iview;
		evroVelController = ControllerFactory.getEvroVelController();
	}
	@Override
	public void onCreate(Context ctx) {
		
	}

	@Override
	public void onDestroy() {
		
	}

	@Override
	public IView getIView() {
		
		return iview;
	}
	
	/**
	 * Returns the list itself, so the adapter sees changes to it without copying.
	 */
	public ArrayList<UserOrderListB> getOrderListB(){
		return userOrderListB;
	}

}
