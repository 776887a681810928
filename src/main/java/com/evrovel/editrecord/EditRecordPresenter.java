/*
 * Sends one edited pet record (pet id, text, record type, date) to the server through the shared
 * controller. The view is told that loading started, and on callback that loading finished. A
 * response with error code "0" closes the screen via onFinish; any other code shows its error
 * message as a toast.
 */
package com.evrovel.editrecord;

import android.content.Context;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.controller.IEvroVelController;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.model.protocol.bean.BaseModeB;
import com.app.ecommerce.ui.IView;

public class EditRecordPresenter extends Presenter {


    private IEvroVelController evroVelController = null;

    private IEditRecordView iview;


    private RequestDataCallback<BaseModeB> callback;

    public EditRecordPresenter(IEditRecordView iview) {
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


    public void postEditRecord(String petId, String recordText, String recordType, String recordDate) {


        iview.startRequestData();
        // Each call builds a new callback that replaces the field, so only the latest one is kept
        // there.
        callback = new RequestDataCallback<BaseModeB>() {
            @Override
            public void dataCallback(BaseModeB obj) {

                iview.requestDataFinish();
                // If checkCallbackData rejects the response, neither the close nor the toast
                // follows.
                if (!checkCallbackData(obj, true)) {
                    return;
                }
                if (obj.getErrorCode().equals("0")) {
                   iview.onFinish();
                } else {
                    iview.showToasts(obj.getErrorMessage());
                }

            }
        };
        evroVelController.topostEditRecord(callback, petId, recordText, recordType, recordDate);
    }


}
