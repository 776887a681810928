/*
 * Password change form: it binds three password fields and a save button from its layout and
 * validates them on save. It then hands the old and new password, with the stored user id, to a
 * lazily created presenter. Every view call the presenter makes is forwarded to the outer view set
 * through setWidgetView, so that view must be set before clicks or presenter callbacks arrive.
 * Each text change in any field is also checked for Chinese characters.
 */
package com.evrovel.modifypassword;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.ui.BaseWidget;
import com.app.ecommerce.ui.IView;
import com.evrovel.cku.ToastUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ModifyPasswordWidget extends BaseWidget implements IModifyPasswordView, android.view.View.OnClickListener,TextWatcher{
	private IModifyPasswordWidgetView iview;
	private ModifyPasswordPresenter presenter;
	private ImageButton btn_top_left;
	private TextView txt_top_center;
	private EditText user_new_password1;  
	private EditText user_new_password2;
	private EditText user_old_password;
	private Button btn_modify_save;
	/**
	 * Holds the matcher for the last character tested in isZhongwen; it is overwritten for each
	 * character.
	 */
	private Matcher m;
	public ModifyPasswordWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ModifyPasswordWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ModifyPasswordWidget(Context context) {
		super(context);
	}

	@Override
	protected void onCreateContent() {
		loadLayout(R.layout.widget_modifypassword);
		btn_top_left = (ImageButton) findViewById(com.ecommerce.R.id.btn_top_left);
		txt_top_center = (TextView) findViewById(com.ecommerce.R.id.txt_top_center);
		user_old_password = (EditText) findViewById(R.id.user_old_password);
		user_new_password1 = (EditText) findViewById(R.id.user_new_password1);
		user_new_password2 = (EditText) findViewById(R.id.user_new_password2);
		btn_modify_save = (Button) findViewById(R.id.btn_modify_save);
		btn_top_left.setVisibility(View.VISIBLE);
		txt_top_center.setVisibility(View.VISIBLE);
		txt_top_center.setText("修改密码");
		 // The widget itself watches all three fields, so afterTextChanged cannot tell which field
		 // changed and checks whatever text it receives.
		 user_old_password.addTextChangedListener(this);
		 user_new_password1.addTextChangedListener(this);
		 user_new_password2.addTextChangedListener(this);
		
	}

	@Override
	public void setWidgetView(IView iview) {
		// The cast requires the passed view to implement IModifyPasswordWidgetView; every
		// delegating method below relies on this field.
		this.iview = (IModifyPasswordWidgetView) iview;
	}

	@Override
	protected void onAfterCreate() {
	}

	@Override
	protected void addViewAction() {
		btn_top_left.setOnClickListener(this);
		btn_modify_save.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == com.ecommerce.R.id.btn_top_left) {
			iview.onFinishs();
		} else if (id == R.id.btn_modify_save) {
			// The Chinese check runs before all other checks and returns early, so only that toast
			// appears even if some fields are empty.
			if(isZhongwen(user_old_password.getText().toString())||isZhongwen(user_new_password1.getText().toString())||isZhongwen(user_new_password2.getText().toString())){
				ToastUtil.showShort(iview.getActivity(), "密码中不能包含中文,请重新输入");
				return;
			}
			// Only the first failure is reported, in this order: empty old password, empty new
			// password, empty confirmation, mismatch, then length.
			if(TextUtils.isEmpty(user_old_password.getText().toString())){
				iview.showToasts("请输入原密码");
			}else if(TextUtils.isEmpty(user_new_password1.getText().toString())){
				iview.showToasts("请输入您的新密码");
			}else if(TextUtils.isEmpty(user_new_password2.getText().toString())){
				iview.showToasts("请确认您的新密码");
			}else if(!(user_new_password1.getText().toString()).equals(user_new_password2.getText().toString())){
				iview.showToasts("新密码两次输入的不一致");
			}else if(((user_new_password1.getText().toString()).length()>20||(user_new_password1.getText().toString()).length()<6)||((user_new_password2.getText().toString()).length()>20||(user_new_password2.getText().toString()).length()<6)){
				iview.showToasts("密码长度为6-20位,请检查");
			}else{
				// Reached only when every check passes; the plain passwords go to the presenter,
				// which hashes them, and the user id comes from the runtime settings.
				presenter.postModifyPassword(user_old_password.getText().toString(), user_new_password1.getText().toString(), RuntimeData.getInstance().getSettingData().getUuid());
			}
		}
	}
	@Override
	public Presenter getPresenter() {
		// The presenter is created on first request and then reused, with this widget as its view,
		// so its callbacks come back here.
		if (null == presenter) {
			presenter = new ModifyPasswordPresenter(this);
		}
		return presenter;
	}

	@Override
	public void onFinishs() {
		iview.onFinishs();
		
	}

	@Override
	public void showToasts(String msg) {
		iview.showToasts(msg);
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
	public void requestDataFail(String exception) {
		iview.requestDataFail(exception);
	}

	@Override
	public Activity getActivity() {
		return iview.getActivity();
	}

	@Override
	public void savePassword() {
		iview.savePassword();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Only warns; the typed text is kept, and the check on save blocks submission.
		if(isZhongwen(s.toString()))
			ToastUtil.showShort(iview.getActivity(), "密码中不能有中文");
		
	}
	
	// 判断字符串中是否有中文
	private boolean isZhongwen(String string){
		boolean isZhongwen = false;
		// The pattern matches a single character in the range the existing comment calls Chinese;
		// each char is tested alone and the loop stops at the first match.
		String regEx = "[\u4e00-\u9fa5]";
		Pattern p = Pattern.compile(regEx);
		char[] c = string.toCharArray();
		for (char d : c) {
			m=p.matcher(String.valueOf(d));
			if(m.matches()){
				isZhongwen=true;
				break;
			}
		}
		return isZhongwen;
	}

}
