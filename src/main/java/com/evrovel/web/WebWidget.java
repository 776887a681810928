/*
 * A BaseWidget that shows a web page in an LJWebView and passes finishing and request status to a
 * host view. setWidgetView must run before onCreateContent, which reads the host's WebForm URL. It
 * must also run before any request callback, since each one forwards to that host. Back presses
 * and the top-left button share goBack, which walks back through the web history and finishes
 * through the host once that history is empty.
 */
package com.evrovel.web;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.model.form.WebForm;
import com.app.ecommerce.ui.BaseWidget;
import com.app.ecommerce.ui.IView;

public class WebWidget extends BaseWidget implements IWebView {

	private IWebWidgetView iview;
	private ImageButton btn_top_left;

	@Override
	public Presenter getPresenter() {
		// No presenter is attached, so this returns null.
		return null;
	}

	@Override
	public void onFinish() {

	}

	@Override
	public void setWidgetView(IView iview) {
		// The cast throws ClassCastException unless the host implements IWebWidgetView.
		this.iview = (IWebWidgetView) iview;
	}

	@Override
	public void netUnable() {

	}

	@Override
	public void netUnablePrompt() {

	}

	@Override
	public void startRequestData() {
		iview.startRequestData();
	}

	@Override
	public void requestDataFinish() {
		iview.requestDataFinish();
	}

	@Override
	public void requestDataFail(String error) {
		iview.requestDataFail(error);
	}

	public WebWidget(Context context) {
		super(context);
	}

	public WebWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WebWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private LJWebView mLJWebView = null;

	@Override
	public WebForm getForm() {
		return iview.getForm();
	}

	@Override
	protected void onCreateContent() {
		loadLayout(R.layout.widget_webview);

		// This button id comes from the com.ecommerce resource set, while the layout and web view
		// ids come from cn.evrovel.petapp.
		btn_top_left = (ImageButton) findViewById(com.ecommerce.R.id.btn_top_left);
		btn_top_left.setVisibility(View.VISIBLE);
		btn_top_left.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				goBack();

			}
		});
		WebForm form = iview.getForm();
		mLJWebView = ((LJWebView) this.findViewById(R.id.web));
		mLJWebView.setBarHeight(8); // 设置顶部滚动条的高度

		mLJWebView.setClickable(true);
		mLJWebView.setUseWideViewPort(true); // 将图片调整到适合webView的大小
		mLJWebView.setSupportZoom(true); // 设置可以支持缩放
		mLJWebView.setBuiltInZoomControls(true); // 设置出现缩放工具
		mLJWebView.setJavaScriptEnabled(true);
		mLJWebView.setCacheMode(WebSettings.LOAD_NO_CACHE);// 不使用缓存
		mLJWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				// Loading the link in this same view and returning true keeps navigation inside
				// the widget and builds the history that goBack uses.
				view.loadUrl(url);
				return true;
			}

		});
		mLJWebView.loadUrl(form.getUrl()); // 加载网络地址
	}

	@Override
	protected void onAfterCreate() {

	}

	@Override
	protected void addViewAction() {

	}

	public void goBack() {
		if (mLJWebView.canGoBack()) {
			mLJWebView.goBack(); // goBack()表示返回WebView的上一页面
		} else {
			// No earlier page remains, so the host is told to finish.
			iview.onFinish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
			// Returns true after handling back, so the key event is reported as consumed.
			return true;
		} else
			return super.onKeyDown(keyCode, event);
	}

}
