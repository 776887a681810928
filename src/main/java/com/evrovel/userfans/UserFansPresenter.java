/*
 * Drives the fan screen. Each request tells the view to start loading and calls the follow
 * controller, and the reply ends loading before the data is checked. When checkCallbackData
 * accepts the reply, error code "0" hands the fans to getData or, for a cancel, toasts and removes
 * that user through removeData. Other codes show the server's message.
 */
package com.evrovel.userfans;

import android.content.Context;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.controller.IEvroVelController;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.model.protocol.bean.BaseModeB;
import com.app.ecommerce.model.protocol.bean.UserFollowB;
import com.app.ecommerce.ui.IView;

public class UserFansPresenter  extends Presenter{
	
	private IEvroVelController evroVelController;
	private RequestDataCallback<UserFollowB> callback;
	/**取消关注*/
	private RequestDataCallback<BaseModeB> canclecallback;
	private IUserFansView iview;
	
	
	public UserFansPresenter(IUserFansView iview) {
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
	 * 获取粉丝数据
	 * @param uid
	 */
	public void getUserFansB(String uid){
		
		iview.startRequestData();
		
		callback = new RequestDataCallback<UserFollowB>() {
			@Override
			public void dataCallback(UserFollowB obj) {
				iview.requestDataFinish();
				if(checkCallbackData(obj, true)){
					
					if(obj.getErrorCode().equals("0")){
					   iview.getData(obj);
					}else{
						iview.showToasts(obj.getErrorMessage());
					}
					
				}
				
			}

		};
		// The callback field is replaced on every call, so only the latest request's callback
		// stays referenced here.
		evroVelController.toGetUserFans(uid, "1", "0", callback);
	}
	
	public void cancleFollow(String uid,final String fllowId){
		
		iview.startRequestData();
		
		canclecallback = new RequestDataCallback<BaseModeB>() {
			@Override
			public void dataCallback(BaseModeB obj) {
				iview.requestDataFinish();
				if(checkCallbackData(obj, true)){
					
					if(obj.getErrorCode().equals("0")){
						iview.showToasts("操作成功");
						// fllowId is captured from the call so the view can find the row to drop.
						iview.removeData(fllowId);
					}else{
						iview.showToasts(obj.getErrorMessage());
					}
					
				}
				
			}

		};
		evroVelController.cancleFollow(uid, fllowId, canclecallback);
		
	}
	
	

}
