/*
 * Sends an address save request through the shared controller and routes the reply back to the
 * view. The view is put into its loading state before the request and taken out of it when the
 * reply arrives. Then either the view finishes or the server's message is shown.
 */
package com.evrovel.update.shippingaddress;

import android.content.Context;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.controller.IEvroVelController;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.model.protocol.bean.AddRessPostB;
import com.app.ecommerce.model.protocol.bean.BaseModeB;
import com.app.ecommerce.ui.IView;

public class ShoppingAdreassUpatePresenter extends Presenter {
	private IShoppingAdreassUpateView iview;
	private IEvroVelController chongBaoController;
	/**
	 * Replaced on every post, so it holds only the latest request's callback.
	 */
	private RequestDataCallback<BaseModeB> callback;
	@Override
	public void onCreate(Context ctx) {
		
	}
	
	public ShoppingAdreassUpatePresenter(IShoppingAdreassUpateView iview) {
		this.iview=iview;
		// The controller is fetched once here and reused by every post.
		chongBaoController= ControllerFactory.getEvroVelController();
	}
	

	@Override
	public void onDestroy() {
		
	}

	@Override
	public IView getIView() {
		return iview;
	}
	
	
	/**
	 * Brackets the request with startRequestData and requestDataFinish. Success is only an error
	 * code of exactly "0"; otherwise the server's message is shown.
	 */
	public void postAddressUpDtae(AddRessPostB obj){
		iview.startRequestData();
		callback=new RequestDataCallback<BaseModeB>() {
			@Override
			public void dataCallback(BaseModeB obj) {
				iview.requestDataFinish();
				// A reply failing checkCallbackData ends here, after the loading state has already
				// been cleared.
				if (checkCallbackData(obj, true)) {				
					if (obj.getErrorCode().equals("0")) {
						iview.onFinishs();
					}else{
						iview.showToasts(obj.getErrorMessage());
					}
				}
			}
		};
		chongBaoController.toPostAddressB(obj,callback);
	}

}
