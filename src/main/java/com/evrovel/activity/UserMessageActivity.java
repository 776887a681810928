/*
 * Runs a message hub through a UserMessageWidget, with this activity as its
 * IUserMessageWidgetView. The widget's navigation callbacks open SysetmNotifyActivity,
 * UserReceiveCommentActivity with a MessageTypeFrom, and UserSubscribeActivity. When the user
 * comes back from any of them, onRestart calls the widget's restart. The activity also opens and
 * closes the spinner, and it shows failures and messages as toasts.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.model.form.MessageTypeFrom;
import com.app.ecommerce.ui.BaseActivity;
import com.app.ecommerce.util.JuhuaUtils;
import com.evrovel.cku.ToastUtil;
import com.evrovel.usermessage.IUserMessageWidgetView;
import com.evrovel.usermessage.UserMessageWidget;

public class UserMessageActivity extends BaseActivity implements IUserMessageWidgetView {
    UserMessageWidget iview;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        // The view is attached before start, so callbacks made during start reach this activity.
        iview = (UserMessageWidget) findViewById(R.id.widget_usermessage);
        iview.setWidgetView(this);
        iview.start();
    }

    @Override
    protected Presenter getPresenter() {
        return null;
    }

    private TextView txt_kefu_time;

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
    public void onFinish() {
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * The spelling showToasta follows the name declared in IUserMessageWidgetView.
     */
    @Override
    public void showToasta(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void toSystemNotify() {
        goTo(SysetmNotifyActivity.class, null);
    }

    @Override
    public void toUserComment(MessageTypeFrom param) {
        // The MessageTypeFrom from the widget is passed unchanged to UserReceiveCommentActivity
        // through goTo.
        goTo(UserReceiveCommentActivity.class, param);
    }

    @Override
    public void toDingYue() {
        goTo(UserSubscribeActivity.class, null);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // restart runs on every return to this screen, not on first launch, where start covers the
        // setup.
        iview.restart();
    }

}
