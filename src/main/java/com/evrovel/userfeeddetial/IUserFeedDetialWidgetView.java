/*
 * Screen-side calls that the detail presenter and adapter make: reaching the host Activity and the
 * post-id form, showing toasts, opening the comment writer or photo viewer, and finishing.
 */
package com.evrovel.userfeeddetial;

import android.app.Activity;

import com.app.ecommerce.model.form.PhotoForm;
import com.app.ecommerce.model.form.WrireCommentForm;
import com.app.ecommerce.model.form.postIdFrom;
import com.app.ecommerce.ui.IView;

/**
 * @功能 宠物圈详情view
 */
public interface IUserFeedDetialWidgetView extends IView{
    public Activity getActivity();

    public postIdFrom getform();

    public void showToasts(String str);

    public void toWriteComment(WrireCommentForm form);//跳到写评论的页面去,这里带入回复评论的form
    public void checkPhoto(PhotoForm form);//跳到图片查看页去。

    public void OnFinish();
}
