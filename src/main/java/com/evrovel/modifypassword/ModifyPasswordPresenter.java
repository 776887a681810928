/*
 * Sends a password change for the logged-in account: both passwords are MD5-hashed and passed with
 * the user id to the controller. The reply becomes a toast, plus a savePassword call on success.
 * The view is told when the request starts and again as soon as the callback arrives, before the
 * reply is checked.
 */
package com.evrovel.modifypassword;

import android.content.Context;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.controller.IEvroVelController;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.model.protocol.bean.BaseModeB;
import com.app.ecommerce.ui.IView;
import com.app.ecommerce.util.EncoderByMd5;

public class ModifyPasswordPresenter extends Presenter {
    private IModifyPasswordView iview = null;
    private IEvroVelController evroVelController = null;
    private RequestDataCallback<BaseModeB> callback;
    
	public ModifyPasswordPresenter(IModifyPasswordView iview) {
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

	
	// 提交新密码,当前登录的账号
	/*oldPwd:　原密码<br/>
	 * newPwd：　新密码<br/>
	 * uuid：　用户ID<br/>*/
	public void postModifyPassword(String oldPwd, String newPwd,final String uuid) {
		iview.startRequestData();
		callback = new RequestDataCallback<BaseModeB>() {

			@Override
			public void dataCallback(BaseModeB obj) {
				iview.requestDataFinish();
				 // An error code of "0" means success; any other code shows the server's message
				 // instead.
				 if (checkCallbackData(obj, true)) {
					 if(obj.getErrorCode().equals("0")){
						 iview.showToasts("保存成功");
						 iview.savePassword();
						
					 }else{
						 iview.showToasts(obj.getErrorMessage());
					 }
				 }
			}
			
		};
		evroVelController.toPostModifyPassword(getMD5String(oldPwd), getMD5String(newPwd), uuid, callback);
	}
	
	/**
	 * If hashing throws, the exception is printed and an empty string is returned, so the request
	 * is still sent.
	 */
	private String getMD5String(String string){
		String MD5String = "";
		try {
			MD5String = EncoderByMd5.EncoderByMd5(string); // 密码加密
		} catch (Exception e) {
			e.printStackTrace();
		}
		return MD5String;
	}
	
}
