/*
 * Lays a horizontal ProgressBar over the top edge of a WebView that fills the layout, and forwards
 * the settings and navigation calls the app uses to that inner WebView. The WebChromeClient's
 * progress reports move the bar and show or hide it. loadUrl resets the bar to 0 and shows it
 * before starting the load.
 */
package com.evrovel.web;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 带进度条的网页: a WebView with a thin loading bar along its top edge, which fills as the page
 * loads and goes away when it is in. The page's title goes to the title view, when one is set.
 */
public class LJWebView extends RelativeLayout {

	private WebView mWebView;
	private ProgressBar mProgressBar;
	private TextView mTitleView;

	public LJWebView(Context context) {
		this(context, null);
	}

	public LJWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mWebView = new WebView(context);
		addView(mWebView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		mProgressBar.setMax(100);
		// Added after the WebView so it draws on top. The height of 4 is in pixels and can be
		// changed with setBarHeight.
		addView(mProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, 4));
		mWebView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				mProgressBar.setProgress(newProgress);
				// At 100 the bar hides. Any lower value, such as the first report of a new
				// navigation, shows it again.
				mProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
			}

			@Override
			public void onReceivedTitle(WebView view, String title) {
				// Without a title view, the page title is ignored.
				if (mTitleView != null) {
					mTitleView.setText(title);
					mTitleView.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	/** 顶部进度条的高度, in pixels. */
	public void setBarHeight(int height) {
		mProgressBar.getLayoutParams().height = height;
		mProgressBar.requestLayout();
	}

	/** Where the page's title is shown. */
	public void setTitleView(TextView titleView) {
		mTitleView = titleView;
	}

	@Override
	public void setClickable(boolean clickable) {
		super.setClickable(clickable);
		// Forwarded so that the inner WebView, which receives the touches, matches the container.
		mWebView.setClickable(clickable);
	}

	public void setUseWideViewPort(boolean use) {
		mWebView.getSettings().setUseWideViewPort(use);
	}

	public void setSupportZoom(boolean support) {
		mWebView.getSettings().setSupportZoom(support);
	}

	public void setBuiltInZoomControls(boolean enabled) {
		mWebView.getSettings().setBuiltInZoomControls(enabled);
	}

	public void setJavaScriptEnabled(boolean enabled) {
		mWebView.getSettings().setJavaScriptEnabled(enabled);
	}

	public void setCacheMode(int mode) {
		mWebView.getSettings().setCacheMode(mode);
	}

	public void setWebViewClient(WebViewClient client) {
		mWebView.setWebViewClient(client);
	}

	public void loadUrl(String url) {
		// Starts the bar from empty so the previous page's full bar does not show.
		mProgressBar.setProgress(0);
		mProgressBar.setVisibility(View.VISIBLE);
		mWebView.loadUrl(url);
	}

	public boolean canGoBack() {
		return mWebView.canGoBack();
	}

	public void goBack() {
		mWebView.goBack();
	}
}
