/*
 * Hosts UserReceiveCommentWidget and answers its IUserReceiveCommentWidgetView callbacks. The
 * widget is bound and started in onCreateContent, and each onResume is forwarded to it, including
 * the return from screens this activity opens. Its input is the MessageTypeFrom passed to this
 * activity through goTo and read back by getForm. Writing a question depends on a stored uuid:
 * with none, the user is sent to LoginActivity; otherwise WriteQuestionActivity opens.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.model.form.MessageTypeFrom;
import com.app.ecommerce.model.form.WrireCommentForm;
import com.app.ecommerce.ui.BaseActivity;
import com.app.ecommerce.util.JuhuaUtils;
import com.evrovel.cku.ToastUtil;
import com.evrovel.userreceivecomment.IUserReceiveCommentWidgetView;
import com.evrovel.userreceivecomment.UserReceiveCommentWidget;

public class UserReceiveCommentActivity extends BaseActivity implements IUserReceiveCommentWidgetView{
	UserReceiveCommentWidget iview;
	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		 iview = (UserReceiveCommentWidget)findViewById(R.id.widget_receiverComment);
		 iview.setWidgetView(this);
		 iview.start();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// iview must already be assigned here, because onResume follows creation on a fresh launch
		// too.
		iview.onResume();
		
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
	public void showTosat(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void toWriteComment(WrireCommentForm form) {
		goTo(UserWriterCommentActivity.class,form);
	}
	@Override
	public MessageTypeFrom getForm() {
		// This is an unchecked cast. A null param casts to null, and any type other than
		// MessageTypeFrom throws ClassCastException.
		return (MessageTypeFrom)this.getParam();
	}
	@Override
	public void toWriteQuestion() {
		// TextUtils.isEmpty treats both null and "" as no uuid, which routes to the login branch.
		String uuid=RuntimeData.getInstance().getSettingData().getUuid();
		if(TextUtils.isEmpty(uuid)){
			ToastUtil.showShort(this, "您还未登录");
			Intent intent=new Intent(this,LoginActivity.class);
			// No request code is used, so nothing here resumes the question flow after login; the
			// user must trigger toWriteQuestion again.
			startActivity(intent);
		}else{
			// WriteQuestionActivity is opened with a null param, so no form is handed to it.
			goTo(WriteQuestionActivity.class,null);
		}
	}

}
