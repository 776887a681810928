/*
 * Hosts a UserFollowWidget and gives it this activity as its IUserFollowWidgetView. A JuhuaDialog
 * spinner is opened and closed around the widget's requests, and a failure shows net_error. The
 * widget can show its own messages through showToasts or close the screen with OnFinish.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.ui.BaseActivity;
import com.app.ecommerce.util.JuhuaUtils;
import com.evrovel.cku.ToastUtil;
import com.evrovel.follow.IUserFollowWidgetView;
import com.evrovel.follow.UserFollowWidget;

public class UserFollowActivity extends BaseActivity implements IUserFollowWidgetView {

    private UserFollowWidget iview;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        // The view is attached before start, so callbacks made during start reach this activity.
        iview = (UserFollowWidget) findViewById(R.id.widget_user_follow);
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
        JuhuaUtils.end();
        // A failure closes the spinner and shows the fixed net_error string, whatever the message
        // says.
        ToastUtil.showShort(this, R.string.net_error);
    }

    @Override
    public void OnFinish() {
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showToasts(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

}
