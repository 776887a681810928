/*
 * Shows one post through a UserFeedDetialWidget and gives it this activity as its
 * IUserFeedDetialWidgetView. The widget gets the post's postIdFrom by calling getform. It can open
 * PhotosActivity with a PhotoForm or UserWriterCommentActivity with a WrireCommentForm. start runs
 * once at creation, and onRestart sends the widget onStart each time the screen comes back.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.model.form.PhotoForm;
import com.app.ecommerce.model.form.WrireCommentForm;
import com.app.ecommerce.model.form.postIdFrom;
import com.app.ecommerce.ui.BaseActivity;
import com.app.ecommerce.util.JuhuaUtils;
import com.evrovel.cku.ToastUtil;
import com.evrovel.userfeeddetial.IUserFeedDetialWidgetView;
import com.evrovel.userfeeddetial.UserFeedDetialWidget;

public class UserFeedDetialActivity extends BaseActivity implements IUserFeedDetialWidgetView {
    /**
     * This field is package-private and stays null until onCreateContent assigns it.
     */
    UserFeedDetialWidget iview;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        iview = (UserFeedDetialWidget) findViewById(R.id.widget_userfeendetial);
        iview.setWidgetView(this);
        iview.start();
    }

    // Back from the comment editor (or the photos), the post and its comments are loaded again.
    @Override
    protected void onRestart() {
        super.onRestart();
        // The widget's onStart is called here rather than in onStart, so it runs only on a return
        // to this screen and not on first launch, which start() covers.
        iview.onStart();
    }

    @Override
    protected Presenter getPresenter() {
        return null;
    }

    @Override
    public void netUnable() {

    }

    @Override
    public void netUnablePrompt() {

    }

    @Override
    public void requestDataFinish() {
        JuhuaUtils.end();
    }

    @Override
    public void startRequestData() {
        JuhuaUtils.start(this, JuhuaDialog.class);
    }

    @Override
    public void requestDataFail(String message) {
        JuhuaUtils.end();
        // A failure closes the spinner and shows the fixed net_error string, not the message.
        ToastUtil.showShort(this, R.string.net_error);

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showToasts(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void OnFinish() {
        finish();
    }

    @Override
    public void checkPhoto(PhotoForm param) {
        goTo(PhotosActivity.class, param);
    }

    @Override
    public void toWriteComment(WrireCommentForm param) {
        goTo(UserWriterCommentActivity.class, param);
    }

    @Override
    public postIdFrom getform() {
        // This is an unchecked cast. A parameter of any other type throws ClassCastException, and
        // a null parameter is returned as null.
        return (postIdFrom) this.getParam();
    }

}
