/*
 * Hosts a PetGroupWidget and turns its requests into navigation. Photos, a feed detail, received
 * comments, the topic list and a new post each open their own activity, with whatever form the
 * widget hands over as the param. The widget reads its TypeForm through getForm. It is wired and
 * started in onCreateContent, and its resume method is called from onRestart.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.model.form.MessageTypeFrom;
import com.app.ecommerce.model.form.PhotoForm;
import com.app.ecommerce.model.form.TypeForm;
import com.app.ecommerce.model.form.postIdFrom;
import com.app.ecommerce.ui.BaseActivity;
import com.app.ecommerce.util.JuhuaUtils;
import com.evrovel.cku.ToastUtil;
import com.evrovel.petgroup.IPetGroupWidgetView;
import com.evrovel.petgroup.PetGroupWidget;

public class PetGroupActivity extends BaseActivity implements IPetGroupWidgetView {
	private PetGroupWidget iview;
	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		iview = (PetGroupWidget) findViewById(R.id.widget_petgroup);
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
		// The widget's message is dropped in favour of the generic net_error string.
		ToastUtil.showShort(this, R.string.net_error);
	}
	@Override
	public Activity getActivity() {
		return this;
	}
	@Override
	public void OnFinish() {
		finish();
	}
	@Override
	public void showToasts(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}
	@Override
	public void checkPhoto(PhotoForm photoList) {
		// The widget's PhotoForm becomes the param of PhotosActivity.
		goTo(PhotosActivity.class,photoList);
	}
	@Override
	public void toFeedDetial(postIdFrom topic) {
		goTo(UserFeedDetialActivity.class,topic);
	}
	@Override
	public void toQA(MessageTypeFrom topic) {
		// toQA opens UserReceiveCommentActivity with the MessageTypeFrom as its param.
		goTo(UserReceiveCommentActivity.class, topic);
	}
	@Override
	public void toTopic() {
		goTo(TopicActivity.class, null);
	}
	@Override
	public TypeForm getForm() {
		// A param of another type makes this cast throw ClassCastException.
		return (TypeForm) getParam();
	}
	@Override
	public void toWriteTopic() {
		goTo(WriteFeedsActivity.class,null);
	}
	@Override
	protected void onRestart() {
		// onRestart runs only when the activity returns after being stopped, for example back from
		// a screen opened above. It does not run on first launch, so resume is not called after
		// the initial start.
		super.onRestart();
		iview.resume();
	}
	
}
