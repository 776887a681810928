/*
 * Loads the pet category list through the shared controller and hands it to the view.
 * toGetPetCategoryB tells the view that loading started. When the callback arrives, it tells the
 * view that loading finished and checks the response. If the error code is "0", it stores the
 * response and passes it to getData; otherwise it reports the error message. getPetCateoryB later
 * returns the stored response, so that value stays null until a load succeeds.
 */
package com.evrovel.editpettype;

import android.content.Context;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.controller.IEvroVelController;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.model.protocol.bean.PetCategoryB;
import com.app.ecommerce.ui.IView;

public class PetEditTypePresenter extends Presenter {

    private IEvroVelController evroVelController = null;

    private IPetEditTypetView iview;


    private RequestDataCallback<PetCategoryB> callback;

    public PetEditTypePresenter(IPetEditTypetView iview) {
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

    /**
     * Holds the last successful response; callers index its result list by list position.
     */
    private PetCategoryB petCategoryB;

    public void toGetPetCategoryB() {
        iview.startRequestData();
        callback = new RequestDataCallback<PetCategoryB>() {
            @Override
            public void dataCallback(PetCategoryB obj) {


                iview.requestDataFinish();
                // If checkCallbackData rejects the response, handling stops here; the finish
                // signal has already been sent above.
                if (!checkCallbackData(obj, true)) {
                    return;
                }
                if (obj != null && obj.getErrorCode().equals("0")) {
                    petCategoryB = obj;
                    iview.getData(obj);
                } else {
                    iview.requestDataFail(obj.getErrorMessage());
                }
            }
        };
        evroVelController.getPetCategoryB(callback);
    }

    public PetCategoryB getPetCateoryB() {
        return petCategoryB;
    }


}
