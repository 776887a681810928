/*
 * Edits the user profile through a UserEditWidget. It extends CameraActivity so the widget can ask
 * for a picture through takePicture. The widget is set up and started in onCreateContent, and it
 * is also sent onStart and onResume. backToUser closes any RegisterActivity known to
 * ActivityManager and then this screen.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.model.ActivityManager;
import com.app.ecommerce.util.JuhuaUtils;
import com.app.photoselect.CameraActivity;
import com.app.photoselect.CropActivity;
import com.evrovel.useredit.IUserEditWidgetView;
import com.evrovel.useredit.UserEditWidget;

public class UserEditActivity extends CameraActivity implements IUserEditWidgetView {
    /**
     * This stays null until onCreateContent assigns it, and onStart and onResume use it without a
     * null check.
     */
    private UserEditWidget userEditWidget = null;

    @Override
    protected Presenter getPresenter() {
        return null;
    }


    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        userEditWidget = (UserEditWidget) findViewById(R.id.widget_useredit);
        userEditWidget.setWidgetView(this);
        userEditWidget.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        userEditWidget.onResume();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Both onStart and onResume are passed to the widget. A return from the background calls
        // onStart first and then onResume.
        userEditWidget.onStart();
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

    /**
     * A failure closes any spinner started by startRequestData and shows the message.
     */
    @Override
    public void requestDataFail(String message) {
        JuhuaUtils.end();
        showToasts(message);
    }


    @Override
    public void onFinish() {
        finish();

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void takePicture(RequestDataCallback<String> callBack) {
        // Passes the widget's callback, which receives a String, to CameraActivity.takePicture
        // along with CropActivity and the value 1.
        takePicture(callBack, CropActivity.class, 1);

    }

    @Override
    public void showToasts(String message) {
        // The message is shown as given, whereas some other screens always show the fixed
        // net_error string.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void backToUser() {
        // RegisterActivity is finished through the app manager before this activity finishes, so
        // both leave the stack.
        ActivityManager.getAppManager().finishActivity(RegisterActivity.class);
        finish();
    }

}
