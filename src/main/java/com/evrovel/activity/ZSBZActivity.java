/*
 * Screen for requesting a replacement certificate, built on CKUBaseActivity. It supplies its
 * content view through getChild and its title through setTitle. initUI looks up the views and
 * builds the map that onClick reads, and initData fills in labels and placeholder values and wires
 * the click listeners. Three clickable rows choose the replacement type: onClick keeps one row's
 * radio background selected and stores that row's id in key. The submit case looks key up in the
 * map to name the chosen type.
 */
package com.evrovel.activity;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.evrovel.cku.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 文件名      : ZSBZActivity.java <br>
 * 功能描述 	  : 证书补做
 */
public class ZSBZActivity extends CKUBaseActivity {

	private View btn;
	private TextView tv_xt;//系统证书
	private TextView tv_quanzhong;//犬种
	private TextView tv_quanzhuren;//犬主人
	private TextView val_qz;
	private TextView val_quanm;
	private TextView val_quan_zr;
	private TextView val_csrq;
	private TextView val_xph;
	private TextView val_maose;
	private RelativeLayout rl_bgbz;//变更补做
	private RelativeLayout rl_dsbz;
	private RelativeLayout rl_dlbz;//代理补做
	private RadioButton rb_bgbz;//变更补做
	private RadioButton rb_dsbz;
	private RadioButton rb_dlbz;//代理补做	
	private Button btn_qsbz;//确认补做
	private Button btn_chaxun;//补做查询
	private EditText et_chaxun;//查询输入框
	
	// 当前选中的补做类型,对应map中的键
	private int key=R.id.cku_zsbz_bgbz;
	/**
	 * Maps each row's view id to its display label. initUI puts in exactly three entries, one per
	 * row.
	 */
	Map<Integer,String> map = new HashMap<Integer, String>();
	
	
	@Override
	protected void initUI() {
		tv_xt=(TextView) findViewById(R.id.cku_mu_left_xtzsh);
		tv_quanzhong=(TextView) findViewById(R.id.cku_mu_left_qz);
		tv_quanzhuren=(TextView) findViewById(R.id.cku_mu_left_qzr);
		
		val_qz=(TextView) findViewById(R.id.cku_pzzmtj_mu_mqzr);
		val_quanm=(TextView) findViewById(R.id.cku_pzzmtj_mqzhyh);
		val_quan_zr=(TextView) findViewById(R.id.cku_pzzmtj_mu_quan_name);
		val_csrq=(TextView) findViewById(R.id.cku_pzzmtj_mu_csrq);
		val_xph=(TextView) findViewById(R.id.cku_pzzmtj_mu_xph);
		val_maose=(TextView) findViewById(R.id.cku_pzzmtj_mu_maose);
	
		rl_bgbz = (RelativeLayout) findViewById(R.id.cku_zsbz_bgbz);
		rl_dsbz = (RelativeLayout) findViewById(R.id.cku_zsbz_dsbz);
		rl_dlbz = (RelativeLayout) findViewById(R.id.cku_zsbz_dlbz);
		
		rb_bgbz = (RadioButton) findViewById(R.id.cku_zsbz_bgbz_rb);
		rb_dsbz = (RadioButton) findViewById(R.id.cku_zsbz_dsbz_rb);
		rb_dlbz = (RadioButton) findViewById(R.id.cku_zsbz_dlbz_rb);
		
		btn_qsbz = (Button) findViewById(R.id.cku_zsbz_queren_buzuo);
		btn_chaxun=(Button) findViewById(R.id.cku_pzzmtj_mu_btn);
		
		et_chaxun = (EditText) findViewById(R.id.cku_pzzmtj_mu_edit);
		
		// Layout ids serve as the map keys, and the labels come from string resources, so the
		// toast text follows the app's resources.
		map.put(R.id.cku_zsbz_bgbz, getResources().getString(R.string.cku_zsbz_bgbz));
		map.put(R.id.cku_zsbz_dsbz, getResources().getString(R.string.cku_zsbz_dsbz));
		map.put(R.id.cku_zsbz_dlbz, getResources().getString(R.string.cku_zsbz_dlbz));
		

	}

	@Override
	protected void initData() {
		tv_xt.setText(getResources().getString(R.string.cku_qzbg_xtzs));
		tv_quanzhong.setText(getResources().getString(R.string.cku_qzbg_qz));
		tv_quanzhuren.setText(getResources().getString(R.string.cku_qzbg_qzr));
		
		// Placeholder values written as they are: each TextView shows its own field name.
		val_qz.setText("val_qz");
		val_quanm.setText("val_quanm");
		val_quan_zr.setText("val_quan_zr");
		val_csrq.setText("val_csrq");
		val_xph.setText("val_xph");
		val_maose.setText("val_maose");
		
		btn_qsbz.setOnClickListener(this);
		btn_chaxun.setOnClickListener(this);
		
		// The listeners are on the whole rows, not on the radio buttons, so onClick receives the
		// row ids.
		rl_bgbz.setOnClickListener(this);
		rl_dsbz.setOnClickListener(this);
		rl_dlbz.setOnClickListener(this);

	}

	@SuppressLint("InflateParams")
	@Override
	protected View getChild() {
		// Inflated without a parent, so the root's layout attributes are not resolved against a
		// parent here; the SuppressLint annotation silences that lint warning.
		return LayoutInflater.from(this).inflate(R.layout.vg_zsbz, null);
	}

	@Override
	protected CharSequence setTitle() {
		return getResources().getString(R.string.zsbz);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cku_item_bottom_btn_submit://提交
			//TODO 类型处理
			String type = map.get(key);
			ToastUtil.showShort(this, "证书补做提交按钮,补做类型:"+type);
			break;
		case R.id.cku_pzzmtj_mu_btn://补做查询
			ToastUtil.showShort(this, "证书补做查询按钮");
			break;
		// Each of the three row cases updates the highlighted background and key together. Because
		// key starts at the first row's id, submitting before any row is tapped reports the first
		// row's label.
		case R.id.cku_zsbz_bgbz:
			rb_bgbz.setBackgroundResource(R.drawable.jiaji_select);
			rb_dsbz.setBackgroundResource(R.drawable.jiaji_normal);
			rb_dlbz.setBackgroundResource(R.drawable.jiaji_normal);
			key=R.id.cku_zsbz_bgbz;
			break;
		case R.id.cku_zsbz_dsbz:
			rb_bgbz.setBackgroundResource(R.drawable.jiaji_normal);
			rb_dsbz.setBackgroundResource(R.drawable.jiaji_select);
			rb_dlbz.setBackgroundResource(R.drawable.jiaji_normal);
			key=R.id.cku_zsbz_dsbz;
			break;
		case R.id.cku_zsbz_dlbz:
			rb_bgbz.setBackgroundResource(R.drawable.jiaji_normal);
			rb_dsbz.setBackgroundResource(R.drawable.jiaji_normal);
			rb_dlbz.setBackgroundResource(R.drawable.jiaji_select);
			key=R.id.cku_zsbz_dlbz;
			break;
		// The confirm button only shows a toast; it does not read key.
		case R.id.cku_zsbz_queren_buzuo://确认补做
			ToastUtil.showShort(this, "证书补做确认补做按钮");
			break;
		
		default:
			break;
		}
	}

}
