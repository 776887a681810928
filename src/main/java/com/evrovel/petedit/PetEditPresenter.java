/*
 * Posts a pet edit request through the controller from ControllerFactory and reports the reply on
 * the view. It starts and ends the loading state, and on success clears the shared photo
 * selection, shows a toast and closes the screen; otherwise it shows the server's error message.
 */
package com.evrovel.petedit;

import android.content.Context;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.controller.IEvroVelController;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.model.protocol.bean.BaseModeB;
import com.app.ecommerce.model.protocol.bean.PetEditPostB;
import com.app.ecommerce.ui.IView;
import com.app.ecommerce.util.SelectPhotoBtimp;

public class PetEditPresenter extends Presenter {
	private IEvroVelController chongBaoController = null;
	private IPetEditView iview = null;
	private RequestDataCallback<BaseModeB> callback = null;

	public PetEditPresenter(IPetEditView iview) {
		this.iview = iview;
		this.chongBaoController = ControllerFactory
				.getEvroVelController();
	}

	@Override
	public void onCreate(Context context) {

	}

	@Override
	public void onDestroy() {

	}

	@Override
	public IView getIView() {
		return this.iview;
	}


	/**
	 * Starts the loading state, then posts obj; the reply always ends loading first, returns early
	 * if checkCallbackData rejects it, and treats error code "0" as success.
	 */
	public void postPetEdit(PetEditPostB obj){
		iview.startRequestData();
		callback=new RequestDataCallback<BaseModeB>() {
			@Override
			public void dataCallback(BaseModeB obj) {
				iview.requestDataFinish();
				if(! PetEditPresenter.this.checkCallbackData(obj, true))
					return;
				if(obj.getErrorCode().equals("0")){
					// Empties the shared selected-photo list, so photos picked in this edit are
					// not carried into the next screen that reads it.
					SelectPhotoBtimp.tempSelectBitmap.clear();
					// The toast text means "operation succeeded".
					iview.showToasts("操作成功");
					iview.onFinish();
				}else{
					iview.showToasts(obj.getErrorMessage());
				}
			}
		};
		chongBaoController.toPostPetEditB(callback, obj);
	}
}
