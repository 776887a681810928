/*
 * Sends address-book requests through the shared controller and routes each reply to the view.
 * Fetch and delete call startRequestData before sending and requestDataFinish when the callback
 * fires. They pass on the result only when checkCallbackData accepts it and the error code is "0";
 * otherwise the server message is shown as a toast. Setting the default address reads the user id
 * from the runtime settings and only logs its outcome.
 */
package com.evrovel.shippingaddress;

import android.content.Context;
import android.text.TextUtils;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.controller.IEvroVelController;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.model.dao.bean.UserSetting;
import com.app.ecommerce.model.protocol.bean.BaseModeB;
import com.app.ecommerce.model.protocol.bean.ShoppingAdressB;
import com.app.ecommerce.ui.IView;

/**
 * 
 * 收货地址__ShippingAddressPresenter
 * 
 * 获取用户的收货地址管理
 */

public class ShippingAddressPresenter extends Presenter {
	private IShippingAddressView iview;
	private IEvroVelController evroVelController;
	/**
	 * Callbacks are kept in fields and replaced on every call, so only the latest request's
	 * callback is referenced here.
	 */
	private RequestDataCallback<ShoppingAdressB> callback;
	private RequestDataCallback<BaseModeB> deleteCallback;

	public ShippingAddressPresenter(IShippingAddressView iview) {
		this.iview = iview;
		this.evroVelController = ControllerFactory.getEvroVelController();
	}

	@Override
	public void onCreate(Context ctx) {
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public IView getIView() {
		return this.iview;
	}


	/**
	 * 获取收货地址信息
	 */
	public void getAddressBoookB(String uid) {
		this.iview.startRequestData();

		callback = new RequestDataCallback<ShoppingAdressB>() {

			@Override
			public void dataCallback(ShoppingAdressB obj) {
				iview.requestDataFinish();
				if (ShippingAddressPresenter.this.checkCallbackData(obj, true)) {
					// Only the literal string "0" counts as success; any other code shows the
					// server's message instead of the data.
					if (obj.getErrorCode().equals("0")) {
						// 调用网络数据显示化到UI上
						iview.getData(obj);
					} else {
						iview.showToasts(obj.getErrorMessage());
					}

				}

			}

		};
		this.evroVelController.toGetAddressBook(callback, uid);
	}

	/**
	 * 删除用户的地址
	 * 
	 * @param addressId
	 */
	public void deleteAddress(String addressId) {
		this.iview.startRequestData();
		deleteCallback = new RequestDataCallback<BaseModeB>() {

			@Override
			public void dataCallback(BaseModeB obj) {
				iview.requestDataFinish();
				if (ShippingAddressPresenter.this.checkCallbackData(obj, true)) {
					if (obj.getErrorCode().equals("0")) {
						// The view removes the row it remembered before asking to delete, so this
						// reply must answer the matching deleteAddress call.
						iview.updataAdapter();
					} else {
						iview.showToasts(obj.getErrorMessage());
					}
				}

			}

		};
		this.evroVelController.toDeleteAddressBook(deleteCallback, addressId);
	}

	/**
	 * 默认地址设置
	 * 
	 * @param addressId
	 */
	public void updateIsDefaulAddress(int addressId) {

		UserSetting us = RuntimeData.getInstance().getSettingData();
		String userId = us.getUuid();

		// With no user id the request is skipped, and no callback or finish signal follows.
		if (!TextUtils.isEmpty(userId)) {
			RequestDataCallback<BaseModeB> updateCallback = new RequestDataCallback<BaseModeB>() {

				@Override
				public void dataCallback(BaseModeB obj) {
					// The outcome reaches only standard output; the view is never told whether the
					// default was saved.
					iview.requestDataFinish();
					if (ShippingAddressPresenter.this.checkCallbackData(obj, true)) {
						if (obj.getErrorCode().equals("0")) {
							System.out.println("默认地址保存成功");
						} else {
							System.out.println("没有保存成功默认地址");
						}
					} else {
						System.out.println("默认地址设置解析json异常");
					}

				}

			};
			this.evroVelController.toUpdateIsDefaulAddress(updateCallback, userId, addressId);

		}

	}

}
