/*
 * Backs another user's home page: it loads that user's profile, pages of their posts, likes a post
 * and follows the user, all through the controller taken from ControllerFactory. Each request
 * builds a callback that checks the reply with checkCallbackData and treats error code "0" as
 * success, then reports to the view. Post pages are gathered in one shared list. The view reads
 * that list through getResultB after fullData is called. The page counter persists between calls,
 * so loading more depends on the earlier first-page call.
 */
package com.evrovel.otherhome;

import android.content.Context;
import android.widget.Toast;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.controller.IEvroVelController;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.model.form.PhotoForm;
import com.app.ecommerce.model.protocol.bean.BaseModeB;
import com.app.ecommerce.model.protocol.bean.OtherInfo;
import com.app.ecommerce.model.protocol.bean.UserFeedB;
import com.app.ecommerce.model.protocol.bean.UserFeedResultB;
import com.app.ecommerce.ui.IView;
import com.evrovel.cku.ToastUtil;

import java.util.ArrayList;

/**
 * 类描述：我关注的人的逻辑层
 */
public class IuserWatcherPresenter extends Presenter {
    /**
     * Every network call in this presenter goes through this controller, set once in the
     * constructor.
     */
    private IEvroVelController evroVelController = null;
    /**
     * This and the next two callback fields keep only the latest callback of each request type,
     * and each call replaces it.
     */
    private RequestDataCallback<OtherInfo> callback;
    private RequestDataCallback<BaseModeB> postlickCallback;
    private RequestDataCallback<UserFeedB> callbackChongTie;
    private IuserWatcherView iview;
    /**
     * Posts gathered across pages; null until the first successful page, and read by
     * setPhotoTempData and by the view through getResultB.
     */
    private ArrayList<UserFeedResultB> result;
    /**
     * Last page number requested; for example toGetData(true, id) then two toGetData(false, id)
     * calls request "1", "2" and "3".
     */
    private int pages = 1;

    /**
     * 构造方法
     *
     * @param iuserWatcherView
     */
    public IuserWatcherPresenter(IuserWatcherView iuserWatcherView) {
        this.iview = iuserWatcherView;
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

    /**
     * 获取个人主页的信息
     *
     * @param otherId 他人的id
     */
    public void getOtherHomeInfo(String otherId) {
        // Starts the loading state, which the callback ends with requestDataFinish.
        iview.startRequestData();
        callback = new RequestDataCallback<OtherInfo>() {

            @Override
            public void dataCallback(OtherInfo obj) {

                // The loading state ends before the reply is checked, so it also ends when the
                // reply is rejected or carries an error.
                iview.requestDataFinish();
                if (checkCallbackData(obj, true)) {
                    if (obj.getErrorCode().equals("0")) {
                        iview.getData(obj.getResult());
                    } else {
                        // On failure the toast text is the error code itself, not a message.
                        ToastUtil.makeText(iview.getActivity(), obj.getErrorCode(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };
        evroVelController.toPostOtherHomeInfo(otherId, callback);
    }

    /**
     * 获得otherhomeInfo
     *
     * @param paramsId
     */
    public void toGetData(String paramsId) {
        // Loads only the profile; the overload taking a Boolean loads posts instead.
        getOtherHomeInfo(paramsId);
    }

    /**
     * 获得个人主页帖子
     */
    public void toGetData(Boolean isFrist, String paramsId) {
        //配置参数

        if (isFrist) {
            // A first load resets paging, so the reply replaces the list instead of appending.
            pages = 1;
        } else {
            pages++;
        }
        // The page number is sent as a string with a fixed page size of 20.
        getFeedB(paramsId, "" + pages, "20");

    }

    /**
     * 获得个人主页帖子数据
     *
     * @param uid
     * @param page
     * @param pageSize
     */
    public void getFeedB(String uid, final String page,
                         String pageSize) {

        iview.startRequestData();
        callbackChongTie = new RequestDataCallback<UserFeedB>() {

            @Override
            public void dataCallback(UserFeedB obj) {
                iview.requestDataFinish();
                if (checkCallbackData(obj, true)) {
                    if (obj.getErrorCode().equals("0")) {

                        // Page 1 of this request replaces the list and later pages append to it.
                        // A later page with no list yet starts a new list.
                        if ("1".equals(page) || result == null) {
                            result = obj.getResult();
                        } else {
                            result.addAll(obj.getResult());
                        }

                        // The view rebuilds its list from getResultB after every successful page,
                        // whether it replaced or appended.
                        iview.fullData();
                    } else {
                        iview.showToasts(obj.getErrorMessage());
                    }

                }
            }
        };
        evroVelController.toGetFeedB(callbackChongTie, uid, page, pageSize);

    }

    /**
     * Returns null before any page has loaded; the list is the same object that later pages
     * extend.
     */
    public ArrayList<UserFeedResultB> getResultB() {
        return result;
    }

    /**
     * 设置图片data
     *
     * @param currIndex
     */
    public void setPhotoTempData(int currIndex, int positions) {
        // positions indexes the gathered posts; that post's image URL is stored as temp data under
        // the current user's uuid as a string.
        getAppController().setTempData(String.valueOf(RuntimeData.getInstance().getSettingData().getUuid()), getResultB().get(positions).getImageUrl());
        PhotoForm form = new PhotoForm();
        form.setCurrIndex(currIndex);
        // The form's uid is the signed-in user's uuid from RuntimeData, not the post author's.
        form.setUid(RuntimeData.getInstance().getSettingData().getUuid());
        form.setNickName(getResultB().get(positions).getNickName());
        form.setAlbums(getResultB().get(positions).getImageUrl());
        iview.checkPhoto(form);
    }

    /**
     * 给帖子点赞
     *
     * @param postId 帖子id
     * @param uid    点赞人的id
     */
    public void likeThePost(String postId, String uid) {
        // Same loading-state pairing as the other requests; success shows a fixed confirmation
        // toast.
        iview.startRequestData();
        postlickCallback = new RequestDataCallback<BaseModeB>() {

            @Override
            public void dataCallback(BaseModeB obj) {
                iview.requestDataFinish();
                if (checkCallbackData(obj, true)) {
                    if (obj.getErrorCode().equals("0")) {
                        iview.showToasts("点赞成功");
                    } else {
                        iview.showToasts(obj.getErrorMessage());
                    }
                }

            }
        };
        evroVelController.toLikeThePost(postlickCallback, postId, uid);
    }

    /**
     * 关注此用户, then loads the page again for its new fan count.
     */
    public void followUser(final String otherId) {
        // Unlike the other requests this one shows no loading state; it sends the followed user's
        // id and the signed-in user's uuid.
        evroVelController.toFllowThePost(new RequestDataCallback<BaseModeB>() {
            @Override
            public void dataCallback(BaseModeB obj) {
                if (checkCallbackData(obj, true)) {
                    // A toast shows either the success text or the server's error message.
                    iview.showToasts(obj.getErrorCode().equals("0") ? "关注成功" : obj.getErrorMessage());
                    // Whenever the reply passes checkCallbackData the profile is reloaded, even
                    // after an error code, so the follow and fan counts shown come from the
                    // server.
                    getOtherHomeInfo(otherId);
                }
            }
        }, otherId, RuntimeData.getInstance().getSettingData().getUuid());
    }
}
