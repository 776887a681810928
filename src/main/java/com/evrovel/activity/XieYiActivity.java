/*
 * Shows a fixed user-agreement web page in a WebView, under a title bar whose back button closes
 * the screen. onCreate binds the views and attaches a WebChromeClient that drives the progress bar
 * from the page's load progress. It then turns on JavaScript and fit-to-screen scaling before it
 * starts the load. onClick handles only the back button.
 */
package com.evrovel.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.evrovel.petapp.R;

@SuppressLint("SetJavaScriptEnabled")
public class XieYiActivity extends Activity implements View.OnClickListener {

	private ImageButton btn_left_back;// 左边返回按钮
	private TextView tv_title;// 中间标题
	private WebView wv_xy;// h5用于显示页面
	private ProgressBar wv_pb;// 进度条

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xieyi);

		btn_left_back = (ImageButton) findViewById(com.ecommerce.R.id.btn_top_left);
		tv_title = (TextView) findViewById(com.ecommerce.R.id.txt_top_center);
		wv_xy = (WebView) findViewById(R.id.wv_xieyi);
		wv_pb = (ProgressBar) findViewById(R.id.wv_pb);

		btn_left_back.setVisibility(View.VISIBLE);
		btn_left_back.setOnClickListener(this);
		tv_title.setText("萌爪用户协议");
		wv_xy.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// At 100 the bar is hidden. Any lower value shows it again if it was hidden, so a
				// later load that restarts from 0 shows progress again; for example, 40 sets the
				// bar to 40.
				if (newProgress == 100) {
					wv_pb.setVisibility(View.INVISIBLE);
				} else {
					if (View.INVISIBLE == wv_pb.getVisibility()) {
						wv_pb.setVisibility(View.VISIBLE);
					}
					wv_pb.setProgress(newProgress);
				}
				super.onProgressChanged(view, newProgress);
			}

		});

		WebSettings settings = wv_xy.getSettings();
		settings.setJavaScriptEnabled(true);
		// Wide viewport together with overview mode lets the page lay out at its own viewport
		// width and then open zoomed out to fit the screen width.
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		wv_xy.loadUrl("http://www.petshop.example/html/agree.html");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case com.ecommerce.R.id.btn_top_left:// 返回上个Activity
			finish();
			break;

		default:
			break;
		}

	}

}
