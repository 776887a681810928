/*
 * Hosts the topic widget and maps its two navigation callbacks onto goTo. A chosen TypeForm opens
 * PetGroupActivity with that form as the parameter, and toTopicSelect opens TopicSelectActivity
 * with none. The remaining callbacks handle the JuhuaDialog, toasts and finishing in the same way
 * as the other screens.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.model.form.TypeForm;
import com.app.ecommerce.ui.BaseActivity;
import com.app.ecommerce.util.JuhuaUtils;
import com.evrovel.cku.ToastUtil;
import com.evrovel.topic.ITopicWidgetView;
import com.evrovel.topic.TopicWidget;

/**
 * 宠物话题界面
 */
public class TopicActivity extends BaseActivity implements ITopicWidgetView{

	TopicWidget iview;
	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		iview=(TopicWidget)findViewById(R.id.widget_topic);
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
	public void toTopicInfo(TypeForm form) {
		// The TypeForm passes unchanged as the goTo parameter, for PetGroupActivity to read.
		goTo(PetGroupActivity.class, form);
	}

	@Override
	public void toTopicSelect() {
		// Opens the topic selection screen, which in turn leads on to WriteFeedsActivity.
		goTo(TopicSelectActivity.class, null);
	}
}
