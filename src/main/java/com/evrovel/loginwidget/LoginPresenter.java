/*
 * Sends login requests through the controller from ControllerFactory. On success it writes the
 * returned user id and platform into the shared RuntimeData user setting, then tells the view to
 * finish. Password login takes two calls in order: verifyCodeCheck stores the MD5 hash of the
 * password, then postLogin sends the account with that hash. If postLogin runs first, it sends the
 * empty string. The two save methods record accounts from own-platform and third-party logins in
 * the same way.
 */
package com.evrovel.loginwidget;

import android.content.Context;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.controller.IEvroVelController;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.eventbus.bean.LoginEventB;
import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.model.dao.bean.UserSetting;
import com.app.ecommerce.model.protocol.bean.LoginCBACoderB;
import com.app.ecommerce.model.protocol.bean.UserInfoB;
import com.app.ecommerce.ui.IView;
import com.app.ecommerce.util.EncoderByMd5;
import com.evrovel.utils.AndroidUserTools;
import com.evrovel.utils.SpUtils;

public class LoginPresenter extends Presenter {
	private IEvroVelController chongBaoController;
	private ILoginView iview;
	private RequestDataCallback<UserInfoB> callback;
	private RequestDataCallback<LoginCBACoderB> CBACallback;
	private RequestDataCallback<LoginCBACoderB> loginCBAUserInfoCallback;
	private RequestDataCallback<LoginCBACoderB> loginCBASaveSelfCallback;
	private RequestDataCallback<LoginCBACoderB> loginCBAccessTokenCallback;
	/**
	 * MD5 hash of the last password passed to verifyCodeCheck; it stays empty until then.
	 */
	String MD5verifyCode="";


    public LoginPresenter(ILoginView iview){
    	this.iview=iview;
    	chongBaoController=ControllerFactory.getEvroVelController();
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

	public void postLogin(String account) {
		
		// Paired with requestDataFinish at the start of the callback, so the host's loading state
		// ends whatever the result.
		iview.startRequestData();
		callback=new RequestDataCallback<UserInfoB>() {
			
			@Override
			public void dataCallback(UserInfoB obj) {
				iview.requestDataFinish();
				if(checkCallbackData(obj,true)){
					// Error code "0" means success; any other code shows the server's message and
					// leaves the settings unchanged.
					if(obj.getErrorCode().equals("0")){
						UserSetting userSetting=RuntimeData.getInstance().getSettingData();
						// With a null user id, the seller flag is still saved and the view still
						// finishes, but the uuid keeps its earlier value.
						if(obj.getResult().getUserId()!=null){
							userSetting.setUuid(obj.getResult().getUserId());

							userSetting.setLoginPlatform(obj.getResult().getLoginPlatform());
							userSetting.setIsSeller(obj.getResult().getIsSeller());
							// Saves the login platform and kennel flag through AndroidUserTools,
							// using the host activity as context.
							AndroidUserTools.setUserLoginSave(obj.getResult().getLoginPlatform(), obj.getResult().getIsKennel(), iview.getActivity());
						}
						SpUtils.putString(iview.getActivity(),"USERORSHOPPING",obj.getResult().getIsSeller());
						RuntimeData.getInstance().setSettingData(userSetting);
						iview.onFinish();
					}else{
						iview.showToasts(obj.getErrorMessage());
					}
				}
			}
		};
		chongBaoController.toPostLogin(account, MD5verifyCode, callback);
	}

	public void verifyCodeCheck(String verifyCode) {
		try {
			// If hashing throws, MD5verifyCode keeps its previous value, so postLogin sends the
			// old hash or the empty string.
			MD5verifyCode=EncoderByMd5.EncoderByMd5(verifyCode);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 自己平台登录存储
	 */
	public void saveLoginOnself(String nickname, String avatar, String age, String openId) {
        // Unlike postLogin, this path skips the loading calls and the error-code check; it only
        // relies on checkCallbackData.
        loginCBASaveSelfCallback=new RequestDataCallback<LoginCBACoderB>() {

			@Override
			public void dataCallback(LoginCBACoderB obj) {
				if(checkCallbackData(obj,true)){
                  UserSetting userSetting=RuntimeData.getInstance().getSettingData();
					userSetting.setUuid(obj.getResult().getUserId());
					userSetting.setLoginPlatform(obj.getResult().getLoginPlatform());
					RuntimeData.getInstance().setSettingData(userSetting);
					iview.onFinish();
				}

			}
		};
        chongBaoController.saveLoginOnself(nickname,avatar,age,openId,loginCBASaveSelfCallback);
	}

	public void saveLoginOnselfOther(LoginEventB obj) {
        RequestDataCallback<LoginCBACoderB> saveQQSelfCallback=
                new RequestDataCallback<LoginCBACoderB>() {

           @Override
           public void dataCallback(LoginCBACoderB obj) {
               if(checkCallbackData(obj,true)){
                   UserSetting userSetting=RuntimeData.getInstance().getSettingData();
                   userSetting.setUuid(obj.getResult().getUserId());
				   userSetting.setLoginPlatform(obj.getResult().getLoginPlatform());
                   RuntimeData.getInstance().setSettingData(userSetting);
                   iview.onFinish();
               }
           }
           };
       // Sex is mapped to "1" only for "男", so a null or any other value sends "0"; the first two
       // arguments are fixed as "1" and "".
       chongBaoController.saveLoginOnselfOther(
						"1", "", obj.getNickName(),
						obj.getImgUrl(), "男".equals(obj.getSex()) ? "1" : "0",
				obj.getOpenid(), obj.getAccess_token(), saveQQSelfCallback);


    }

}
