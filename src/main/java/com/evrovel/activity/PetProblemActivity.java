/*
 * Hosts a PetProblemWidget and serves as its IPetProblemWidgetView for the loading dialog, toasts,
 * closing and web pages. showToasts doubles as a page opener, sending network addresses to
 * WebToActivity and showing everything else as a toast. toWebActivity is a separate route that
 * passes a whole WebForm to WebActivity. The widget reads its TagIdForm through getForm.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.URLUtil;
import android.widget.Toast;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.model.form.TagIdForm;
import com.app.ecommerce.model.form.WebForm;
import com.app.ecommerce.ui.BaseActivity;
import com.app.ecommerce.util.JuhuaUtils;
import com.evrovel.cku.ToastUtil;
import com.evrovel.petproblem.IPetProblemWidgetView;
import com.evrovel.petproblem.PetProblemWidget;

public class PetProblemActivity extends BaseActivity implements IPetProblemWidgetView{
	
	PetProblemWidget iview;
	
	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		// The widget is given this view before start, so its callbacks have a target from the
		// first request.
		iview = (PetProblemWidget) findViewById(R.id.widget_petproblem);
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
	public void requestDataFail(String msg) {
		JuhuaUtils.end();
		// The generic net_error string is shown instead of msg.
		ToastUtil.showShort(this, R.string.net_error);
	}
	@Override
	protected Presenter getPresenter() {
		return null;
	}
	@Override
	public void onFinish() {
		this.finish();
	}
	@Override
	public void showToasts(String msg) {
		// The widget's messages (订阅成功, the server's errors) come here too: only an address opens a page.
		if (!URLUtil.isNetworkUrl(msg)) {
			Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
			return;
		}
	     // The address goes to WebToActivity under the "url" extra, and no toast is shown for it.
	     Intent intent = new Intent(this, WebToActivity.class);  
	        intent.putExtra("url", msg);   
	        startActivity(intent);
		
	}
	@Override
	public Activity getActiVity() {
		return this;
	}
	@Override
	public TagIdForm getForm() {
		// A param of another type makes this cast throw ClassCastException.
		return (TagIdForm) getParam();
	}
	@Override
	public void toWebActivity(WebForm last) {
		// Unlike showToasts, this route uses goTo with the WebForm and opens WebActivity, not
		// WebToActivity.
		goTo(WebActivity.class, last);
	}
}
