/*
 * Hosts a UserFeedWidget and gives it this activity as its IUserFeedWidgetView. The activity
 * handles the spinner, failure toasts and closing, and it forwards two navigation requests through
 * goTo. A PhotoForm goes to PhotosActivity, and a postIdFrom goes to UserFeedDetialActivity.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.model.form.PhotoForm;
import com.app.ecommerce.model.form.postIdFrom;
import com.app.ecommerce.ui.BaseActivity;
import com.app.ecommerce.util.JuhuaUtils;
import com.evrovel.cku.ToastUtil;
import com.evrovel.userfeed.IUserFeedWidgetView;
import com.evrovel.userfeed.UserFeedWidget;

public class UserFeedActivity extends BaseActivity implements IUserFeedWidgetView {

    private UserFeedWidget iview;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        // The view is attached before start, so callbacks made during start reach this activity.
        iview = (UserFeedWidget) findViewById(R.id.widget_userfeed);
        iview.setWidgetView(this);
        iview.start();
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
        // A failure closes the spinner and shows the fixed net_error string, whatever the message
        // says.
        JuhuaUtils.end();
        ToastUtil.showShort(this, R.string.net_error);

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void OnFinish() {
        finish();
    }

    @Override
    public void showToasts(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void checkPhoto(PhotoForm param) {
        goTo(PhotosActivity.class, param);
    }

    @Override
    public void toFeedDetial(postIdFrom param) {
        // UserFeedDetialActivity.getform casts its parameter back to postIdFrom, so the form
        // passed here has to stay that type.
        goTo(UserFeedDetialActivity.class, param);
    }

}
