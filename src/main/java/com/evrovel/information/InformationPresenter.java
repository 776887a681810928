/*
 * Loads the information list through the controller from ControllerFactory and keeps the latest
 * successful result for the adapter and widget to read. getInformation sends a request with a
 * callback. On success the callback stores the result and calls the view's fulldata; otherwise it
 * passes the error message to requestDataFail. Until the first success, getResultB returns null.
 */
package com.evrovel.information;

import android.content.Context;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.controller.IEvroVelController;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.model.protocol.bean.InformationB;
import com.app.ecommerce.model.protocol.bean.InformationResultB;
import com.app.ecommerce.ui.IView;

import java.util.ArrayList;

/**功能描述: 宠知
 */
public class InformationPresenter extends Presenter{
    private IInformationView iview = null;
    private IEvroVelController evroVelController = null;
    private RequestDataCallback<InformationB> callback = null;
    /**
     * Replaced whole on each successful load, and null until then.
     */
    private ArrayList<InformationResultB> result = null;
    public InformationPresenter(IInformationView iview) {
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

    public void getInformation()
    {
        // A new callback is built for each request; the field keeps only the latest one.
        callback = new RequestDataCallback<InformationB>() {
            @Override
            public void dataCallback(InformationB obj) {
                // Responses rejected by checkCallbackData end here, and this callback does not
                // notify the view.
                if(checkCallbackData(obj,true))
                {
                    // An error code of "0" means success; any other code is a failed load, which
                    // ends the pull and leaves the previous result in place.
                    if(obj.getErrorCode().equals("0"))
                    {
                        // Stored before fulldata so the adapter built there reads the new list.
                        result = obj.getResult();
                        iview.fulldata();
                    }
                    else
                    {
                        iview.requestDataFail(obj.getErrorMessage());
                    }
                }
            }


        };
        evroVelController.toGetInformation(callback);
    }

    public ArrayList<InformationResultB> getResultB() {
        return result;
    }
}
