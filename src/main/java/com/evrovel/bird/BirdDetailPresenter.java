/*
 * Requests one bird's detail through the IEvroVelController from ControllerFactory and keeps the
 * result for the adapter to read. getBirdDetail opens the loading state on the IBirdView. Its
 * callback then either sets the title, stores the result and calls getData, or reports failure.
 */
package com.evrovel.bird;

import android.content.Context;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.controller.IEvroVelController;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.model.bean.BirdDetailBean;
import com.app.ecommerce.model.bean.BirdDetailResult;
import com.app.ecommerce.ui.IView;

public class BirdDetailPresenter extends Presenter {

    private IBirdView iview;
    private IEvroVelController evroVelController;
    private RequestDataCallback<BirdDetailBean> callback = null;
    private BirdDetailResult result;

    public BirdDetailPresenter(IBirdView iview) {
        this.iview = iview;
        evroVelController = ControllerFactory.getEvroVelController();
    }

    @Override
    public void onCreate(Context ctx) {

    }

    public void getBirdDetail(String petId) {
        iview.startRequestData();
        // Each call replaces the callback field, so only the latest request's callback is held
        // here.
        callback = new RequestDataCallback<BirdDetailBean>() {

            @Override
            public void dataCallback(BirdDetailBean obj) {
                if (checkCallbackData(obj, true)) {
                    // The result must be stored before getData because getData builds the adapter,
                    // which reads getResult. Any errorCode other than "0" counts as a failure.
                    if (obj.getErrorCode().equals("0")) {
                        iview.getTitle(obj.getResult().getCategoryName());
                        result = obj.getResult();                        
                    	iview.getData();
                    } else {
                        iview.requestDataFail(null);
                        iview.showToast(obj.getErrorCode());
                    }
                } else {
                    iview.requestDataFail(null);
                    iview.showToast(obj.getErrorMessage());
                }
            }

        };
        evroVelController.getBirdDetail(petId, callback);
    }

    /**
     * Null until the first successful callback.
     */
    public BirdDetailResult getResult() {
        return result;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public IView getIView() {
        return iview;
    }

}
