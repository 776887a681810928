/*
 * Builds a CKU-style screen of labelled rows, each with a value beside it, plus two buttons.
 * initUI binds seven label views, six value views and both buttons. initData then fills the labels
 * from string resources and each value with literal text, so it needs the views initUI bound.
 * getChild supplies the vg_qzbg layout and setTitle its title. Each button click lands in onClick,
 * which only shows a toast for that button.
 */
package com.evrovel.activity;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.evrovel.cku.ToastUtil;

public class QZBGActivity extends CKUBaseActivity{
	
	private Button qrbg_btn_cx;	
	private Button qrbg_btn_queren;	
	
	
	/**
	 * tv_xtzs is a label with no matching val_ field; the other six labels pair with the val_
	 * fields below by suffix.
	 */
	private TextView tv_xtzs;	
	private TextView tv_qz;		
	private TextView tv_qm;		
	private TextView tv_qzr;
	private TextView tv_csrq;	
	private TextView tv_xph;		
	private TextView tv_maose;		
	
	private TextView val_qz;
	private TextView val_qm;
	private TextView val_qzr;
	private TextView val_csrq;
	private TextView val_xph;
	private TextView val_maose;
	

	@Override
	protected void initUI() {
		tv_xtzs =(TextView) findViewById(R.id.cku_mu_left_xtzsh);
		tv_qz =(TextView)findViewById(R.id.cku_mu_left_qz);
		tv_qm = (TextView)findViewById(R.id.cku_mu_left_qm);		
		tv_qzr =(TextView)findViewById(R.id.cku_mu_left_qzr);
		tv_csrq =(TextView)findViewById(R.id.cku_mu_left_csrq);	
		tv_xph =(TextView)findViewById(R.id.cku_mu_left_xph);		
		tv_maose =(TextView)findViewById(R.id.cku_mu_left_maose);		
		
		qrbg_btn_cx= (Button) findViewById(R.id.cku_pzzmtj_mu_btn);
		qrbg_btn_queren= (Button) findViewById(R.id.cku_qzbg_qrbg);
		
		// Both buttons use this activity as their listener, so their clicks arrive in onClick
		// below.
		qrbg_btn_cx.setOnClickListener(this);
		qrbg_btn_queren.setOnClickListener(this);
		
		val_qz =(TextView)findViewById(R.id.cku_pzzmtj_mu_mqzr);
		val_qm = (TextView)findViewById(R.id.cku_pzzmtj_mqzhyh);
		val_qzr =(TextView) findViewById(R.id.cku_pzzmtj_mu_quan_name);
		val_csrq =(TextView)findViewById(R.id.cku_pzzmtj_mu_csrq);	
		val_xph =(TextView) findViewById(R.id.cku_pzzmtj_mu_xph);		
		val_maose =(TextView)findViewById(R.id.cku_pzzmtj_mu_maose);		
		
		
		
	}

	@Override
	protected void initData() {
				
		// The label text comes only from string resources, so it follows the device's language
		// resources.
		tv_xtzs.setText(getResources().getString(R.string.cku_qzbg_xtzs));
		tv_qz.setText(getResources().getString(R.string.cku_qzbg_qz));
		tv_qm.setText(getResources().getString(R.string.cku_qzbg_qm));		
		tv_qzr.setText(getResources().getString(R.string.cku_qzbg_qzr));
		tv_csrq.setText(getResources().getString(R.string.cku_qzbg_csrq));	
		tv_xph.setText(getResources().getString(R.string.cku_qzbg_xph));		
		tv_maose.setText(getResources().getString(R.string.cku_qzbg_maose));		
		
		
		// Each value view gets fixed text built from its own field name.
		val_qz.setText("val_qz + + 123");
		val_qm.setText("val_qm + + 123");		
		val_qzr.setText("val_qzr + + 123");
		val_csrq.setText("val_csrq + + 123");	
		val_xph.setText("val_xph + + 123");		
		val_maose.setText("val_maose + + 123");		
		
		
		
	}

	@SuppressLint("InflateParams")
	@Override
	protected View getChild() {
		// Inflating with a null parent ignores the root's layout_* attributes until the base class
		// attaches the view; the annotation silences lint's warning about this.
		return LayoutInflater.from(this).inflate(R.layout.vg_qzbg, null);
	}

	@Override
	protected CharSequence setTitle() {		
		return getResources().getString(R.string.qzbg);
	}

	@Override
	public void onClick(View v) {
		// Views are matched by id, each matched case only shows a short toast, and a click from
		// any other id does nothing.
		switch(v.getId()){
		case R.id.cku_pzzmtj_mu_btn:	// 查询按钮
			ToastUtil.showShort(QZBGActivity.this, "查询按钮");
			break;
		case R.id.cku_item_bottom_btn_submit:	// 提交按钮
			ToastUtil.showShort(QZBGActivity.this, "提交按钮");
			break;
		case R.id.cku_qzbg_qrbg: 	//确认变更
			ToastUtil.showShort(QZBGActivity.this, "确认变更");
			break;
		}
		
	}
	
	
}
