/*
 * Hosts the topic selection widget, giving it this activity as its view before starting it. Its
 * only navigation is toWriteTopic, which opens WriteFeedsActivity with no parameter. The other
 * callbacks open and close the JuhuaDialog, show toasts or net_error on failure, and finish the
 * screen.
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
import com.evrovel.topicselect.ITopicSelectWidgetView;
import com.evrovel.topicselect.TopicSelectWidget;

/**
 * 话题选择界面
 */
public class TopicSelectActivity extends BaseActivity implements ITopicSelectWidgetView{
	
	TopicSelectWidget iview;

	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		iview=(TopicSelectWidget)findViewById(R.id.widget_select_topic);
		iview.setWidgetView(this);
		iview.start();
	}
	/**
	 * Only delegates to super; this screen registers nothing on the EventBus, so there is nothing
	 * to undo.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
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
		ToastUtil.showShort(this, R.string.net_error);
	}

	@Override
	public void onFinish() {
		finish();
	}

	@Override
	public void showToasts(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	protected Presenter getPresenter() {
		return null;
	}

	@Override
	public void toWriteTopic() {
		// Opens WriteFeedsActivity with a null parameter, so no topic data is passed on.
		goTo(WriteFeedsActivity.class, null);
	}

}
