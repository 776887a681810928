/*
 * Sends the profile form either as a new registration or as an edit of an existing user, through
 * the controller taken from `ControllerFactory`. Each request shows loading on the view first. Its
 * callback ends loading as its first step. On an error code of "0", the callback clears the shared
 * `SelectPhotoBtimp.tempSelectBitmap` list and asks the view to go back to the user page. Any
 * other code shows the server message as a toast. Only registration writes back to `RuntimeData`,
 * storing the returned user id as the uuid.
 */
package com.evrovel.useredit;

import android.content.Context;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.controller.IEvroVelController;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.model.dao.bean.UserSetting;
import com.app.ecommerce.model.protocol.bean.BaseModeB;
import com.app.ecommerce.model.protocol.bean.RegistCallBackB;
import com.app.ecommerce.model.protocol.bean.UserInfoEditB;
import com.app.ecommerce.model.protocol.bean.UserRegisterB;
import com.app.ecommerce.ui.IView;
import com.app.ecommerce.util.SelectPhotoBtimp;

public class UserEditPresenter extends Presenter {

    /**
     * In this document the edit widget passes itself here, so the presenter's view calls land on
     * the widget, which relays them to its host.
     */
    private IUserEditView iview;
    /**
     * Fetched once at construction and reused by both requests.
     */
    private IEvroVelController evroVelController;
    /**
     * Each call to `postRegistB` replaces this reference with a fresh callback.
     */
    private RequestDataCallback<RegistCallBackB> callback;
    private RequestDataCallback<BaseModeB> editCallback;
    public UserEditPresenter(IUserEditView view){
        iview = view;
        evroVelController = ControllerFactory.getEvroVelController();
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

    public void postRegistB(UserRegisterB registerB){
        // Loading starts before the request is sent, and `requestDataFinish` runs at the top of
        // the callback whatever the outcome.
        iview.startRequestData();
        callback = new RequestDataCallback<RegistCallBackB>() {
            @Override
            public void dataCallback(RegistCallBackB obj) {
                iview.requestDataFinish();
                // The rest runs only when the inherited `checkCallbackData` returns true;
                // otherwise the callback stops after ending loading.
                if(checkCallbackData(obj,true)){
                    if(obj.getErrorCode().equals("0")){
                        // 清空资源
                        SelectPhotoBtimp.tempSelectBitmap.clear();
                        // 回调成功之后，进入个人中心
                        UserSetting userSetting = RuntimeData.getInstance().getSettingData();
                        // A null id leaves the previous uuid in place; a non-null one makes the
                        // widget's next submit take the edit path, since the widget only registers
                        // while the uuid is empty.
                        if (obj.getResult().getUserId() !=null) {
                            userSetting.setUuid(obj.getResult().getUserId());
                        }
                        // The same setting object is stored back so the new uuid is kept in
                        // `RuntimeData`.
                        RuntimeData.getInstance().setSettingData(userSetting);
                        // 返回到了个人中心
                        iview.backToUser();
                    }else{
                        iview.showToasts(obj.getErrorMessage());
                    }
                }
            }
        };
        // Callback comes first here, while `userInfoEdit` below takes the bean first.
        evroVelController.toPostRegisetB(callback, registerB);
    }
    
    public void toUserInfoEdit(UserInfoEditB userInfoEditB){
        iview.startRequestData();
        editCallback = new RequestDataCallback<BaseModeB>() {
            @Override
            public void dataCallback(BaseModeB obj) {
                iview.requestDataFinish();
                if(checkCallbackData(obj,true)){
                    // Unlike registration, a successful edit writes nothing into the stored
                    // settings, so the stored nickname, sex and birthday are not updated here.
                    if(obj.getErrorCode().equals("0")){
                        // 清空资源
                        SelectPhotoBtimp.tempSelectBitmap.clear();
                        // 回调成功之后，进入个人中心
                        // 返回到了个人中心
                        iview.backToUser();
                    }else{
                        iview.showToasts(obj.getErrorMessage());
                    }
                }
            }
        };
        evroVelController.userInfoEdit(userInfoEditB, editCallback);
    }
    
}
