/*
 * Loads the current user's own posts page by page through the shared controller and keeps the
 * accumulated list that the adapter reads directly. Each request first calls startRequestData on
 * the view and calls requestDataFinish when the reply arrives. A reply with error code "0" updates
 * the list and page counter and then calls fullData, and any other code shows the server message
 * as a toast. Like requests and opening the photo viewer go through the same view interface.
 */
package com.evrovel.userfeed;

import android.content.Context;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.controller.IEvroVelController;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.model.form.PhotoForm;
import com.app.ecommerce.model.protocol.bean.BaseModeB;
import com.app.ecommerce.model.protocol.bean.UserFeedB;
import com.app.ecommerce.model.protocol.bean.UserFeedResultB;
import com.app.ecommerce.ui.IView;

import java.util.ArrayList;

public class UserFeedPresenter extends Presenter {
    private IUserFeedView iview;
    private IEvroVelController evroVelController;
    /**
     * Only the callback of the latest feed request is held; each call replaces it.
     */
    private RequestDataCallback<UserFeedB> callback;
    /**
     * Null until the first page arrives, then the live list shared with the adapter.
     */
    private ArrayList<UserFeedResultB> result;
    private RequestDataCallback<BaseModeB> postlickCallback;

    /**
     * Number of the last page accepted, 0 before anything has loaded.
     */
    private int pages = 0;

    public UserFeedPresenter(IUserFeedView iview) {
        this.iview = iview;
        this.evroVelController = ControllerFactory.getEvroVelController();
    }

    @Override
    public void onCreate(Context ctx) {

    }

    @Override
    public void onDestroy() {

    }

    /**
     * true requests page 1 and false requests the page after the last loaded one. The counter
     * moves only when a page arrives, so a failed page is requested again.
     */
    public void toGetData(Boolean isFrist) {
        int page;
        if (isFrist) {
            page = 1;
        } else {
            page = pages + 1;
        }
        // The page size is always "20" and the uid comes from the runtime settings. With pages at
        // 3, a next-page request asks for page "4".
        getFeedB(RuntimeData.getInstance().getSettingData().getUuid(), page + "", "20");
    }

    @Override
    public IView getIView() {
        return this.iview;
    }


    /**
     * 我的帖子
     *
     * @param uid
     */
    public void getFeedB(String uid, String page, String pageSize) {
        iview.startRequestData();
        // Captured so the callback can tell which page it answers, even if the counter has moved
        // since the request was sent.
        final String requestedPage = page;
        this.callback = new RequestDataCallback<UserFeedB>() {
            @Override
            public void dataCallback(UserFeedB obj) {
                iview.requestDataFinish();
                if (checkCallbackData(obj, true)) {
                    if (obj.getErrorCode().equals("0")) {
                        // Page 1 replaces the list and later pages append. A later page is kept
                        // only when it follows the last loaded page.
                        if ("1".equals(requestedPage)) {// 第一页时替换原有数据
                            result = obj.getResult();
                            pages = 1;
                        } else if (requestedPage.equals(String.valueOf(pages + 1))) {
                            // Page 1 has already loaded here, so result is set.
                            result.addAll(obj.getResult());
                            pages++;
                        }
                        // Called even when a page is not appended. For example, page "3" arriving
                        // while pages is already 3 adds nothing, but the view still refreshes.
                        iview.fullData();
                    } else {
                        iview.showToasts(obj.getErrorMessage());
                    }
                }
            }
        };
        this.evroVelController.toGetFeedB(callback, uid, page, pageSize);
    }

    /**
     * Returns the list itself rather than a copy, or null before the first page.
     */
    public ArrayList<UserFeedResultB> getResultB() {
        return result;
    }
    /**
     * i is the index within the photos of the row at positions. That row's URL list becomes the
     * temp data, keyed by the uuid, and the form handed to the view opens at that index.
     */
    public void setPhotoTempData(int i,int positions) {
        getAppController().setTempData(String.valueOf(RuntimeData.getInstance().getSettingData().getUuid()),getResultB().get(positions).getImageUrl());
        PhotoForm form = new PhotoForm();
        form.setCurrIndex(i);
        form.setUid(RuntimeData.getInstance().getSettingData().getUuid());
        form.setNickName(getResultB().get(positions).getNickName());
        form.setAlbums(getResultB().get(positions).getImageUrl());
        iview.checkPhoto(form);
    }
    /**
     * A successful like only shows a toast. The cached post list and its like count are left as
     * they were.
     */
    public void likeThePost(String postId, String uid) {
        iview.startRequestData();
        this.postlickCallback = new RequestDataCallback<BaseModeB>() {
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
        this.evroVelController.toLikeThePost(postlickCallback, postId, uid);
    }
}
