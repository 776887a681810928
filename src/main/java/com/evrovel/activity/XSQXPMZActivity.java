/*
 * Form screen inside the CKUBaseActivity frame. getChild inflates vg_xsqxpmz, initUI finds its two
 * text fields and three buttons, and initData makes this activity the click listener for those
 * buttons. onClick dispatches on the view id. The address button runs
 * SanJiUtils.initSelectPhotoWidget against btn_dizhi and then toasts SanJiUtils' province, city
 * and district codes; the other cases show short toasts.
 */
package com.evrovel.activity;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.evrovel.petapp.R;

import com.evrovel.cku.SanJiUtils;
import com.evrovel.cku.ToastUtil;

public class XSQXPMZActivity extends CKUBaseActivity {

	private Button btn_cx;
	private Button btn_yiyuan;
	private EditText et_cszbh;
	private EditText et_sbm;
	private Button btn_dizhi;

	@SuppressLint("InflateParams")
	@Override
	protected View getChild() {
		// With a null root, the layout_* attributes on the XML root are ignored, which is why the
		// InflateParams warning is suppressed.
		return LayoutInflater.from(this).inflate(R.layout.vg_xsqxpmz, null);
	}

	@Override
	protected CharSequence setTitle() {
		return getResources().getString(R.string.xsqxpmz);
	}

	@Override
	protected void initUI() {
		et_cszbh = (EditText) findViewById(R.id.cku_xsqxpmz_et_cszbh);
		et_sbm = (EditText) findViewById(R.id.cku_xsqxpmz_et_sbm);
		
		btn_cx = (Button) findViewById(R.id.cku_xsqxpmz_btn_cx);
		btn_dizhi = (Button) findViewById(R.id.cku_xsqxpmz_btn_dizhi);
		btn_yiyuan = (Button) findViewById(R.id.cku_xsqxpmz_btn_yiyuan);

	}

	@Override
	protected void initData() {
		// This depends on initUI having run first; until findViewById assigns the buttons, they
		// are null.
		btn_dizhi.setOnClickListener(this);
		btn_cx.setOnClickListener(this);
		btn_yiyuan.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cku_xsqxpmz_btn_cx:
			// 查询
			
			ToastUtil.showShort(XSQXPMZActivity.this, "查询按钮");
			break;
		case R.id.cku_xsqxpmz_btn_dizhi:
			// 选择地址
			SanJiUtils.initSelectPhotoWidget(XSQXPMZActivity.this, btn_dizhi);
			
			// The three codes are static fields of SanJiUtils, read right after
			// initSelectPhotoWidget returns.
			ToastUtil.showShort(XSQXPMZActivity.this, SanJiUtils.provinceCode + " " + SanJiUtils.cityCode + " " + SanJiUtils.districtCode);
			
			break;
		case R.id.cku_xsqxpmz_btn_yiyuan:
			ToastUtil.showShort(XSQXPMZActivity.this, btn_yiyuan.getText().toString());
			
			
			break;
		// cku_item_bottom_btn_submit is not registered in initData. This case runs only if a
		// listener set elsewhere routes that click to this onClick.
		case R.id.cku_item_bottom_btn_submit:
			//提交
			ToastUtil.showShort(XSQXPMZActivity.this, "提交按钮");
			break;
		default:
			break;
		}
	}
}
