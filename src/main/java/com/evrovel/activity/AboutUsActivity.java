/*
 * Shows a fixed web page in a WebView under a title bar whose left button finishes the activity,
 * with a progress bar that follows page loading. onCreate binds the views, attaches a
 * WebChromeClient that drives the bar, turns on JavaScript and wide-viewport scaling, and then
 * starts the load; onClick reacts only to the back button.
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

/**
 * 关于我们
 */
@SuppressLint("SetJavaScriptEnabled")
public class AboutUsActivity extends Activity implements View.OnClickListener {
	private ImageButton btn_left_back;
	private TextView tv_title; // 标题栏
	private WebView wv_xy;
	private ProgressBar wv_pb;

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
		tv_title.setText("萌宠家用户协议");
		wv_xy.setWebChromeClient(new WebChromeClient(){
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// At 100 the bar is hidden; any lower value shows it again if it was hidden, so a
				// later load or redirect brings it back, and then updates its progress.
				if(newProgress == 100){
					//加载完成
					wv_pb.setVisibility(View.INVISIBLE);
				}else {
					if(View.INVISIBLE == wv_pb.getVisibility()){
						wv_pb.setVisibility(View.VISIBLE);
					}
					wv_pb.setProgress(newProgress);
				}
				super.onProgressChanged(view, newProgress);
			}
			
		});
		
		WebSettings wv_xy_settings = wv_xy.getSettings();
		wv_xy_settings.setJavaScriptEnabled(true);
		// Wide viewport together with overview mode zooms the page out so its full width fits the
		// screen.
		wv_xy_settings.setUseWideViewPort(true);    
        wv_xy_settings.setLoadWithOverviewMode(true);  

		// The load starts last, after the client and settings are set, so the first progress
		// callbacks already reach the bar.
		wv_xy.loadUrl("http://www.petapp.example/html/obout.html");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case com.ecommerce.R.id.btn_top_left:
			finish();
			break;

		default:
			break;
		}
	}

}
