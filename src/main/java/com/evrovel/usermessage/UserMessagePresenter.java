package com.evrovel.usermessage;

import android.content.Context;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.controller.IEvroVelController;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.model.protocol.bean.MessageCountB;
import com.app.ecommerce.model.protocol.bean.MessageCountResultB;
import com.app.ecommerce.ui.IView;

public class UserMessagePresenter extends Presenter {

	private IUserMessageView iview;
	private IEvroVelController evroVelController;
	private RequestDataCallback<MessageCountB> callback;
	private MessageCountResultB result;

	public UserMessagePresenter(IUserMessageView iview) {
		this.iview = iview;
		this.evroVelController = ControllerFactory.getEvroVelController();
	}

	@Override
	public void onCreate(Context context) {

	}

	@Override
	public void onDestroy() {

	}

	@Override
	public IView getIView() {
		return iview;
	}

	
	public void getUserMessageCount(String userId) {
		iview.startRequestData();
		callback = new RequestDataCallback<MessageCountB>() {

			@Override
			public void dataCallback(MessageCountB obj) {
				iview.requestDataFinish();
				if (checkCallbackData(obj, true)) {
					if (obj.getErrorCode().equals("0")) {
						result = obj.getResult();
						iview.fullData();
					} else {
						iview.showToasta(obj.getErrorMessage());
					}
				}

			}

		};
		evroVelController.getUserMessageCount(callback, userId);
	}

	public MessageCountResultB getResulB() {
		return result;
	}
}
