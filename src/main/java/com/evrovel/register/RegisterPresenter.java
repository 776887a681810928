/*
 * Drives the registration requests for the view: phone check, verification code check, and saving
 * a third-party login. Each public method builds a callback, stores it in a field and hands it to
 * the controller. The phone and code callbacks end the loading state, filter the response through
 * checkCallbackData, and on error code "0" advance the view to the next panel; any other code
 * shows the server's message. saveLoginOnself writes the returned user id and platform into the
 * runtime settings, then closes the view.
 */
package com.evrovel.register;

import android.content.Context;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.controller.IEvroVelController;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.model.dao.bean.UserSetting;
import com.app.ecommerce.model.protocol.bean.BaseModeB;
import com.app.ecommerce.model.protocol.bean.LoginCBACoderB;
import com.app.ecommerce.model.protocol.bean.RegisterValidatorPhoneB;
import com.app.ecommerce.ui.IView;
import com.app.ecommerce.util.SPManager;
import com.evrovel.utils.AndroidUserTools;

public class RegisterPresenter extends Presenter {
	private IRegisterView iview;
	private RequestDataCallback<RegisterValidatorPhoneB> callback;
	private RequestDataCallback<BaseModeB> callback2;
	private RequestDataCallback<LoginCBACoderB> loginCBASaveSelfCallback;

	private IEvroVelController evroVelController = ControllerFactory
			.getEvroVelController();

	public RegisterPresenter(IRegisterView iview) {
		this.iview = iview;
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

	public void toValidPhone(final String phone) {
		// Matched by requestDataFinish at the start of the callback, whatever the result.
		iview.startRequestData();
		callback = new RequestDataCallback<RegisterValidatorPhoneB>() {

			@Override
			public void dataCallback(RegisterValidatorPhoneB data) {
				iview.requestDataFinish();
				if (checkCallbackData(data, true)) {
					if (data.getErrorCode().equals("0")) {
						{
							// Moves the view to the code panel, which also starts the resend
							// countdown.
							iview.writeValidatorCode();
							SPManager instance = SPManager
									.getInstance(iview.getActivity());
							// The phone is stored under "Mobile" only after the server accepts it.
							instance.putString("Mobile", phone);

						}
					} else {
						iview.showToasts(data.getErrorMessage());
					}

				}
			}
		};
		evroVelController.validPhone(callback, phone);
	}

	public void verifyCodeCheck(String phone, String verif) {
		iview.startRequestData();
		callback2 = new RequestDataCallback<BaseModeB>() {

			@Override
			public void dataCallback(BaseModeB data) {
				iview.requestDataFinish();
				if (checkCallbackData(data, true)) {
					if (data.getErrorCode().equals("0")) {
						 // A code the server accepts moves the view from the code panel to the
						 // password panel.
						 iview.writrPassWord();

					} else {
						// 验证失败
						iview.showToasts(data.getErrorMessage());
					}

				}
			}
		};
		evroVelController.toverifyCodeCheck(callback2, phone, verif);
	}

	public void saveLoginOnself(String nickname, String avatar, String age,
			String openId) {
		// Unlike the other two requests, this one does not toggle the loading state.
		loginCBASaveSelfCallback = new RequestDataCallback<LoginCBACoderB>() {

			@Override
			public void dataCallback(LoginCBACoderB data) {
				if (checkCallbackData(data, true)) {
					UserSetting userSetting = RuntimeData.getInstance()
							.getSettingData();
					// Setting the uuid is what later counts as signed in, for example in the reply
					// check of the question adapter.
					userSetting.setUuid(data.getResult().getUserId());
					userSetting.setLoginPlatform(data.getResult()
							.getLoginPlatform());
					AndroidUserTools.setUserLoginSave(data.getResult()
							.getLoginPlatform(), data.getIsKennel(),
							iview.getActivity());
					// The settings are stored back before the view is closed.
					RuntimeData.getInstance().setSettingData(userSetting);
					iview.onFinished();
				}
			}
		};
		evroVelController.saveLoginOnself(nickname, avatar, age, openId,
				loginCBASaveSelfCallback);
	}
}
