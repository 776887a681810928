/*
 * Loads pages of pet listings and advertisement entries through the controller from
 * ControllerFactory and hands the results to an IDogView. toGetData keeps a page counter that
 * either restarts at 1 or moves forward, getDogB sends the request, and its callback replaces or
 * extends the kept list before calling the view's getData. Advertisement data is fetched
 * separately and stored for getAdvDetail.
 */
package com.evrovel.dog;

import android.content.Context;
import android.util.Log;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.controller.IEvroVelController;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.model.protocol.bean.AdAndThemB;
import com.app.ecommerce.model.protocol.bean.DogAdvs;
import com.app.ecommerce.model.protocol.bean.DogAdvsDetail;
import com.app.ecommerce.model.protocol.bean.DogB;
import com.app.ecommerce.model.protocol.bean.PetInfoB;
import com.app.ecommerce.ui.IView;
import com.evrovel.cku.ToastUtil;

import java.util.ArrayList;

public class DogPresenter extends Presenter{
    private RequestDataCallback<DogAdvs> callBackAdv;
    private IDogView iview=null;
    private ArrayList<DogAdvsDetail> advReslut;
    private IEvroVelController evroVelController = null;
    private RequestDataCallback<DogB> callbackUsers = null;
    private ArrayList<PetInfoB> result;
    private AdAndThemB adAndThemB = null;
    /**
     * Page counter that starts at 1; only toGetData changes it, and getDogB reads it when a
     * request is made.
     */
    private int pages=1;
    public DogPresenter(IDogView iview){
        this.iview=iview;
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
    //跳转搜索
    public void goToSearch(){
        iview.toSearch();
    }

    /**
     * True resets to page 1 and false moves one page on: the first load asks for page 1, two
     * pull-ups then ask for 2 and 3, and a pull-down goes back to 1. Every request asks for 10
     * items.
     */
    public void toGetData(Boolean isFrist,final String type){
        if(isFrist){
            pages=1;
        }else{
            pages++;
        }
        getDogB(pages + "", "10", type);
    }
    public void getDogB(String page, String pageSize, final String type){
        final int requestPage = pages;
        callbackUsers = new RequestDataCallback<DogB>() {
            @Override
            public void dataCallback(DogB dog) {
                Log.i("***********"+dog, "");
                // The reply is used only when checkCallbackData from the base Presenter passes,
                // and only then is its error code read.
                if(checkCallbackData(dog, true)) {
                    if (dog.getErrorCode().equals("0")) {
                        // pages as it stood when the request was made, not the page argument,
                        // decides whether the list is replaced or appended, so getDogB called
                        // directly still follows the counter set by toGetData.
                        if(requestPage==1 || result==null){
                            result = dog.getResult().getList();
                            iview.getData(dog, type);
                        }else{
                            // Appends to the list kept from page 1; a null list is replaced above.
                            result.addAll(dog.getResult().getList());
                            iview.getData(dog, type);
                        }

                    } else{
                        // Any error code other than "0" leaves the kept list unchanged and only
                        // shows a toast.
                        ToastUtil.showShort(iview.getActivity(), "网络异常");
                    }
                }
            }

        };
        evroVelController.getDogB(page, pageSize,type, callbackUsers);

    }

    /**
     * Null until the first successful page response arrives.
     */
    public ArrayList<PetInfoB> getResult() {
        return result;
    }
    /**
     * On error code "0" the advertisement list is kept for getAdvDetail; any other code, or a
     * reply that fails checkCallbackData, only shows a toast.
     */
    public void getAdvData(String type){
        callBackAdv=new RequestDataCallback<DogAdvs>() {

            @Override
            public void dataCallback(DogAdvs adv) {
                if(checkCallbackData(adv, true)) {
                    if (adv.getErrorCode().equals("0")) {
                    advReslut = adv.getResult();
                }else {
                    ToastUtil.showShort(iview.getActivity(), "未知错误:-1");
                }
            }else{
                ToastUtil.showShort(iview.getActivity(), "error");
            }
            };
        };
        evroVelController.getDodAdv(type, callBackAdv);

    }

    /**
     * Null until a successful advertisement response arrives.
     */
    public ArrayList<DogAdvsDetail> getAdvDetail() {
        return advReslut;
    }

}
