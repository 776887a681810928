/*
 * Registration screen that moves through three panels in one layout: phone entry, verification
 * code entry, and password entry. onClick validates the input and calls the presenter, and the
 * presenter calls writeValidatorCode and writrPassWord back to switch which panel is visible. Most
 * IView calls are forwarded to the host set by setWidgetView. That host must be set before
 * onCreateContent, because the title is read from its activity. The presenter is created lazily by
 * getPresenter, and login events from third-party sign-in reach onEventMainThread, which passes
 * them to saveLoginOnself.
 */
package com.evrovel.register;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.eventbus.bean.LoginEventB;
import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.ui.BaseWidget;
import com.app.ecommerce.ui.IView;
import com.app.ecommerce.util.EncoderByMd5;
import com.app.ecommerce.util.LoginAndShareUtil;
import com.app.ecommerce.util.TimerCount;
import com.app.ecommerce.util.ValidatorUtil;
import com.evrovel.activity.XieYiActivity;

public class RegisterWidget extends BaseWidget implements IRegisterView,
		View.OnClickListener {
	private EditText edittext_regist_phone, edittext_verif_input,
			edit_regist_password, edit_regist_password2;
	private RelativeLayout img_regist_weixin, img_regist_qqs,
			img_regist_xinlangs;
	private Button btn_regist_submit, btn_verrif_code, btn_regist_submit_ok,
			btn_regist_submit_password;
	private TextView txt_evrovel_xieyi, txt_top_center, txt_regist_phone;
	/**
	 * The host that owns the activity, toasts and navigation. It is assigned through
	 * setWidgetView.
	 */
	private IRegisterWidgetView iview;
	private RegisterPresenter presenter;
	private CheckBox checkbox_queren;
	private ImageButton btn_top_left;
	private LinearLayout lin_regist_phone, lin_include_verinfication,
			lin_include_writrpassword;

	public RegisterWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public RegisterWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RegisterWidget(Context context) {
		super(context);
	}

	@Override
	protected void onCreateContent() {
		loadLayout(R.layout.widget_register);
		btn_top_left = (ImageButton) findViewById(com.ecommerce.R.id.btn_top_left);
		btn_top_left.setVisibility(View.VISIBLE);
		txt_top_center = (TextView) findViewById(com.ecommerce.R.id.txt_top_center);
		txt_top_center.setVisibility(View.VISIBLE);
		// Reads the host's activity, so setWidgetView must already have run.
		txt_top_center.setText(iview.getActivity().getResources()
				.getString(com.ecommerce.R.string.txt_regist_title));
		edittext_regist_phone = (EditText) findViewById(R.id.edittext_regist_phone);
		btn_regist_submit = (Button) findViewById(R.id.btn_regist_submit);
		txt_evrovel_xieyi = (TextView) findViewById(R.id.txt_evrovel_xieyi);
		// setFlags replaces all existing paint flags with the underline flag alone.
		txt_evrovel_xieyi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		lin_include_verinfication = (LinearLayout) findViewById(R.id.lin_include_verinfication);
		lin_include_writrpassword = (LinearLayout) findViewById(R.id.lin_include_writrpassword);
		lin_regist_phone = (LinearLayout) findViewById(R.id.lin_regist_phone);
		checkbox_queren = (CheckBox) findViewById(R.id.checkbox_queren);
		txt_regist_phone = (TextView) findViewById(R.id.txt_regist_phone);
		btn_verrif_code = (Button) findViewById(R.id.btn_verrif_code);
		edittext_verif_input = (EditText) findViewById(R.id.edittext_verif_input);
		btn_regist_submit_ok = (Button) findViewById(R.id.btn_regist_submit_ok);
		edit_regist_password = (EditText) findViewById(R.id.edit_regist_password);
		edit_regist_password2 = (EditText) findViewById(R.id.edit_regist_password2);
		btn_regist_submit_password = (Button) findViewById(R.id.btn_regist_submit_password);
		// 三方登陆相关
		img_regist_weixin = (RelativeLayout) findViewById(R.id.img_regist_weixins);
		img_regist_qqs = (RelativeLayout) findViewById(R.id.img_regist_qqs);
		img_regist_xinlangs = (RelativeLayout) findViewById(R.id.img_regist_xinlangs);
	}

	@Override
	public void setWidgetView(IView iview) {
		this.iview = (IRegisterWidgetView) iview;
	}

	@Override
	protected void onAfterCreate() {

	}

	@Override
	protected void addViewAction() {
		btn_top_left.setOnClickListener(this);
		btn_regist_submit.setOnClickListener(this);
		btn_verrif_code.setOnClickListener(this);
		btn_regist_submit_ok.setOnClickListener(this);
		btn_regist_submit_password.setOnClickListener(this);
		img_regist_weixin.setOnClickListener(this);
		img_regist_qqs.setOnClickListener(this);
		img_regist_xinlangs.setOnClickListener(this);
		txt_evrovel_xieyi.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		int index = v.getId();
		if (index == com.ecommerce.R.id.btn_top_left) {
			iview.onFinished();
		} else if (index == R.id.btn_regist_submit) {
			// 验证手机号
			if (checkbox_queren.isChecked()) {
				if (ValidatorUtil.isMobile(edittext_regist_phone.getText()
						.toString().trim())) {
					presenter.toValidPhone(edittext_regist_phone.getText()
							.toString().trim());
				} else {
					// A malformed number opens a modal dialog rather than a toast.
					iniTipDialog("手机号码格式不正确，请重新输入");
				}
			} else {
				showToasts("请阅读淘宠宝协议");
			}

		} else if (index == R.id.btn_verrif_code) {
			// 重新获取验证码
			presenter.toValidPhone(edittext_regist_phone.getText().toString()
					.trim());

		} else if (index == R.id.btn_regist_submit_ok) {
			// 提交验证码
			if (TextUtils.isEmpty(edittext_verif_input.getText().toString())) {
				// Only an empty code is rejected here; the server checks whether it is correct.
				showToasts("请填写验证码");
			} else {
				presenter.verifyCodeCheck(edittext_regist_phone.getText()
						.toString().trim(), edittext_verif_input.getText()
						.toString().trim());
			}

		} else if (index == R.id.btn_regist_submit_password) {
			// The length is checked on the first field only: 6 to 20 characters inclusive, so 5 is
			// rejected and 20 is accepted. The second field then has to match it exactly.
			if (edit_regist_password.getText().length() >= 6
					&& edit_regist_password.getText().length() <= 20) {
				if (edit_regist_password.getText().toString()
						.equals(edit_regist_password2.getText().toString())) {
					// 1.密码 2.完善信息
					String password = "";
					try {
						// The second field is hashed with EncoderByMd5. If hashing throws, the
						// password stays the empty string and that value is stored.
						password = EncoderByMd5.EncoderByMd5(edit_regist_password2.getText().toString());
					} catch (Exception e) {
						e.printStackTrace();
					}
					// The hashed password is kept in RuntimeData's self data, and the host's
					// toUserEdit continues the registration.
					RuntimeData.getInstance().getSelfData()
							.setPassword(password);
					iview.toUserEdit();
				} else {
					iview.showToasts("两次输入的秘密不一致");
				}
			} else {
				iview.showToasts("请按正确格式输入密码");
			}

		} else if (index == R.id.img_regist_weixins) {
			// 微信
			new LoginAndShareUtil(iview.getActivity()); LoginAndShareUtil.WXlogin();
		} else if (index == R.id.img_regist_qqs) {
			// QQ
			new LoginAndShareUtil(iview.getActivity()); LoginAndShareUtil.QQlogin();
		} else if (index == R.id.img_regist_xinlangs) {
			// 新浪
			new LoginAndShareUtil(iview.getActivity()); LoginAndShareUtil.sinaLogin();
		} else if (index == R.id.txt_evrovel_xieyi) {
			// The underlined agreement text opens XieYiActivity.
			iview.getActivity().startActivity(
					new Intent(iview.getActivity(), XieYiActivity.class));
		}
	}

	@Override
	public Presenter getPresenter() {
		// Created on the first call, and the same instance is returned afterwards.
		if (presenter == null) {
			presenter = new RegisterPresenter(this);
		}
		return presenter;
	}

	@Override
	public void onFinished() {
		iview.onFinished();
	}

	@Override
	public Activity getActivity() {
		return iview.getActivity();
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
	public void requestDataFail(String msg) {
		iview.requestDataFail(msg);
	}

	public void iniTipDialog(String msg) {
		// Both dialog buttons only dismiss it.
		final Dialog dialog = new Dialog(getContext(),
				com.ecommerce.R.style.dialog);
		View view = View.inflate(getContext(),
				R.layout.dialog_normal_layout, null);

		LinearLayout lin_dialog_cancle = (LinearLayout) view
				.findViewById(R.id.lin_dialog_cancle);
		LinearLayout lin_dialog_confim = (LinearLayout) view
				.findViewById(R.id.lin_dialog_confim);
		// 提示语
		TextView txt_dialog_tip = (TextView) view
				.findViewById(R.id.txt_dialog_tip);
		txt_dialog_tip.setText(msg);

		// Keeps the soft keyboard hidden while the dialog is shown.
		dialog.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		lin_dialog_cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();

			}
		});

		lin_dialog_confim.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();

			}
		});
		dialog.setContentView(view);
		// Back cannot close the dialog, so only its two buttons do.
		dialog.setCancelable(false);
		dialog.show();
	}

	@Override
	public void showToasts(String msg) {
		iview.showToasts(msg);
	}

	@Override
	public void writeValidatorCode() {
		// Shows the entered number on the code panel as a label.
		txt_regist_phone.setText(edittext_regist_phone.getText().toString());
		lin_include_verinfication.setVisibility(View.VISIBLE);
		lin_regist_phone.setVisibility(View.GONE);
		// Starts a countdown on the resend button: 60000 ms in total with a tick every 1000 ms,
		// which makes 60 seconds. A new timer is created each time this step is reached.
		TimerCount timer = new TimerCount(60000, 1000, btn_verrif_code);
		timer.start();
	}

	@Override
	public void toUserEdit() {
		iview.toUserEdit();
	}

	@Override
	public void writrPassWord() {
		// The password panel replaces the code panel, which the phone step had already hidden.
		lin_include_writrpassword.setVisibility(View.VISIBLE);
		lin_include_verinfication.setVisibility(View.GONE);

	}

	@Override
	public void onEventMainThread(LoginEventB event) {
		String log = "onEventMainThread收到了消息：" + event.getNickName();
		// Uses the presenter field directly, which getPresenter creates. The age is always sent as
		// "1".
		presenter.saveLoginOnself(event.getNickName(), event.getImgUrl(), "1",
				event.getOpenid());
	}
}
