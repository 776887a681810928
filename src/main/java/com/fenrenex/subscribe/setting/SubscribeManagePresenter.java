/*
 * Loads the list of the user's subscriptions for the manage screen and cancels single
 * subscriptions by tag. A load stores the reply's list in result, replacing the previous one, and
 * asks the view to fill itself. A successful cancel asks the view to reload, which runs the load
 * again and rebuilds the list. Error codes other than "0" are shown as toasts with the server's
 * message.
 */
package com.fenrenex.subscribe.setting;

import android.content.Context;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.controller.IEvroVelController;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.model.protocol.bean.BaseModeB;
import com.app.ecommerce.model.protocol.bean.SubscribeManageB;
import com.app.ecommerce.model.protocol.bean.SubscribeManageResultB;
import com.app.ecommerce.ui.IView;

import java.util.ArrayList;

public class SubscribeManagePresenter extends Presenter {
	private ISubscribeManageView iview;
	private IEvroVelController evroVelController;
	private RequestDataCallback<SubscribeManageB> callback;
	private RequestDataCallback<BaseModeB> cancleCallback;
	/**
	 * Null until the first successful load; the adapter reads it directly.
	 */
	private ArrayList<SubscribeManageResultB> result;

	public SubscribeManagePresenter(ISubscribeManageView iview) {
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

	public void getSubscribeManageData(String uid) {
		iview.startRequestData();
		callback = new RequestDataCallback<SubscribeManageB>() {

			@Override
			public void dataCallback(SubscribeManageB obj) {
				// Loading ends before the reply is checked, so it stops even when
				// checkCallbackData rejects the reply.
				iview.requestDataFinish();
				if (checkCallbackData(obj, true)) {
					if (obj.getErrorCode().equals("0")) {
						result = obj.getResult();
						iview.fullData();
					} else {
						iview.showToasts(obj.getErrorMessage());
					}
				}
			}
		};
		evroVelController.getSubscribeManageData(callback, uid);
	}

	public ArrayList<SubscribeManageResultB> getResult() {
		return result;
	}

	public void cancleSubcsri(String tagId, String userId) {
		iview.startRequestData();
		cancleCallback = new RequestDataCallback<BaseModeB>() {

			@Override
			public void dataCallback(BaseModeB obj) {
				if (checkCallbackData(obj, true)) {
					iview.requestDataFinish();
					if (obj.getErrorCode().equals("0")) {
						// The reload fetches the list from the server again and rebuilds the rows
						// through fullData.
						iview.reflsh();
						iview.showToasts("操作成功");
					} else {
						iview.showToasts(obj.getErrorMessage());
					}
				}
			}
		};
		evroVelController.cancleSubcsri(cancleCallback, tagId, userId);
	}

}
