/*
 * Hosts WriteQuestionWidget and answers its IWriteQuestionWidgetView callbacks.
 * UserReceiveCommentActivity.toWriteQuestion opens it once a login uuid is present. The widget is
 * bound before start, and request progress is bracketed by JuhuaUtils. Failures show the net_error
 * string, while the widget's own messages appear as short toasts through showToats.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.ui.BaseActivity;
import com.app.ecommerce.util.JuhuaUtils;
import com.evrovel.cku.ToastUtil;
import com.evrovel.writequestion.IWriteQuestionWidgetView;
import com.evrovel.writequestion.WriteQuestionWidget;

public class WriteQuestionActivity extends BaseActivity implements IWriteQuestionWidgetView {

	WriteQuestionWidget iview;

	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		// The cast requires R.id.widget_writequestion to be a WriteQuestionWidget; a missing id
		// leaves iview null.
		iview=(WriteQuestionWidget)findViewById(R.id.widget_writequestion);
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
		JuhuaUtils.start(this,JuhuaDialog.class);
		
	}

	@Override
	
	public void requestDataFail(String error) {
		JuhuaUtils.end();
		// The error argument is dropped; every failure shows the same string resource.
		ToastUtil.showShort(this, R.string.net_error);
	}


	@Override
	public void onFinish() {
		finish();
	}

	@Override
	public void showToats(String er) {
		Toast.makeText(this, er, Toast.LENGTH_SHORT).show();
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	protected Presenter getPresenter() {
		return null;
	}

}
