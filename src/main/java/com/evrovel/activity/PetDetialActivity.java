/*
 * Hosts a PetDetialWidget that calls back into this activity through IPetDetialWidgetView for
 * loading state, toasts, video playback and navigation. onCreateContent gives the widget this view
 * and the launching Intent's "merchant" flag, then starts it. The lifecycle overrides forward
 * start, pause and destroy to the widget. The form the widget reads is whatever getParam holds,
 * cast to PetIdForm.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.model.form.OrderDetiaFormB;
import com.app.ecommerce.model.form.PetIdForm;
import com.app.ecommerce.ui.BaseActivity;
import com.app.ecommerce.util.JuhuaUtils;
import com.evrovel.cku.ToastUtil;
import com.evrovel.petdetial.IPetDetialWidgetView;
import com.evrovel.petdetial.PetDetialWidget;

public class PetDetialActivity extends BaseActivity implements IPetDetialWidgetView{
	private PetDetialWidget iview;
	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		iview = (PetDetialWidget) findViewById(R.id.widget_petdetial);
		// Defaults to false when the caller sets no "merchant" extra.
		boolean orider = getIntent().getBooleanExtra("merchant",false);
		iview.setWidgetView(this,orider);
		iview.start();
	}
	@Override
	protected Presenter getPresenter() {
		// No presenter is used; the widget drives the loading and failure callbacks below.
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
	public void requestDataFail(String msg) {
		// The loading dialog from startRequestData is closed, and the user sees the generic
		// net_error string rather than msg.
		JuhuaUtils.end();
		ToastUtil.showShort(this, R.string.net_error);
	}
	@Override
	public void onFinish() {
		 this.finish();
	}
	@Override
	public Activity getActivity() {
		return this;
	}
	@Override
	public PetIdForm getForm() {
		// A param of another type makes this cast throw ClassCastException; a null param passes
		// through as null.
		return (PetIdForm) getParam();
	}
	@Override
	public void playVideo(String bbsArticleVideourl) {
        Uri uri = Uri.parse(bbsArticleVideourl);
        Intent it = new Intent(Intent.ACTION_VIEW);
        Log.i("val", uri.toString());
        // setDataAndType sets both together, because setData and setType each clear the other. The
        // type is video/mp4 whatever the address ends in.
        it.setDataAndType(uri,"video/mp4");
        startActivity(it);
	}
	@Override
	public void toPetOrdleDetial(OrderDetiaFormB get) {
		goTo(OrderDetialActivity.class, get);
	}
	@Override
	public void toLogin() {
		goTo(LoginActivity.class,null);
	}
	@Override
	public void showToasts(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}
	@Override
	protected void onStart() {
		// Each widget hook runs before the matching super call: startPage on every onStart,
		// endPage on every onPause and destroy on onDestroy.
		iview.startPage();
		super.onStart();
	};
	@Override
	protected void onPause() {
		iview.endPage();
		super.onPause();
	}
	@Override
	protected void onDestroy() {
		iview.destroy();
		super.onDestroy();
	}
}
