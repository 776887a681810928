/*
 * Sets up an LJWebView with a wide viewport, zoom controls, JavaScript and no caching, links its
 * title to the top bar's centre text, and loads the "url" extra when one is given. The top-left
 * button and the hardware back key both go through goBack, which steps back through the web
 * history while there is any and only then finishes the activity. No presenter is used, so
 * getPresenter returns null.
 */
package com.evrovel.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.ui.BaseActivity;
import com.evrovel.web.LJWebView;

/**
 * 网页: shows the page whose address it is handed in the "url" extra, with the page's title in
 * the title bar. Links open in the same page; back steps back through the pages, then closes.
 */
public class WebToActivity extends BaseActivity implements View.OnClickListener {

	private LJWebView web;

	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		findViewById(com.ecommerce.R.id.btn_top_left).setVisibility(View.VISIBLE);
		web = (LJWebView) findViewById(R.id.web);
		web.setTitleView((TextView) findViewById(com.ecommerce.R.id.txt_top_center));
		web.setBarHeight(8);
		web.setUseWideViewPort(true);
		web.setSupportZoom(true);
		web.setBuiltInZoomControls(true);
		web.setJavaScriptEnabled(true);
		web.setCacheMode(WebSettings.LOAD_NO_CACHE);
		// Loading the address in this view and returning true keeps every followed link inside the
		// screen instead of passing it to another app.
		web.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});
		String url = getIntent().getStringExtra("url");
		// Without the extra, nothing is loaded and the page stays blank.
		if (url != null) {
			web.loadUrl(url);
		}
	}

	@Override
	protected void addViewAction() {
		findViewById(com.ecommerce.R.id.btn_top_left).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		goBack();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here so that the activity does not close while web history remains;
		// other keys keep their default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void goBack() {
		if (web.canGoBack()) {
			web.goBack();
		} else {
			finish();
		}
	}

	@Override
	protected Presenter getPresenter() {
		return null;
	}
}
