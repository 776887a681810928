/*
 * Hosts a UserFansWidget and gives it this activity as its IUserFansWidgetView. The widget's
 * requests open and close a JuhuaDialog spinner, a failure shows net_error, and OnFinish closes
 * the screen.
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
import com.evrovel.userfans.IUserFansWidgetView;
import com.evrovel.userfans.UserFansWidget;

public class UserFansActivity extends BaseActivity implements IUserFansWidgetView {
    private UserFansWidget iview;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        // The view is attached before start, so callbacks made during start reach this activity.
        iview = (UserFansWidget) findViewById(R.id.widget_fans);
        iview.setWidgetView(this);
        iview.start();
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

    /**
     * The capital O follows the name declared in IUserFansWidgetView.
     */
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

    @Override
    protected Presenter getPresenter() {
        return null;
    }


}
