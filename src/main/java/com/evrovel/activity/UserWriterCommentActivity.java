/*
 * Hosts UserWriterCommentWidget and answers its IUserWriterCommentWidgetView callbacks. The
 * WrireCommentForm that the launching activity passes through goTo is returned to the widget by
 * getForm; UserReceiveCommentActivity.toWriteComment is one such launcher. The widget is bound
 * before start, network progress runs through JuhuaUtils, and onFinish closes the screen.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.model.form.WrireCommentForm;
import com.app.ecommerce.ui.BaseActivity;
import com.app.ecommerce.util.JuhuaUtils;
import com.evrovel.cku.ToastUtil;
import com.evrovel.writecomment.IUserWriterCommentWidgetView;
import com.evrovel.writecomment.UserWriterCommentWidget;

public class UserWriterCommentActivity extends BaseActivity implements IUserWriterCommentWidgetView {
	private UserWriterCommentWidget iview;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        // Binding comes before start so that callbacks such as getForm can reach this activity
        // once the widget starts.
        iview = (UserWriterCommentWidget) findViewById(R.id.widget_writecomment);
        iview.setWidgetView(this);
        iview.start();
    }

	@Override
	protected Presenter getPresenter() {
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
		JuhuaUtils.start(this,JuhuaDialog.class);
		
	}

	@Override
	public void requestDataFail(String error) {
		JuhuaUtils.end();
		ToastUtil.showShort(this, R.string.net_error);
	}

	@Override
	public void onFinish() {
		finish();
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	public void showToasts(String er) {
		Toast.makeText(this, er, Toast.LENGTH_SHORT).show();
	}

	@Override
	public WrireCommentForm getForm() {
		// A null param casts to null. Any other type than WrireCommentForm throws
		// ClassCastException.
		return (WrireCommentForm)this.getParam();
	}

}
