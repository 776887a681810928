package com.evrovel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.model.form.PetEditFrom;
import com.app.ecommerce.ui.BaseActivity;
import com.app.ecommerce.util.JuhuaUtils;
import com.app.service.ServiceMain;
import com.evrovel.shangjia.ShangjiaOrderActivity;
import com.evrovel.user.IUserWidgetView;
import com.evrovel.user.UserWidget;

public class UserActivity extends BaseActivity implements
        IUserWidgetView {

    private UserWidget iview;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // The widget is given this activity as its view before start, so any callback made during
        // start already has a target.
        super.onCreateContent(savedInstanceState);
        iview = (UserWidget) findViewById(R.id.user_widget);
        iview.setWidgetView(this);
        iview.start();
    }

    @Override
    protected void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        // 延迟2秒启动服务
        Runnable r = new Runnable() {
            // The Runnable runs on the Handler created in onAfterCreate. init is always called
            // with this activity before onStartCommand.
            public void run() {
                Intent intent = new Intent();
                intent.putExtra("type", 3);
                ServiceMain.Instance().init(UserActivity.this);
                ServiceMain.Instance().onStartCommand(intent);
            }
        };
        new Handler().postDelayed(r, 2000);// 2秒后开始执行runnable
    }

    @Override
    protected Presenter getPresenter() {
        // No presenter is supplied, and the widget does the work.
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
        // A failure only closes the spinner, and the message is not shown.
        JuhuaUtils.end();

    }

    @Override
    public void toUserFollew() {
        // 关注
        goTo(UserFollowActivity.class, null);

    }

    @Override
    public void toChongTie() {
        // 宠帖
        goTo(UserFeedActivity.class, null);

    }

    @Override
    public void toLogin() {
        // 登陆
        goTo(LoginActivity.class, null);

    }

    @Override
    public void toRegist() {
        // 注册
        goTo(RegisterActivity.class, null);

    }

    @Override
    public void toShopCart() {
        goTo(ShoppingCartActivity.class, null);
    }

    @Override
    public void toUserOrder() {

        // Orders reuse ShangjiaOrderActivity, with the boolean extra "用户" set to true. The Intent
        // is built here rather than through goTo.
        Intent intent = new Intent(this, ShangjiaOrderActivity.class);
        intent.putExtra("用户", true);
        startActivity(intent);

    }

    @Override
    public void toSetting() {
        goTo(SettingActivity.class, null);

    }

    @Override
    public void toFans() {
        // 粉丝
        goTo(UserFansActivity.class, null);

    }

    @Override
    public void toVaccine() {
        // 疫苗信息
        goTo(UserVaccineActivity.class, null);

    }

    @Override
    public void toInsurance() {

    }

    @Override
    public void toInquire() {

    }

    @Override
    public void toZan() {
        goTo(UserZanActivity.class, null);
    }

    @Override
    public void toCollect() {
        goTo(UserCollectActivity.class, null);
    }

    @Override
    public void toEditUser() {
        // 编辑用户
        goTo(UserEditActivity.class, null);

    }

    @Override
    public void toShippingAddress() {
        goTo(ShippingAddressActivity.class, null);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void toEditPet(PetEditFrom param) {
        goTo(PetEditActivity.class, param);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.d("tag", "点击了键");
        boolean flag;
        // Back calls exit() and returns true, so the default back handling never runs. Any other
        // key goes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // pbStart runs on every onStart, so it also runs when the user returns from any of the
        // screens opened above.
        iview.pbStart();
    }

}
