/*
 * Runs a chained login in which each request's success starts the next. The chain goes loginGet,
 * loginCBA, loginCBAccessToken, loginCBAUserInfo and then saveLoginOnselfOther. Each step builds a
 * new callback, stores it in its field and passes it to the controller, and any null or failing
 * response reports to the view and stops the chain. The CkuLoginBean from the first response is
 * carried through every later step. The final step stores the returned user id in RuntimeData,
 * saves the login platform through AndroidUserTools and hands the response to the view.
 */
package com.evrovel.ckulogin;

import android.util.Log;

import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.controller.IEvroVelController;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.model.bean.CkuLoginBean;
import com.app.ecommerce.model.dao.bean.UserSetting;
import com.app.ecommerce.model.protocol.bean.LoginCBACoderB;
import com.app.ecommerce.model.protocol.bean.UserInfoB;
import com.evrovel.utils.AndroidUserTools;

public class CkuLoginPresenter {

	private ICkuLoginview iview;// 登陆界面接口VIEW
	private IEvroVelController evroVelController = null; // 淘宠派控制器
	/**
	 * Each callback field is overwritten every time its step runs, so it only refers to the
	 * request made most recently.
	 */
	private RequestDataCallback<LoginCBACoderB> loginCBAccessTokenCallback; // 登陆的第二步获取accessToken
	private RequestDataCallback<LoginCBACoderB> loginCBAUserInfoCallback; // 登陆的第三个步骤，获取用户信息
	private RequestDataCallback<LoginCBACoderB> loginCBASaveSelfCallback; // 登陆的第四个步骤，保存登陆信息
	private RequestDataCallback<LoginCBACoderB> CBACallback; // Cku登陆callBack
	private RequestDataCallback<CkuLoginBean> loginGet; // Cku获取code第一步
	private RequestDataCallback<UserInfoB> callback; // 普通登陆的callback

	public CkuLoginPresenter(ICkuLoginview iview) {
		this.iview = iview;
		// The controller comes from ControllerFactory, and every step of the chain sends its
		// request through it.
		this.evroVelController = ControllerFactory.getEvroVelController();
	}

	/**
	 * cku登陆的第一步
	 * 
	 * @param type
	 * @param username
	 * @param password
	 */
	public void loginGet(final String type, final String username,
			final String password) {
		// Only the first step starts the view's request state; later steps report progress through
		// onFinish and end either in requestDataFinish or in requestDataFail.
		iview.startRequestData();
		loginGet = new RequestDataCallback<CkuLoginBean>() {
			@Override
			public void dataCallback(CkuLoginBean obj) {
				if (obj != null) {
					// An error code of "0" is the only success; any other code ends the chain
					// here.
					if (obj.getErrorCode().equals("0")) {
						iview.onFinish("授权开始");
						// The whole first-step response is passed on as login, and each later
						// controller call receives it.
						loginCBA(type, username, password, obj);
						Log.e("**********第0步**********", obj.getResult()
								.getClientId());
					} else {
						iview.requestDataFail("授权失败");
					}
				} else {
					iview.requestDataFail("授权失败");
				}
			}
		};
		// 登陆获取cku开始
		evroVelController.postCBALoginGet(type, username, password,
				loginGet);
	}

	/***
	 * cku扫描登陆的第二步
	 * 
	 * @param type
	 * @param username
	 * @param password
	 * @param login
	 *            第一步返回的数据
	 */
	public void loginCBA(final String type, final String username,
			final String password, final CkuLoginBean login) {
		CBACallback = new RequestDataCallback<LoginCBACoderB>() {

			@Override
			public void dataCallback(LoginCBACoderB obj) {
				if (obj != null) {
					// Same success rule as the first step; only the code inside this response's
					// result is carried forward.
					if (obj.getErrorCode().equals("0")) {
						iview.onFinish("授权开始");
						// The code returned here is the only input, besides type and the
						// first-step bean, that the access-token request receives.
						loginCBAccessToken(type, obj.getResult().getCode(),
								login);
						Log.e("**********第一步**********", obj.getResult()
								.getCode());
					} else {
						iview.requestDataFail("授权失败");
					}
				} else {
					iview.requestDataFail("授权失败");
				}
			}
		};
		// 授权开始
		evroVelController.postCBALogin(type, username, password,
				CBACallback, login);
	}

	/**
	 * 登陆的第二步（获取accessToken）
	 * 
	 * @param type
	 * @param code
	 *            上一步回调的code
	 */
	public void loginCBAccessToken(final String type, String code,
			final CkuLoginBean login) {
		loginCBAccessTokenCallback = new RequestDataCallback<LoginCBACoderB>() {
			@Override
			public void dataCallback(LoginCBACoderB obj) {
				// Unlike steps one and four, this step checks the access token and not the error
				// code, so a response without an access token fails the login.
				if (obj != null && obj.getAccess_token() != null) {
					iview.onFinish("授权成功");
					// The access token travels on to step three and is also passed to the final
					// save, because the user-info response does not supply it.
					loginCBAUserInfo(type, obj.getAccess_token(), login);
					Log.e("**********第二步**********", obj.getAccess_token());
				} else {
					iview.requestDataFail("登录失败");
				}
			}
		};
		// 获取AccessToken
		evroVelController.loginCBAccessToken(type, code,
				loginCBAccessTokenCallback, login);
	}

	/**
	 * 登陆的第三个步骤，获取用户信息
	 * 
	 * @param type
	 *            1:新浪微博，2：微信
	 * @param access_token
	 */
	public void loginCBAUserInfo(final String type, final String access_token,
			final CkuLoginBean login) {
		loginCBAUserInfoCallback = new RequestDataCallback<LoginCBACoderB>() {
			@Override
			public void dataCallback(LoginCBACoderB obj) {
				// A response counts as success only when it carries an openId; the error code is
				// not checked in this step.
				if (obj != null && obj.getOpenId() != null) {
					iview.onFinish("获取用户信息");
					// The display name depends on type: "1" takes getNickname and anything else
					// takes getUsername, so type "2" saves the username. The access_token comes
					// from step two, not from this response.
					saveLoginOnselfOther(type, obj.getIsKennel(),
							obj.getUserEmail(),
							type.equals("1") ? obj.getNickname() : obj
									.getUsername(), obj.getAvatar(),
							obj.getSex(), obj.getOpenId(), access_token);
					Log.e("**********第三步**********", obj.getOpenId());
				} else {
					iview.requestDataFail("登录失败");
				}
			};
		};
		// 获取用户信息
		evroVelController.loginCBAUserInfo(type, loginCBAUserInfoCallback,
				access_token, login);
	}

	/**
	 * 第四个步骤，保存登陆信息
	 * 
	 * @param type
	 *            1:微博，2：微信
	 * @param isKennel
	 *            是否是2B
	 * @param mail
	 *            邮箱
	 * @param nickname
	 *            用户名
	 * @param portrait
	 *            头像
	 * @param sex
	 *            性别
	 * @param openId
	 *            openID
	 * @param accessToken
	 *            同access_token
	 */
	public void saveLoginOnselfOther(final String type, final String isKennel,
			final String mail, final String nickname, final String portrait,
			final String sex, final String openId, final String accessToken) {
		loginCBASaveSelfCallback = new RequestDataCallback<LoginCBACoderB>() {
			@Override
			public void dataCallback(LoginCBACoderB obj) {
				if (obj != null) {
					if (obj.getErrorCode().equals("0")) {
						iview.onFinish("登录成功");
						// The settings object is read, given the new user id and written back with
						// setSettingData, so the rest of the app sees the logged-in uuid.
						UserSetting userSetting= RuntimeData.getInstance()
								.getSettingData();
						userSetting.setUuid(obj.getResult().getUserId());
						// The login platform comes from this response, while isKennel comes from
						// the step-three response and arrives here as a captured parameter.
						AndroidUserTools.setUserLoginSave(obj.getResult()
								.getLoginPlatform(), isKennel, iview
								.getActivity());
						RuntimeData.getInstance().setSettingData(userSetting);
						Log.e("**********第四步**********", obj.getResult()
								.getUserId());
						// On success the view gets the message, then requestDataFinish, then the
						// full response through callProcess, which is the last call of the chain.
						iview.requestDataFail("登录成功");
						iview.requestDataFinish();
						iview.callProcess(obj);
					} else {
						iview.requestDataFail("登录失败");
					}
				} else {
					iview.requestDataFail("登录失败");
				}
			}
		};
		// 保存登陆信息
		evroVelController.saveLoginOnselfOther(type, mail, nickname,
				portrait, sex, openId, accessToken, loginCBASaveSelfCallback);
	}

}
