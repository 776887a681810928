/*
 * Settings screen widget that shows a title bar, the size of the app's cache directory, and
 * entries for user info, password, cache clearing, customer service, about and logout. Navigation
 * and closing go to the host view set by setWidgetView, which must be set before onCreateContent
 * because the cache size is read through its activity. Clearing the cache recomputes the shown
 * size, and logging out blanks the stored user settings in RuntimeData and closes the screen. No
 * presenter is used.
 */
package com.evrovel.setting;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.model.DataCleanManager;
import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.model.dao.bean.UserSetting;
import com.app.ecommerce.ui.BaseWidget;
import com.app.ecommerce.ui.IView;
import com.evrovel.kefu.KefuUtils;

import java.io.File;

public class SettingWidget extends BaseWidget implements ISettingView,
		View.OnClickListener {

	private ImageButton btn_top_left;
	private TextView txt_top_center;
	private RelativeLayout rel_setting_user_info, rel_setting_edit_password,
			rel_setting_clean_data, rel_setting_kefu, rel_setting_aboutus;
	private ISettingWidgetView iview;
	private TextView txt_memory_size;
	private Button btn_login_out;

	public SettingWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public SettingWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SettingWidget(Context context) {
		super(context);
	}

	@Override
	protected void onCreateContent() {
		loadLayout(R.layout.widget_setting);
		// Title bar ids come from the com.ecommerce resources, while the others come from this
		// app's R.
		btn_top_left = (ImageButton) findViewById(com.ecommerce.R.id.btn_top_left);
		btn_top_left.setVisibility(View.VISIBLE);
		txt_top_center = (TextView) findViewById(com.ecommerce.R.id.txt_top_center);
		txt_top_center.setText("设置");
		txt_top_center.setVisibility(View.VISIBLE);
		rel_setting_user_info = (RelativeLayout) findViewById(R.id.rel_setting_user_info);
		rel_setting_edit_password = (RelativeLayout) findViewById(R.id.rel_setting_edit_password);
		rel_setting_clean_data = (RelativeLayout) findViewById(R.id.rel_setting_clean_data);
		rel_setting_kefu = (RelativeLayout) findViewById(R.id.rel_setting_kefu);
		rel_setting_aboutus = (RelativeLayout) findViewById(R.id.rel_setting_aboutus);
		txt_memory_size = (TextView) findViewById(R.id.txt_memory_size);
		btn_login_out = (Button) findViewById(R.id.btn_login_out);
		getMemorySize();
	}

	/**
	 * Shows the formatted size DataCleanManager reports for the activity's cache directory; on any
	 * exception the stack trace is printed and the label keeps its previous text.
	 */
	private void getMemorySize() {
		Environment.getExternalStorageDirectory().getAbsolutePath();
		File dir = iview.getActivity().getCacheDir();
		try {
			txt_memory_size.setText(DataCleanManager.getCacheSize(dir));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void setWidgetView(IView iview) {
		// A host that is not an ISettingWidgetView makes this cast throw ClassCastException.
		this.iview = (ISettingWidgetView) iview;
	}

	@Override
	protected void onAfterCreate() {

	}

	/**
	 * Relies on onCreateContent having assigned every field used here; a null view would throw on
	 * setOnClickListener.
	 */
	@Override
	protected void addViewAction() {
		btn_top_left.setOnClickListener(this);
		rel_setting_user_info.setOnClickListener(this);
		rel_setting_edit_password.setOnClickListener(this);
		rel_setting_clean_data.setOnClickListener(this);
		rel_setting_kefu.setOnClickListener(this);
		rel_setting_aboutus.setOnClickListener(this);
		btn_login_out.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == com.ecommerce.R.id.btn_top_left) {
			iview.onFinish();
		} else if (id == R.id.rel_setting_user_info) {
			iview.toUserInfo();
		} else if (id == R.id.rel_setting_edit_password) {
			iview.toEditPassword();
		} else if (id == R.id.rel_setting_clean_data) {
			DataCleanManager.cleanInternalCache(iview.getActivity());
			// Recomputed after cleaning so the label shows the emptied cache.
			getMemorySize();
		} else if (id == R.id.rel_setting_kefu) {
			KefuUtils.getInstance().callKefu(getContext());
		} else if (id == R.id.rel_setting_aboutus) {
			iview.aboutUs();
		} else if (id == R.id.btn_login_out) {
			// Logout overwrites eleven user fields, from uuid through the seller flag, with empty
			// strings and stores the object back before closing.
			UserSetting userSetting = RuntimeData.getInstance()
					.getSettingData();
			userSetting.setUuid("");
			userSetting.setUser_email("");
			userSetting.setUser_avatar("");
			userSetting.setUser_brithday("");
			userSetting.setUser_nickname("");
			userSetting.setAddress_id("");
			userSetting.setAddressCode("");
			userSetting.setAddressInfo("");
			userSetting.setAddressMobile("");
			userSetting.setAddressName("");
			userSetting.setIsSeller("");
			RuntimeData.getInstance().setSettingData(userSetting);
			iview.onFinish();
		}
	}

	@Override
	public Presenter getPresenter() {
		// This widget has no presenter.
		return null;
	}

	/**
	 * These ISettingWidgetView methods do nothing here; onClick calls the host's implementations
	 * through iview instead.
	 */
	@Override
	public void toUserInfo() {

	}

	@Override
	public void toEditPassword() {

	}

	@Override
	public void toCleanData() {

	}

	@Override
	public void aboutUs() {

	}

	@Override
	public void onFinish() {

	}

	@Override
	public void showToasts(String tips) {

	}

	/**
	 * Delegates to the host, so setWidgetView must already have run.
	 */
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

	/**
	 * Request indicator calls are forwarded unchanged to the host.
	 */
	@Override
	public void startRequestData() {
		iview.startRequestData();
	}

	@Override
	public void requestDataFinish() {
		iview.requestDataFinish();
	}

	@Override
	public void requestDataFail(String tips) {
		iview.requestDataFail(tips);
	}

}
