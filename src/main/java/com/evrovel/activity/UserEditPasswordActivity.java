/*
 * Hosts a ModifyPasswordWidget and gives it this activity as its IModifyPasswordWidgetView. A
 * JuhuaDialog spinner is opened and closed around the widget's requests. onFinishs and
 * savePassword both do nothing but finish the activity, so the widget decides when each one
 * applies.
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
import com.evrovel.modifypassword.IModifyPasswordWidgetView;
import com.evrovel.modifypassword.ModifyPasswordWidget;

public class UserEditPasswordActivity extends BaseActivity implements IModifyPasswordWidgetView {

    private ModifyPasswordWidget iview;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {

        super.onCreateContent(savedInstanceState);
        // The view is attached before start, so any callback made during start has a target.
        iview = (ModifyPasswordWidget) findViewById(R.id.widget_modify);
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
        // A failure closes the spinner and shows the fixed net_error string, not the message.
        JuhuaUtils.end();
        ToastUtil.showShort(this, R.string.net_error);

    }

    @Override
    public void onFinishs() {
        finish();

    }

    /**
     * The password is not saved here. This call only closes the screen.
     */
    @Override
    public void savePassword() {
        finish();

    }

    @Override
    public void showToasts(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected Presenter getPresenter() {
        return null;
    }
}
