/*
 * Loads paged offline data for a view: getData picks the page from a first-load flag and requests
 * it with a page size of 20. The callback then either replaces or extends the stored result and
 * asks the view to refill. The type set through setType decides whether any request is made, so it
 * must be set before getData. The adapter reads the stored result through getOfflinResult.
 */
package com.evrovel.offline;

import android.content.Context;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.controller.IEvroVelController;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.model.protocol.bean.OfflineB;
import com.app.ecommerce.model.protocol.bean.OfflineResultB;
import com.app.ecommerce.model.protocol.bean.SubscribeResultB;
import com.app.ecommerce.ui.IView;

public class OfflinePresenter extends Presenter {
	private IOfflineView iview;
	private IEvroVelController evroVelController = null;
	private RequestDataCallback<OfflineB> offlineCallBack;
	private SubscribeResultB result;
	private OfflineResultB offlinResults;
	/**
	 * Page counter shared by getData and the callback: getData(true) requests page 1 and the reply
	 * replaces the result, then getData(false) requests page 2 and its items are appended.
	 */
	int pages=1;
	private String mType="";
	public OfflinePresenter(IOfflineView iview) {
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
		if (mType.equals(iview.getActiVity().getResources().getString(R.string.tcb_xxhd))) {
			if (isFrist) {
				pages = 1;
			} else {
				pages++;
			}
			getOffLineData(pages + "", "20");
		} else if (mType.equals(iview.getActiVity().getResources().getString(R.string.cku_ssck))) {
			if (isFrist) {
				pages = 1;
			} else {
				pages++;
			}
		}
	}

	public void getOffLineData(String page, String pageSize) {
		iview.startRequestData();
		offlineCallBack = new RequestDataCallback<OfflineB>() {
			@Override
			public void dataCallback(OfflineB obj) {
				iview.requestDataFinish();
				if (checkCallbackData(obj, true)) {
					if (obj.getErrorCode().equals("0")) {
						if(pages==1 || offlinResults==null){
							offlinResults = obj .getResult();
						}else{
							offlinResults.getList().addAll(obj.getResult().getList());
						}
						iview.fullData();
					} else {
						iview.showToasts(obj.getErrorMessage());
					}
				}
			}
		};
		evroVelController.toGetOffLineData(offlineCallBack, page, pageSize);
	}
	public OfflineResultB getOfflinResult(){
		return offlinResults;
	}
	public void setType(String type){
		mType=type;
	}
}
