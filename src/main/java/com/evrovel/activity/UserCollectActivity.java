/*
 * Hosts a UserCollectWidget and gives it this activity as its IUserCollectWidgetView.
 * startRequestData and requestDataFinish open and close a JuhuaDialog spinner for the widget's
 * requests, and finishAct lets the widget close the screen.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.os.Bundle;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.ui.BaseActivity;
import com.app.ecommerce.util.JuhuaUtils;
import com.evrovel.cku.ToastUtil;
import com.evrovel.usercollect.IUserCollectWidgetView;
import com.evrovel.usercollect.UserCollectWidget;

public class UserCollectActivity extends BaseActivity implements IUserCollectWidgetView {

    private UserCollectWidget iview;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        // The view is attached before start, so any callback made during start reaches this
        // activity.
        iview = (UserCollectWidget) findViewById(R.id.widget_usercollect);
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
        // A failure closes the spinner and shows the fixed net_error string, no matter what the
        // message says.
        JuhuaUtils.end();
        ToastUtil.showShort(this, R.string.net_error);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showToasts(String message) {

    }

    @Override
    public void finishAct() {
        finish();
    }

}
