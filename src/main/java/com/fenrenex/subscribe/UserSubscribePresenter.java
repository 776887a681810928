/*
 * Loads the user's subscriptions page by page, twenty per request, for the current user's uuid,
 * and keeps the merged result for the adapter to read. getData picks the page and getSubscribeData
 * sends it. The reply callback ends the view's loading state, then either stores or appends the
 * page and asks the view to fill itself, or shows the server's error message.
 */
package com.fenrenex.subscribe;

import android.content.Context;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.controller.IEvroVelController;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.model.protocol.bean.SubscribeB;
import com.app.ecommerce.model.protocol.bean.SubscribeResultB;
import com.app.ecommerce.ui.IView;

public class UserSubscribePresenter extends Presenter {

	private IUserSubscribeView iview;
	private IEvroVelController evroVelController = null;
	private RequestDataCallback<SubscribeB> callback;
	private SubscribeResultB result;
	/**
	 * Page last requested; 1 means the next reply replaces the result instead of appending to it.
	 */
	int pages = 1;
	
	public UserSubscribePresenter(IUserSubscribeView iview){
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
	
	public void getData(Boolean isFrist) {
		if (isFrist) {
			pages = 1;
		} else {
			// The page number rises as soon as the request is sent; a failed load steps it back
			// so the same page is requested again.
			pages++;
		}
		getSubscribeData(RuntimeData.getInstance().getSettingData().getUuid(),
				pages + "", "20");
	}
	
	public void getSubscribeData(String userId, String page, String pageSize) {
		iview.startRequestData();
		callback = new RequestDataCallback<SubscribeB>() {

			@Override
			public void dataCallback(SubscribeB obj) {
				iview.requestDataFinish();
				if (checkCallbackData(obj, true)) {
					if (obj.getErrorCode().equals("0")){
						// Example: after page 1 holds 20 items, a pull-up asks for page 2, and its
						// items are added to the same list, giving 40.
						if(pages == 1){
							result = obj.getResult();
						}else{
							result.getList().addAll(obj.getResult().getList());
						}
						iview.fullData();
					}else{
						iview.showToasts(obj.getErrorMessage());
						if (pages > 1) {
							pages--;
						}
					}
				} else if (pages > 1) {
					pages--;
				}
			}
		};
		evroVelController.toGetSubscribeData(callback, userId, page, pageSize);
	}
	public SubscribeResultB getResult() {
		return result;
	}
}
