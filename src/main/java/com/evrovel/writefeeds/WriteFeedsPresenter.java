/*
 * Creates one result callback per post request and wraps the request between the view's
 * startRequestData and requestDataFinish. It then turns the server's error code into either a
 * finished screen or a redirect to login.
 */
package com.evrovel.writefeeds;

import android.content.Context;
import android.content.Intent;

import cn.evrovel.petapp.EvroVelApplication;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.controller.IEvroVelController;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.model.protocol.bean.BaseModeB;
import com.app.ecommerce.ui.IView;
import com.evrovel.activity.LoginActivity;

/**
 * Sends a new feed or article to the server through the EvroVel controller and reports the
 * outcome to the view.
 */
public class WriteFeedsPresenter extends Presenter {

	/**
	 * The view comes in through the constructor, and every outcome of a post is reported back
	 * through it.
	 */
	private IWriteFeedsView iWriteFeedsView = null;
	private RequestDataCallback<BaseModeB> datacallback = null;
	private IEvroVelController iUserController;

	public WriteFeedsPresenter(IWriteFeedsView iWriteFeedsView) {
		this.iWriteFeedsView = iWriteFeedsView;
		iUserController = ControllerFactory.getEvroVelController();
	}
	/*
	 * 发表动态
	 * */
	public void toPostFeeds(String uid, String title, String content, String type, String topicId) {

		iWriteFeedsView.startRequestData();
		// A fresh callback is stored on each call, so the field only ever holds the latest
		// request's callback.
		datacallback = new RequestDataCallback<BaseModeB>() {
			@Override
			public void dataCallback(BaseModeB obj) {
				// Loading ends before any check of the reply, so the view's request state clears
				// whatever comes back. With the widget, this also re-enables its post button.
				iWriteFeedsView.requestDataFinish();
				if (checkCallbackData(obj, false)) {
					// Error code "0" means success. Any other code is treated as a lost login: a
					// toast is shown and LoginActivity is started from the host activity.
					if (obj.getErrorCode().equals("0")) {
						iWriteFeedsView.showsToast("上传成功");
						// the sent photos leave the shared selection, so the next post starts empty
						iWriteFeedsView.postSuccess();
						iWriteFeedsView.onfinish();
					} else {
						iWriteFeedsView.showsToast("当前账号处于离线状态,请重新登录");
						iWriteFeedsView.getActivity().startActivity(new Intent(EvroVelApplication.getContext(), LoginActivity.class));
					}
				}
			}
		};

		// The user and post fields pass through unchanged, and the callback above receives the
		// server's reply.
		iUserController.postFeeds(datacallback, uid, title, content, type, topicId);
	}


	@Override
	public void onCreate(Context ctx) {

	}

	@Override
	public IView getIView() {
		return iWriteFeedsView;
	}

	@Override
	public void onDestroy() {

	}
}
