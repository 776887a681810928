/*
 * Login screen that collects an account and password and hands them to CkuLoginPresenter, which
 * reports back through the ICkuLoginview methods. The login_type extra picks the variant: 1 shows
 * the CAB icon and title, any other value the CKU ones, and the same number goes to the presenter
 * as text. startRequestData, onFinish, requestDataFinish and requestDataFail share one progress
 * dialog during the request. On success callProcess posts the result object on the default
 * EventBus and closes the page, so the result reaches whatever subscriber is registered for that
 * type.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.model.protocol.bean.LoginCBACoderB;
import com.evrovel.cku.ToastUtil;
import com.evrovel.ckulogin.CkuLoginPresenter;
import com.evrovel.ckulogin.ICkuLoginview;

import de.greenrobot.event.EventBus;

/**
 * 公共登陆页
 */
public class CkuLoginActivity extends Activity implements View.OnClickListener, ICkuLoginview {
	private TextView mLogin, mTitle;
	private ImageButton mBack;
	private EditText mCount, mPassword;
	//1:对(CAB),其他:对CKU
	private int type;
	// 进度条
	private ProgressDialog progressDialog;

	private CkuLoginPresenter ckuLoginPresenter;//登陆

	private ImageView mLogim_Icon, mLogin_state;//登陆图标

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_ckulogin);
		// A missing extra gives -1, which falls into the CKU branch of addViewAction.
		type = getIntent().getIntExtra("login_type", -1);
		ckuLoginPresenter = new CkuLoginPresenter(this);
		initView();
		addViewAction();
	}

	private void initView() {
		mLogin = (TextView) findViewById(R.id.login);
		mCount = (EditText) findViewById(R.id.login_count);
		mBack = (ImageButton) findViewById(com.ecommerce.R.id.btn_top_left);
		mTitle = (TextView) findViewById(com.ecommerce.R.id.txt_top_center);
		mLogim_Icon = (ImageView) findViewById(R.id.login_icon);
		mPassword = (EditText) findViewById(R.id.login_password);
		mLogin_state = (ImageView) findViewById(R.id.login_state);
		// The dialog cannot be cancelled by back or by an outside touch; it is dismissed in
		// requestDataFinish and requestDataFail.
		progressDialog = new ProgressDialog(this, R.style.AlertDialogStyle);
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
	}

	private void addViewAction() {
		mBack.setOnClickListener(this);
		mLogin.setOnClickListener(this);
		mLogin_state.setOnClickListener(this);
		if (type == 1) {
			mLogim_Icon.setImageResource(com.ecommerce.R.drawable.img_login_cab);
			mTitle.setText("宠爱堡第三方登录");
		} else {
			mLogim_Icon.setImageResource(R.drawable.img_login_cku);
			mTitle.setText("CKU账号绑定");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.login:
				intiEvents();
				break;
			case com.ecommerce.R.id.btn_top_left:
				finish();
				break;
		}
	}

	private void intiEvents() {
		String account = mCount.getText().toString();
		String password = mPassword.getText().toString();
		// These are emptiness checks only, so whitespace-only input passes and is sent as typed;
		// the account is checked first, so with both fields empty only the account prompt shows.
		if (TextUtils.isEmpty(account)) {
			showToasts("请输入账号");
		} else if (TextUtils.isEmpty(password)) {
			showToasts("请输入密码");
		} else {
			// type is sent as text, e.g. 1 becomes "1" and the default -1 becomes "-1".
			ckuLoginPresenter.loginGet(type + "", account, password);
		}
	}

	@Override
	public void showToasts(String msg) {
		ToastUtil.showShort(this, msg);
	}

	@Override
	public void netUnable() {
	}

	@Override
	public void netUnablePrompt() {
	}

	@Override
	public void startRequestData() {
		// callProcess clears the field, so a later request rebuilds the dialog with the same
		// settings as initView; otherwise the existing dialog is reused.
		if (null != progressDialog) {

		} else {
			progressDialog = new ProgressDialog(this, R.style.AlertDialogStyle);
			progressDialog.setCancelable(false);
			progressDialog.setCanceledOnTouchOutside(false);
		}
		progressDialog.show();
	}

	@Override
	public void requestDataFinish() {
		progressDialog.dismiss();
	}

	@Override
	public void requestDataFail(String exception) {
		progressDialog.dismiss();
		ToastUtil.showShort(this, exception);
	}

	@Override
	public void onFinish(String mes) {
		// Replaces the text of the shared dialog while it is showing.
		progressDialog.setMessage(mes);
	}

	@Override
	public void callProcess(LoginCBACoderB obj) {
		progressDialog = null;
		//事件推送传参
		EventBus.getDefault().post(obj);
		finish();
	}

	@Override
	public Activity getActivity() {
		return this;
	}
}
