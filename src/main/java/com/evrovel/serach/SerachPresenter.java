/*
 * Presenter that fetches hot-search data for an ISearchView through the app's controller and
 * routes the outcome back. The view is told a request started, and when the callback fires it is
 * told the request finished, then gets either the result or a toast with the error message.
 */
package com.evrovel.serach;

import android.content.Context;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.controller.IEvroVelController;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.model.protocol.bean.HotSerachB;
import com.app.ecommerce.ui.IView;

public class SerachPresenter extends Presenter {
	private IEvroVelController chongBaoController;
	private ISearchView iview;
	private RequestDataCallback<HotSerachB> HotSerachcallback;

	public SerachPresenter(ISearchView iview) {
		super();
		this.iview = iview;
		new ControllerFactory();
		chongBaoController = ControllerFactory.getEvroVelController();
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

	/**
	 * The controller used here is fetched in the constructor; each call replaces the stored
	 * callback with a new one.
	 */
	public void hotSerachCallback() {
		iview.startRequestData();
		HotSerachcallback = new RequestDataCallback<HotSerachB>() {

			@Override
			public void dataCallback(HotSerachB model) {
				iview.requestDataFinish();
				// Only a model that the inherited checkCallbackData accepts is examined; error
				// code "0" is the success case, and any other code shows the server's message.
				if (checkCallbackData(model, true)) {
					if (model.getErrorCode().equals("0")) {
						iview.getHotSerachInfo(model);
					} else {
						iview.showToasts(model.getErrorMessage());
					}
				}
			}
		};
		chongBaoController.getHotSerachInfo(HotSerachcallback);
	}
}
