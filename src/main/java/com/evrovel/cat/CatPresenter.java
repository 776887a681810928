/*
 * Asks the controller for the cat page data and brackets the request with the view's
 * startRequestData and requestDataFinish calls. The result goes back through a single getData
 * call. Error code "0" passes the data with no reason, any other code passes no data with the
 * server's message, and a null reply passes null for both. The onCreate and onDestroy hooks do
 * nothing.
 */
package com.evrovel.cat;

import android.content.Context;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.controller.IEvroVelController;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.model.protocol.bean.DogB;
import com.app.ecommerce.ui.IView;

/**
 * 猫首页: loads the cat home page's list and hands it to the view, or the reason it failed.
 */
public class CatPresenter extends Presenter {

	private ICatView iview;
	private IEvroVelController evroVelController;

	public CatPresenter(ICatView iview) {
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

	public void getCatData() {
		iview.startRequestData();
		evroVelController.getCatB(new RequestDataCallback<DogB>() {
			@Override
			public void dataCallback(DogB cat) {
				iview.requestDataFinish();
				// A null reply gives a null reason, and CatWidget then falls back to its own
				// network-error text.
				if (cat == null) {
					iview.getData(null, null);
				} else if ("0".equals(cat.getErrorCode())) {
					iview.getData(cat, null);
				} else {
					iview.getData(null, cat.getErrorMessage());
				}
			}
		});
	}
}
