/*
 * Displays a web page whose address arrives in the "advertisement" intent extra, in a WebView
 * without a title bar and with a progress bar that is visible while each page loads.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import cn.evrovel.petapp.R;

public class H5AdvActivity extends Activity {
	private WebView mh5WebView;
	private ProgressBar mProgressbar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView adds content, so this call comes
		// first.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_h5_adv);

		String webUrl = getIntent().getStringExtra("advertisement");
		initView();
		intiData(webUrl);
	}

	private void initView() {
		mh5WebView = (WebView) findViewById(R.id.webviewF);
		mProgressbar = (ProgressBar) findViewById(R.id.pb_newscenterdetail_progerssbar);

	}

	private void intiData(String webUrl) {
		mh5WebView.loadUrl(webUrl);
		mh5WebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {

				// Shown at every page start and hidden at every finish, so the bar also tracks
				// followed links and redirects.
				mProgressbar.setVisibility(View.VISIBLE);
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				mProgressbar.setVisibility(View.GONE);
				super.onPageFinished(view, url);
			}

		});
	}
}
