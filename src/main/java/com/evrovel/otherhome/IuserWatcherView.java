/*
 * Screen contract for another user's home page: the presenter drives loading state through IView
 * and pushes profile data, list refreshes, toasts and photo views here; the rest are navigation
 * and share actions.
 */
package com.evrovel.otherhome;

import android.app.Activity;

import com.app.ecommerce.model.form.PhotoForm;
import com.app.ecommerce.model.form.postIdFrom;
import com.app.ecommerce.model.protocol.bean.OtherInfoData;
import com.app.ecommerce.ui.IView;

/**
 * 类描述：用户主页界面
 */
public interface IuserWatcherView extends IView {

    void backActivity();

    void addWatcher();

    void getData(OtherInfoData obj);

    /**
     * 查看详情
     */
    void lookDetailTie();

    /**
     * 查看粉丝
     */
    void lookFans();

    /**
     * 查看关注的人
     */
    void lookWatcher();

    void showToasts(String msgError);

    void checkPhoto(PhotoForm photoForm);

    /**
     * 跳去查看动态详情
     *
     * @param postIdFrom
     */
    void toFeedDetial(postIdFrom postIdFrom);

    /**
     * Called after each successful page of posts; the list itself is read from the presenter's
     * getResultB.
     */
    void fullData();

    Activity getActivity();

    void toShare();
}
