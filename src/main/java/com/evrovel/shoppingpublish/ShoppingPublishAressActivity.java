/*
 * Form for editing a shipping address. Saving checks name, phone, postal code, city and detail in
 * that order, and a toast names the first field that fails. When every check passes, the trimmed
 * values go into an AddressInfo, which is posted on EventBus before the screen closes. The city
 * row hands txt_update_address to SanJiUtils, and the save check reads that view's text.
 */
package com.evrovel.shoppingpublish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.util.ValidatorUtil;
import com.evrovel.cku.SanJiUtils;
import com.evrovel.cku.ToastUtil;

import de.greenrobot.event.EventBus;

public class ShoppingPublishAressActivity extends Activity implements
		OnClickListener {

	private TextView txt_top_center, txt_top_right;
	private ImageButton btn_top_left;
	private EditText edittext_update_name, edittext_update_phone,
			edittext_update_bianma, edittext_update_addressinfo;
	private TextView txt_update_address;
	private RelativeLayout rel_select_city;
	private String activityType;
	private View mView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.activity_shoppingpublisharess);
		this.activityType = this.getIntent().getStringExtra("ACTIVITYTYPE");
		initViews();
		intiEvents();
	}

	@Override
	public View onCreateView(View parent, String name, Context context,
			AttributeSet attrs) {

		// Called for each view inflated through this activity's factory. mView keeps the parent
		// from the latest call, which may be null.
		mView = parent;
		return super.onCreateView(parent, name, context, attrs);
	}

	public View getView() {
		return mView;
	}

	private void initViews() {
		btn_top_left = (ImageButton) findViewById(com.ecommerce.R.id.btn_top_left);
		txt_top_center = (TextView) findViewById(com.ecommerce.R.id.txt_top_center);
		txt_top_right = (TextView) findViewById(com.ecommerce.R.id.txt_top_right);

		edittext_update_name = (EditText) findViewById(R.id.edittext_update_name);
		edittext_update_phone = (EditText) findViewById(R.id.edittext_update_phone);
		edittext_update_bianma = (EditText) findViewById(R.id.edittext_update_bianma);
		txt_update_address = (TextView) findViewById(R.id.txt_update_address);
		edittext_update_addressinfo = (EditText) findViewById(R.id.edittext_update_addressinfo);
		rel_select_city = (RelativeLayout) findViewById(R.id.rel_select_city);

		btn_top_left.setVisibility(View.VISIBLE);
		txt_top_right.setVisibility(View.VISIBLE);

		txt_top_center.setText("编辑发货地址");
		txt_top_right.setText("保存");

	}

	private void intiEvents() {
		btn_top_left.setOnClickListener(this);
		txt_top_right.setOnClickListener(this);
		rel_select_city.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		int what = view.getId();
		if (what == com.ecommerce.R.id.btn_top_left) {
			ShoppingPublishAressActivity.this.finish();
		} else if (what == com.ecommerce.R.id.txt_top_right) { // 保存
			// 判空，如果有一个为空，提示每一项的状态并且不能上传
			if (!TextUtils.isEmpty(edittext_update_name.getText().toString())
					&& !edittext_update_name.getText().toString()
							.endsWith("收货人姓名")) {
				// Each nested check needs non-empty text that does not end with the field's hint
				// text, so a value equal to the hint is rejected. The phone must also pass
				// ValidatorUtil.isMobile.
				if (!TextUtils.isEmpty(edittext_update_phone.getText()
						.toString())
						&& ValidatorUtil.isMobile(edittext_update_phone
								.getText().toString())
						&& !edittext_update_phone.getText().toString()
								.endsWith("手机号码")) {
					if (!TextUtils.isEmpty(edittext_update_bianma.getText()
							.toString())
							&& !edittext_update_bianma.getText().toString()
									.endsWith("邮政编码")) {
						// The city text comes from the SanJiUtils picker. Text ending with the
						// "省/市/区" placeholder counts as nothing chosen.
						if (!TextUtils.isEmpty(txt_update_address.getText()
								.toString())
								&& !txt_update_address.getText().toString()
										.endsWith("省/市/区")) {
							if (!TextUtils.isEmpty(edittext_update_addressinfo
									.getText().toString())
									&& !edittext_update_addressinfo.getText()
											.toString().endsWith("详细地址")) {
								// 已经输入
								// 如果都填写了，获取信息,传递给发布界面
								AddressInfo addressInfo = new AddressInfo();
								// The stored values are trimmed, while the checks above tested the
								// raw text.
								addressInfo.name = edittext_update_name
										.getText().toString().trim();
								addressInfo.phoneNum = edittext_update_phone
										.getText().toString().trim();
								addressInfo.youBian = edittext_update_bianma
										.getText().toString().trim();
								addressInfo.city = txt_update_address.getText()
										.toString().trim();
								addressInfo.detailCity = edittext_update_addressinfo
										.getText().toString().trim();

								// 再次判断EditText是否为空
								// 姓名
								if (TextUtils.isEmpty(addressInfo.name)) {
									// These checks catch input that is only whitespace. For
									// example, a name of "  " passes the raw check but trims to
									// "", so this toast is shown and nothing is posted.
									ToastUtil.showShort(
											ShoppingPublishAressActivity.this,
											"请输入姓名");
									return;
								}
								// 手机号
								if (TextUtils.isEmpty(addressInfo.phoneNum)
										|| !ValidatorUtil
												.isMobile(addressInfo.phoneNum)) {
									ToastUtil
											.showShort(
													ShoppingPublishAressActivity.this,
													"请输入正确的手机号");
									return;
								}
								// 邮编
								if (TextUtils.isEmpty(addressInfo.youBian)) {
									ToastUtil.showShort(
											ShoppingPublishAressActivity.this,
											"请输入邮政编码");
									return;
								}

								//城市
								if (TextUtils.isEmpty(addressInfo.city)) {
									ToastUtil.showShort(
											ShoppingPublishAressActivity.this,
											"请选择您所在的城市");
									return;
								}
								//详细地址
								if (TextUtils.isEmpty(addressInfo.detailCity)) {
									ToastUtil.showShort(
											ShoppingPublishAressActivity.this,
											"请填写您的详细地址");
									return;
								}
								
								// The post happens before finish, so the subscriber receives the
								// address while this screen is closing.
								EventBus.getDefault().post(addressInfo);
								ShoppingPublishAressActivity.this.finish();
							} else {
								ToastUtil.showShort(
										ShoppingPublishAressActivity.this,
										"请填写您的详细地址");
							}
						} else {
							ToastUtil.showShort(
									ShoppingPublishAressActivity.this, "请选择您所在的城市");
						}
					} else {
						ToastUtil.showShort(
								ShoppingPublishAressActivity.this, "请输入邮政编码");
					}

				} else {
					ToastUtil.showShort(ShoppingPublishAressActivity.this,
							"请输入正确的手机号");
				}
			} else {
				ToastUtil.showShort(ShoppingPublishAressActivity.this, "请输入姓名");
			}

		} else if (what == R.id.rel_select_city) {
			// Passes the address view so that the chosen region is written into it for the save
			// check.
			SanJiUtils.initSelectPhotoWidget(this, txt_update_address);
		}

	}

}
