/*
 * Password-recovery flow in two steps. First the phone number is checked locally and sent to the
 * SMS endpoint; on success the code input and the next button appear, and a 60-second resend
 * countdown starts. Next posts the phone and the entered code to the verify endpoint, and an error
 * code of "0" closes this page and opens PasswordRootActivity with the phone under "mobile". The
 * countdown runs on mHandler, which reposts itself once a second and shares the time field with
 * the resend button; onDestroy clears it.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.model.net.HTTPCaller;
import com.app.ecommerce.model.protocol.bean.BaseModeB;
import com.app.ecommerce.util.ValidatorUtil;
import com.evrovel.cku.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 忘记密码
 *
 *
 */
public class ForgetPassActivity extends Activity implements View.OnClickListener {
	private ImageButton btn_back;
	private Button btn_verrif_code;
	private TextView tv_title;
	private Button btn_hqyzm;
	private Button btn_next;
	private ProgressDialog proDialog;
	private EditText et_phone;

	/**
	 * Seconds left in the resend countdown; decremented once per TIME_START tick and reset to 60
	 * on each resend click.
	 */
	private int time = 60;
	private LinearLayout yzm;
	private EditText et_yzm;
	/**
	 * Holds the last number read by a send click; the verify request and the next page use this
	 * value, not what the field holds when Next is pressed.
	 */
	private String phone;
	/**
	 * Message codes for mHandler: TIME_START is one countdown tick, and TIME_END restores the
	 * resend button.
	 */
	private final int TIME_START = 0;
	private final int TIME_END = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_mm);
		initView();
		initData();
	}

	private void initView() {
		btn_back = (ImageButton) findViewById(com.ecommerce.R.id.btn_top_left);
		tv_title = (TextView) findViewById(com.ecommerce.R.id.txt_top_center);
		yzm = (LinearLayout) findViewById(R.id.zhmm_ll_yzm);
		et_phone = (EditText) findViewById(R.id.txt_regist_phone);
		btn_hqyzm = (Button) findViewById(R.id.zhmm_btn_hqyzm);
		btn_next = (Button) findViewById(R.id.zhmm_btn_next);
		btn_verrif_code = (Button) findViewById(R.id.btn_verrif_code);
		et_yzm = (EditText) findViewById(R.id.edittext_verif_input);
	}

	private void initData() {
		btn_back.setVisibility(View.VISIBLE);
		tv_title.setText("找回密码");

		btn_back.setOnClickListener(this);
		btn_hqyzm.setOnClickListener(this);
		btn_next.setOnClickListener(this);
		btn_verrif_code.setOnClickListener(this);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mHandler != null) {
			// Drops the pending delayed tick so the countdown stops posting after the page is
			// gone; nulling the field makes the SMS callback skip starting it.
			mHandler.removeCallbacksAndMessages(null);
			mHandler = null;
		}
		finish();

	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case com.ecommerce.R.id.btn_top_left:
				finish();
				break;
			case R.id.zhmm_btn_hqyzm:
				phone = et_phone.getText().toString().trim();
				pushYZM(phone);
				break;
			case R.id.zhmm_btn_next:
				String yzm = et_yzm.getText().toString().trim();
				if (TextUtils.isEmpty(yzm)) {
					ToastUtil.showShort(this, "请输入验证码");
					return;
				}
				String murl = "http://shop.example:8980/app/service/personalCenter/verifyCodeCheck";
				List<BasicNameValuePair> mbody = new ArrayList<BasicNameValuePair>();

				mbody.add(new BasicNameValuePair("mobile", phone));
				mbody.add(new BasicNameValuePair("verifyCode", yzm));
				HTTPCaller.Instance().post(BaseModeB.class, murl,
						RuntimeData.getInstance().getServerHeader(), mbody,
						new RequestDataCallback<BaseModeB>() {

							@Override
							public void dataCallback(BaseModeB obj) {
								// A null result is treated as a network failure.
								if (obj == null) {
									ToastUtil.showShort(ForgetPassActivity.this, "网络异常");
								} else if ("0".equals(obj.getErrorCode())) { // success
									// The page closes before the next one starts, so back from the
									// reset page does not return here.
									finish();//结束当前页

									Intent intent=new Intent(ForgetPassActivity.this, PasswordRootActivity.class);
									intent.putExtra("mobile",phone);
									startActivity(intent);
								} else { // error
									ToastUtil.showShort(ForgetPassActivity.this, obj.getErrorMessage());
								}
							}
						});
				break;

			case R.id.btn_verrif_code:
				phone = et_phone.getText().toString().trim();
				// sendEmptyMessage only queues the tick, so it runs after this click handler
				// returns and sees time already reset to 60.
				mHandler.sendEmptyMessage(TIME_START);
				time = 60;
				pushYZM(phone);
				break;

		}
	}


	/**
	 * 推送验证码到指定手机
	 */
	private void pushYZM(String phone) {
		// 客户端先拦截一次
		if (ValidatorUtil.isMobile(phone)) {
			// 获取验证码
			RequestDataCallback<BaseModeB> mcallback = new RequestDataCallback<BaseModeB>() {

				@Override
				public void dataCallback(BaseModeB obj) {
					if (obj == null) {
						ToastUtil.showShort(ForgetPassActivity.this, "网络连接失败");
					} else if (obj.getErrorCode().equals("0")) { // success
						ToastUtil.showShort(ForgetPassActivity.this, "验证码发送成功");
						yzm.setVisibility(View.VISIBLE);
						btn_next.setVisibility(View.VISIBLE);
						btn_next.setEnabled(true);
						// The one-time get-code button is disabled and hidden; later sends go
						// through btn_verrif_code and its countdown.
						btn_hqyzm.setEnabled(false);
						btn_hqyzm.setVisibility(View.GONE);
						if (mHandler != null) {
							mHandler.sendEmptyMessage(TIME_START);
						}
						tv_title.setText("验证码");
					} else { // error
						ToastUtil.showShort(ForgetPassActivity.this, obj.getErrorMessage());
					}
				}
			};
			String murl = "http://shop.example:8980/app/service/personalCenter/retrievePasswordSms";
			List<BasicNameValuePair> mbody = new ArrayList<BasicNameValuePair>();
			mbody.add(new BasicNameValuePair("mobile", phone));
			// The request carries the shared server header from RuntimeData along with the mobile
			// form field.
			HTTPCaller.Instance().post(BaseModeB.class, murl,
					RuntimeData.getInstance().getServerHeader(), mbody, mcallback);
		} else {
			ToastUtil.showShort(this, "手机号码格式不正确");
		}
	}

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case TIME_START:
					// Example: with time at 60 the button reads "60秒后重发", time drops to 59, and
					// the next tick is posted 1000 ms later; after the tick showing 1, time is 0,
					// so the following tick sends TIME_END about 60 seconds after the start.
					if (btn_verrif_code.isEnabled()) {
						btn_verrif_code.setEnabled(false);
					}
					if (time > 0) {
						btn_verrif_code.setText(time + "秒后重发");
						time--;
						mHandler.sendEmptyMessageDelayed(TIME_START, 1000);
					} else {
						mHandler.sendEmptyMessage(TIME_END);
					}

					break;
				case TIME_END:
					if (!btn_verrif_code.isEnabled()) {
						btn_verrif_code.setEnabled(true);
					}
					// The button is re-enabled so the user can request another code; its click
					// resets time and starts the countdown over.
					btn_verrif_code.setText("重新发送");
					break;

				default:
					break;
			}
		}
	};
	private void showProgress() {
		if (proDialog == null) {
			// Created on first use and reused by later calls.
			proDialog = new ProgressDialog(this, com.ecommerce.R.style.dialog);
		}
		proDialog.setContentView(com.ecommerce.R.layout.custom_progressdialog);
		proDialog.show();
	}

	private void hindProgress() {
		if (proDialog != null) {
			// hide keeps the dialog instance, so showProgress can show it again.
			proDialog.hide();
		}
	}
}
