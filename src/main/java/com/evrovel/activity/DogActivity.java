/*
 * Pet-dog tab page that hosts a DogWidget and acts as its view. The widget is wired to this
 * activity and started once the content is created; it then calls back here to show or end the
 * loading spinner, report failures, and open the search, dog detail or web pages. No presenter is
 * supplied to BaseActivity, so the widget does the work.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.WindowManager;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.model.form.IdFrom;
import com.app.ecommerce.ui.BaseActivity;
import com.app.ecommerce.util.JuhuaUtils;
import com.evrovel.cku.ToastUtil;
import com.evrovel.dog.DogWidget;
import com.evrovel.dog.IDogWidgetView;

/**
 * 宠狗tab铺
 */
public class DogActivity extends BaseActivity implements
        IDogWidgetView {

    private DogWidget iview = null;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        //防止输入法占用Content页面的显示区域
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                        | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        iview = (DogWidget) findViewById(R.id.dog_widget);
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
        // The exception text is ignored and a fixed network-error string is shown instead.
        ToastUtil.showShort(this, R.string.net_error);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * 跳转搜索页面
     */
    @Override
    public void toSearch() {
        goTo(TwoSearchActivity.class, null);
    }

    /**
     * 跳转宠狗详情页
     */
    @Override
    public void toDogShow(IdFrom from) {
        goTo(PetShowActivity.class, from);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back ends any showing spinner before exit() and consumes the key, so the default
            // back handling does not also run.
            JuhuaUtils.end();
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showWeb(String url) {
        Intent intent = new Intent(this, WebToActivity.class);
        // The address is passed under the "url" extra.
        intent.putExtra("url", url);
        startActivity(intent);
    }

    @Override
    public void clearHandler(Handler handler) {
        // A null token removes every pending callback and message of that handler.
        handler.removeCallbacksAndMessages(null);
    }
}
