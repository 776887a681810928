/*
 * Activity that hosts BirdDetailWidget and serves as its IBirdWidgetView. It shows and hides the
 * JuhuaDialog loading indicator and supplies the pet id from its start parameter. It also carries
 * out the closing, web, share and customer-service actions the widget asks for.
 */
package com.evrovel.bird;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.model.form.Form;
import com.app.ecommerce.model.form.PetIdForm;
import com.app.ecommerce.ui.BaseActivity;
import com.app.ecommerce.util.JuhuaUtils;
import com.evrovel.activity.JuhuaDialog;
import com.evrovel.activity.WebToActivity;
import com.evrovel.cku.ToastUtil;
import com.evrovel.kefu.KefuUtils;
import com.evrovel.utils.ShareUtils;

public class BridDetailsActivity extends BaseActivity implements IBirdWidgetView {
    private BirdDetailWidget iview;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        // setWidgetView must come before start so the widget has its host when it creates its
        // content.
        iview = (BirdDetailWidget) findViewById(R.id.widget_birddetail);        
        iview.setWidgetView(this);
        iview.start();
    }

    @Override
    protected Presenter getPresenter() {
        // Returns null because the presenter lives in the widget.
        return null;
    }

    @Override
    public void startRequestData() {
        JuhuaUtils.start(this, JuhuaDialog.class);
    }

    @Override
    public void requestDataFinish() {
        JuhuaUtils.end();
    }

    @Override
    public void requestDataFail(String mes) {
    	// The message argument is ignored; a fixed network-error string is always shown.
    	JuhuaUtils.end();
    	ToastUtil.showShort(this, R.string.net_error);	
    }

    @Override
    public void netUnable() {

    }

    @Override
    public void netUnablePrompt() {

    }

    @Override
    public PetIdForm getIdFrom() {
        // The start parameter must be a PetIdForm, or this cast throws.
        return (PetIdForm) getParam();
    }

    @Override
    public void showToast(String mes) {

    }

    @Override
    public void goTo(Class<? extends Activity> cls, Form param) {
        super.goTo(cls, param);
    }

    @Override
    public void finishActivity() {
    	finish();
    }

    @Override
    public void showWeb(String webUrl) {
    	Intent intent = new Intent(this, WebToActivity.class);
        // WebToActivity receives the URL under the "url" extra key.
        intent.putExtra("url", webUrl);
        startActivity(intent);
    }

    @Override
    public Context getActivity() {
    	return this;
    }

    @Override
    public void connect() {    	
    	KefuUtils.getInstance().callKefu(this);
    }

    @Override
    public void share(String petId) {
    	ShareUtils.shareWeburl(this,petId);
    }

}
