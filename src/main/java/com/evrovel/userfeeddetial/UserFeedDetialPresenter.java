/*
 * Loads and holds the data behind the post detail screen and runs the user's actions on it. A
 * first load fetches comment page 1, stores it, then chains the post detail request with the
 * stored uuid; only after that succeeds does it save the post and its likes and call fulldata, so
 * the first redraw happens once both are present. Load-more appends the next page instead. Like,
 * collect, follow and unfollow each rerun the first load on success, while a report only shows a
 * toast. The adapter reads the stored comments, post and likes through the getters.
 */
package com.evrovel.userfeeddetial;

import android.content.Context;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.controller.IEvroVelController;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.model.form.PhotoForm;
import com.app.ecommerce.model.protocol.bean.BaseModeB;
import com.app.ecommerce.model.protocol.bean.UserFeedCommentListB;
import com.app.ecommerce.model.protocol.bean.UserFeedDetialB;
import com.app.ecommerce.model.protocol.bean.UserFeedDetialCommentB;
import com.app.ecommerce.model.protocol.bean.UserFeedDetialResultB;
import com.app.ecommerce.model.protocol.bean.UserFeeddetialLiskB;
import com.app.ecommerce.ui.IView;

import java.util.ArrayList;

/**
 * @功能 宠物圈详情Presenter
 */
public class UserFeedDetialPresenter extends Presenter {
    private IUserFeedDetialView iview;
    private IEvroVelController evroVelController = null;
    private RequestDataCallback<UserFeedDetialB> callback = null;
    private RequestDataCallback<UserFeedDetialCommentB> commentBCallBack = null;
    /**
     * The post detail and its likes stay null until a detail request succeeds, and comment_list
     * stays null until a first comment load succeeds.
     */
    private UserFeedDetialResultB result;
    private ArrayList<UserFeeddetialLiskB> likes;
    private ArrayList<UserFeedCommentListB> comment_list;
    /**
     * Comment page index, 1-based; reset to 1 on a first load and advanced by one when a load-more succeeds.
     */
    private int pages = 1;
    private RequestDataCallback<BaseModeB> postlickCallback;
    private RequestDataCallback<BaseModeB> postCollectionCallback;
    private RequestDataCallback<BaseModeB> postFllowCallback;
    private RequestDataCallback<BaseModeB> postCancleFllowCallback;
    private RequestDataCallback<BaseModeB> startReportCallback;

    public UserFeedDetialPresenter(IUserFeedDetialView iview) {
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

    //加载评论数据
    public void toGetData(Boolean isFrist) {//true为第一次加载，false为加载更多。
        if (isFrist) {
            pages=1;
        }
        // Load-more asks for pages + 1, but pages only grows on success: after two successful
        // load-mores pages is 3, the next request is "4", and a failed one retries "4". A first
        // load resets to 1 and asks for "1". Page size is fixed at "20".
        getCommentB(iview.getform().getId(), (isFrist ? pages : pages + 1) + "", "20", isFrist);
    }

    //获取详细的动态信息,拼成-UserInfoB
    public void getFeedDetialB(String postId, String userId) {
        callback = new RequestDataCallback<UserFeedDetialB>() {
            @Override
            public void dataCallback(UserFeedDetialB obj) {
                // The response is handled only when checkCallbackData passes; on success the
                // finish call here also ends the loading started by the first comment request.
                if (checkCallbackData(obj, true)) {
                    iview.requestDataFinish();
                    if (obj.getErrorCode().equals("0")) {
                        result = obj.getResult();
                        likes = obj.getResult().getLikes();
                        iview.fulldata();
                    } else {
                        iview.showToasts(obj.getErrorMessage());
                    }
                }
            }
        };
        evroVelController.togetFeedDetialB(callback, postId, userId);
    }

    //获取评论信息-comment_list
    public void getCommentB(final String postId, String page, String pageSize, final Boolean isFrist) {
        // Loading starts here for first loads and load-mores alike, and a first load leaves it
        // running until the chained detail request replies.
        iview.startRequestData();
        commentBCallBack = new RequestDataCallback<UserFeedDetialCommentB>() {
            @Override
            public void dataCallback(UserFeedDetialCommentB obj) {
                if (checkCallbackData(obj, true)) {
                    if (checkCallbackData(obj, true)) {
                        if (obj.getErrorCode().equals("0")) {
                            if (isFrist) {
                                // A first load replaces the whole list and skips fulldata, so the
                                // view redraws only after the detail request stores the post.
                                comment_list = obj.getResult().getList();
                                getFeedDetialB(postId, RuntimeData.getInstance().getSettingData().getUuid());//立即去获取详情页数据
                            } else {
                                iview.requestDataFinish();
                                // Appending needs comment_list from an earlier first load, and
                                // pages advances only after the append.
                                comment_list.addAll(obj.getResult().getList());
                                pages++;
                                iview.fulldata();//更新数据
                            }
                        } else {
                            iview.requestDataFinish();
                            iview.showToasts(obj.getErrorMessage());
                        }
                    }
                }
            }
        };
        evroVelController.toGetCommentB(commentBCallBack, postId, page, pageSize);
    }

    //评论列表
    public ArrayList<UserFeedCommentListB> getCommentListB() {
        // The getters hand out the live fields, so the adapter sees appended comments and new
        // detail as soon as they are stored.
        return comment_list;
    }

    public UserFeedDetialResultB getUserInfoB() {
        return result;
    }

    public ArrayList<UserFeeddetialLiskB> getLikeB() {
        return likes;
    }

    //设置个图片查看的临时数据,并跳到查看界面去。
    public void setPhotoTempData(final int index,String type) {
        // The album is stored as temp data keyed by the uuid text; String.valueOf makes a null
        // uuid the key "null".
        getAppController().setTempData(String.valueOf(RuntimeData.getInstance().getSettingData().getUuid()), getUserInfoB().getImageUrl());
        final PhotoForm form = new PhotoForm();
        // The form carries the clicked index so the viewer opens on that image, along with the
        // same album list and the poster's nickname.
        form.setCurrIndex(index);
        form.setUid(RuntimeData.getInstance().getSettingData().getUuid());
        form.setNickName(getUserInfoB().getNickName());
        form.setAlbums(getUserInfoB().getImageUrl());
        iview.checkPhoto(form);

    }

    //点赞动态
    public void likeThePost(String postId, String uid) {
        iview.startRequestData();
        postlickCallback = new RequestDataCallback<BaseModeB>() {
            @Override
            public void dataCallback(BaseModeB obj) {
                // Loading is ended before the result is checked, and a success reloads from page 1
                // so the like count and avatars refresh.
                iview.requestDataFinish();
                if (checkCallbackData(obj, true)) {
                    if (obj.getErrorCode().equals("0")) {
                        iview.showToasts("点赞成功");
                        toGetData(true);
                    } else {
                        iview.showToasts(obj.getErrorMessage());
                    }
                }
            }
        };
        evroVelController.toLikeThePost(postlickCallback, postId, uid);
    }

    //收藏动态
    public void addCollection(String postId, String uid, String type, String favorite) {
        iview.startRequestData();
        postCollectionCallback = new RequestDataCallback<BaseModeB>() {
            @Override
            public void dataCallback(BaseModeB obj) {
                iview.requestDataFinish();
                if (checkCallbackData(obj, true)) {
                    if (obj.getErrorCode().equals("0")) {
                        iview.showToasts("收藏成功");
                        // A successful collect also reruns the full first load.
                        toGetData(true);
                    } else {
                        iview.showToasts(obj.getErrorMessage());
                    }
                }
            }
        };
        evroVelController.addCollection(postCollectionCallback, postId, uid, type, favorite);
    }

    //关注该帖子的主人
    public void fllowThePost(String connerUserId, String userId) {
        // Following starts no loading of its own; the reload on success starts it through
        // getCommentB.
        postFllowCallback = new RequestDataCallback<BaseModeB>() {
            @Override
            public void dataCallback(BaseModeB obj) {
                if (checkCallbackData(obj, true)) {
                    if (obj.getErrorCode().equals("0")) {
                        iview.showToasts("关注成功");
                        toGetData(true);
                    } else {
                        iview.showToasts(obj.getErrorMessage());
                    }
                }
            }
        };
        evroVelController.toFllowThePost(postFllowCallback, connerUserId, userId);
    }

    //取消关注
    public void cancleFllowThePost(String connerUserId, String userId) {
        postCancleFllowCallback = new RequestDataCallback<BaseModeB>() {
            @Override
            public void dataCallback(BaseModeB obj) {
                if (obj.getErrorCode().equals("0")) {
                    iview.showToasts("取消关注成功");
                    toGetData(true);
                } else {
                    iview.showToasts(obj.getErrorMessage());
                }
            }
        };
        // The controller takes userId before connerUserId here, the reverse of the follow call's
        // order.
        evroVelController.cancleFollow(userId, connerUserId, postCancleFllowCallback);
    }

    //举报动态
    public void startReportPost(String postId, String complainantId, String respondentId) {
        iview.startRequestData();
        startReportCallback = new RequestDataCallback<BaseModeB>() {
            @Override
            public void dataCallback(BaseModeB obj) {
                iview.requestDataFinish();
                if (checkCallbackData(obj, true)) {
                    if (obj.getErrorCode().equals("0")) {
                        // A successful report only shows a toast and reloads nothing.
                        iview.showToasts("举报成功");
                    } else {
                        iview.showToasts(obj.getErrorMessage());
                    }
                }
            }
        };
        evroVelController.startReport(startReportCallback, postId, complainantId, respondentId);
    }
}
