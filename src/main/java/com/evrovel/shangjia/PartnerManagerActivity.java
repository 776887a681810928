/*
 * Seller center screen. onCreate sets the layout, passes the activity to
 * AndroidUserTools.setNetiingWorking, looks up the views, wires the clicks and sets the title, in
 * that order. initView must run before initEvent and initData, since both use the fields it fills.
 * The activity handles every click itself by switching on the view id. Publish, product management
 * and settings open through toPage, order management opens ShangjiaOrderActivity with YONGHU
 * false, and the top-left button finishes.
 */
package com.evrovel.shangjia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.evrovel.peizhongpublish.PeiZhongPublishActivity;
import com.evrovel.shoppingpublish.MaginPublishActivity;
import com.evrovel.shoppingsetting.SellerShoppingActivity;
import com.evrovel.utils.AndroidUserTools;
import com.evrovel.widget.MoreViewGroup;

/** 商家的中心页面*/
public class PartnerManagerActivity extends Activity implements View.OnClickListener {

	private TextView tv_title;
	private ImageButton btn_left;
	private MoreViewGroup mvg_shangpin_fabu;
	private MoreViewGroup mvg_peizhong_fabu;
	private MoreViewGroup mvg_shangpin_guanli;
	private MoreViewGroup mvg_dingdan_guanli;
	private MoreViewGroup mvg_shezhi;
	private LinearLayout mRoot_View;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initView, or findViewById has no views to search.
		setContentView(R.layout.activity_partner_manager);
		intiNet();
		initView();
		initEvent();
		initData();
	}

	private void intiNet() {
		AndroidUserTools.setNetiingWorking(this);
	}

	private void initView() {
		// The top bar ids come from com.ecommerce.R, so activity_partner_manager must contain
		// those views, or later setOnClickListener calls hit null.
		btn_left = (ImageButton) findViewById(com.ecommerce.R.id.btn_top_left);
		tv_title = (TextView) findViewById(com.ecommerce.R.id.txt_top_center);
		mvg_shangpin_fabu = (MoreViewGroup) findViewById(R.id.shangpin_fabu);
		mvg_peizhong_fabu = (MoreViewGroup) findViewById(R.id.peizhong_fabu);
		mvg_shangpin_guanli = (MoreViewGroup) findViewById(R.id.shangpin_guanli);
		mvg_dingdan_guanli = (MoreViewGroup) findViewById(R.id.dingdan_guanli);
		mvg_shezhi = (MoreViewGroup) findViewById(R.id.shezhi);
		mRoot_View = ( LinearLayout) findViewById(R.id.root_view);
	}

	private void initEvent() {
		btn_left.setOnClickListener(this);
		btn_left.setVisibility(View.VISIBLE);
		mvg_shangpin_fabu.setOnClickListener(this);
		mvg_peizhong_fabu.setOnClickListener(this);
		mvg_shangpin_guanli.setOnClickListener(this);
		mvg_dingdan_guanli.setOnClickListener(this);
		mvg_shezhi.setOnClickListener(this);
	}

	private void initData() {
		tv_title.setText("商家管理");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.shangpin_fabu:
			toPage(MaginPublishActivity.class);
			
			break;
		case R.id.peizhong_fabu:
			toPage(PeiZhongPublishActivity.class);
			break;
		case R.id.shangpin_guanli:
			toPage(ShangpinManagerActivity.class);
			break;
		case R.id.dingdan_guanli:
			// Built by hand rather than through toPage because it needs the extra. It passes
			// false, where OrderStyle.paySucess passes true.
			Intent intent = new Intent(PartnerManagerActivity.this,ShangjiaOrderActivity.class);
			intent.putExtra(OrderStyle.YONGHU, false);
			startActivity(intent);
			break;
		case R.id.shezhi:
			toPage(SellerShoppingActivity.class);
			break;
		case com.ecommerce.R.id.btn_top_left:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Used for the screens that need no extras.
	 */
	private void toPage(Class<? extends Activity> clazz) {
		Intent intent = new Intent();
		intent.setClass(this, clazz);
		startActivity(intent);
	}
}
