/*
 * Loads a user's profile through the controller and passes the result to both the view and the
 * shared runtime settings. getUserInfo tells the view a request has started. On a successful reply
 * it stores the pet list and copies avatar, birthday, nickname, sex and login extras from the
 * hosting Activity into the RuntimeData settings. It then hands the result to the view.
 * getUserPets returns the pets from the latest successful reply, or null before one arrives.
 */
package com.evrovel.user;

import android.content.Context;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.controller.IEvroVelController;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.model.dao.bean.UserSetting;
import com.app.ecommerce.model.protocol.bean.UserInfoB;
import com.app.ecommerce.model.protocol.bean.UserPetListB;
import com.app.ecommerce.ui.IView;
import com.evrovel.utils.AndroidUserTools;

import java.util.ArrayList;

public class UserPresenter extends Presenter {

    private IUserView iview = null;

    private IEvroVelController evroVelController = null;
    /**
     * Each getUserInfo call replaces this with a new callback bound to that request.
     */
    private RequestDataCallback<UserInfoB> callback = null;

    private ArrayList<UserPetListB> userPets = null;


    public UserPresenter(IUserView iview) {
        this.iview = iview;
        this.evroVelController = ControllerFactory.getEvroVelController();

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

    public void getUserInfo(String uid) {
        iview.startRequestData();
        this.callback = new RequestDataCallback<UserInfoB>() {
            @Override
            public void dataCallback(UserInfoB obj) {
                if (!checkCallbackData(obj, true)) return;
                // Only error code "0" counts as success, and any other code leaves the pets,
                // settings and view untouched.
                if (obj.getErrorCode().equals("0")) {
                    userPets = obj.getResult().getPets();
                    UserSetting userSetting = RuntimeData.getInstance().getSettingData();
                    userSetting.setUser_avatar(obj.getResult().getPortrait());
                    userSetting.setUser_brithday(obj.getResult().getBirthday());
                    userSetting.setUser_nickname(obj.getResult().getNickName());
                    userSetting.setUser_sex(obj.getResult().getSex());
                    userSetting.setLoginPlatform(AndroidUserTools.getUserLoginExtraPF(iview.getActivity()));
                    userSetting.setIsKennel(AndroidUserTools.getUserLoginExtraKL(iview.getActivity()));
                    // Settings are stored before iview.getData runs, so a view reading RuntimeData
                    // during that call sees the new values.
                    RuntimeData.getInstance().setSettingData(userSetting);
                    iview.getData(obj.getResult());
                }
            }

        };
        evroVelController.getUserInfoB(uid, callback);
    }

    public ArrayList<UserPetListB> getUserPets() {
        return userPets;
    }
}
