/*
 * Error-correction page that hosts an EditRecordWidget as its view. It starts the widget, shows
 * the loading spinner and the toasts the widget asks for, closes when the widget reports it is
 * done, and hands the widget the form passed in when the page was opened.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.model.form.EditRecordFormB;
import com.app.ecommerce.ui.BaseActivity;
import com.app.ecommerce.util.JuhuaUtils;
import com.evrovel.cku.ToastUtil;
import com.evrovel.editrecord.EditRecordWidget;
import com.evrovel.editrecord.IEditRecordWidgetView;

/**
 * 纠错
 *
 */
public class EditRecordActivity extends BaseActivity implements
        IEditRecordWidgetView {
    private EditRecordWidget iview;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        iview = (EditRecordWidget) findViewById(R.id.widget_editrecord);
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
    public void requestDataFail(String exception) {
        JuhuaUtils.end();
        // As on the dog page, the passed message is dropped in favour of a fixed network-error
        // string.
        ToastUtil.showShort(this, R.string.net_error);
    }

    @Override
    public void showToasts(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onFinish() {
        finish();
    }

    @Override
    public EditRecordFormB getFrom() {
        // Precondition: this page must be opened with an EditRecordFormB parameter; any other type
        // throws ClassCastException here, and a null parameter returns null.
        return (EditRecordFormB) getParam();
    }

}
