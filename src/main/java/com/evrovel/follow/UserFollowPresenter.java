/*
 * Loads the current user's follow list and cancels single follows through the controller from
 * ControllerFactory, then reports back to an IUserFollowView. Each request first calls
 * startRequestData on the view. Its callback calls requestDataFinish before checking the result,
 * so the loading state ends whatever the outcome. Only an error code of "0" counts as success.
 */
package com.evrovel.follow;

import android.content.Context;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.controller.IEvroVelController;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.model.protocol.bean.BaseModeB;
import com.app.ecommerce.model.protocol.bean.UserFollowB;
import com.app.ecommerce.ui.IView;
import com.evrovel.shangjia.OrderStyle;

/**
 * 用户关注列表Presenter
 */
public class UserFollowPresenter extends Presenter{
	private IUserFollowView iview;
	
	private IEvroVelController evroVelController;
	
	private RequestDataCallback<UserFollowB> callback;
	private RequestDataCallback<BaseModeB> canclecallback;
	
	public UserFollowPresenter(IUserFollowView iview){
		this.iview=iview;
		evroVelController=ControllerFactory.getEvroVelController();
	}

	@Override
	public void onCreate(Context ctx) {}

	@Override
	public void onDestroy() {	}

	@Override
	public IView getIView() {
		return iview;
	}
	
	/**
	 * 用户正在关注的人
	 */
	public void getUserFollowB(String userId,String page,String pagesize){
		iview.startRequestData();
		callback = new RequestDataCallback<UserFollowB>() {
			
			@Override
			public void dataCallback(UserFollowB obj) {
				iview.requestDataFinish();
				// checkCallbackData comes from the Presenter base class; the error code is read
				// only when it returns true.
				if (checkCallbackData(obj, true)) {
					if (obj.getErrorCode().equals("0")) {
						// On success the whole UserFollowB goes to the view, which builds its list
						// from the result.
						iview.getData(obj);
					}else {
						iview.showToasts(obj.getErrorMessage());
					}
				}
			}
		};
		evroVelController.toGetUserFllow(userId,page,pagesize, callback);
	}
	/**
	 * 取消关注
	 */
	
	public void cancleFollow(String uid,final String fllowId){
		iview.startRequestData();
		canclecallback=new RequestDataCallback<BaseModeB>() {

			@Override
			public void dataCallback(BaseModeB obj) {
				iview.requestDataFinish();
				if (checkCallbackData(obj, true)) {
					if (obj.getErrorCode().equals("0")) {
						iview.showToasts("操作成功");
						iview.removeData(fllowId);
					}else {
						iview.showToasts(obj.getErrorMessage());
					}
				}
			}
		};
		evroVelController.cancleFollow(OrderStyle.USERID, fllowId, canclecallback);
	}
	
	
	
}
