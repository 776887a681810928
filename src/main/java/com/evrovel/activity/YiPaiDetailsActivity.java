/*
 * Shows one charity-auction item, filled from mock data chosen by the string extra keyed "模拟数据":
 * "0" renders an auction in progress and "1" one that has not started. onCreate requires that
 * extra, sets the layout and then runs initView, initEvent, initData and initLunbo in that order.
 * initView must come first because the later steps use the views it looks up. In the running case
 * the action button routes through toPayDingjin until the shared yifuDingjin flag is set, and
 * through toJingpai after that. The top bar offers back and share, and a LunboPage carousel of
 * placeholder tiles reports taps by page index.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.util.LoginAndShareUtil;
import com.evrovel.cku.ToastUtil;
import com.evrovel.widget.LunboPage;

import java.util.ArrayList;
import java.util.Random;

/**
 * 
 * 文件名      : YiPaiDetailsActivity.java <br>
 * 功能描述 	  : 义拍详情
 */
public class YiPaiDetailsActivity extends Activity implements View.OnClickListener {

	private ImageButton btn_left;// 顶部 左'返回'
	private ImageButton btn_right;// 顶部 右'分享'
	private TextView tv_title;// 顶部 中标题
	private TextView can_start; // 拍卖状态
	private TextView qipai_or_dangqian; // '起拍价:' or '当前价:'
	private TextView jiage; // 当前价或起拍价的价格值
	private TextView renshu;// 参与人数
	private Button btn_zixun;// 咨询按钮
	private Button btn_canPay;// 根据情况不同按钮文字不同
	private ArrayList<View> views;
	private LinearLayout ll_imgs;// 存放图片
	/**
	 * Raw value of the extra. Only "0" and "1" fill the price area; any other non-empty value
	 * keeps the layout's defaults and leaves btn_canPay without a listener.
	 */
	private String uid;// 标识,用于区分界面
	/**
	 * Starts false in each new instance of the activity and is only ever set to true by
	 * toPayDingjin.
	 */
	private boolean yifuDingjin=false;//是否已付定金

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		uid = getIntent().getStringExtra("模拟数据");
		// A missing extra and an empty one both fail here, before any layout is set, so the
		// activity stops with an exception instead of showing a blank page.
		if (TextUtils.isEmpty(uid)) {// 判断咱们事先传进来的值
			throw new IllegalArgumentException("启动改Activity需要传递一个uid");
		}

		setContentView(R.layout.activity_yipai_details);
		initView();
		initEvent();
		initData();
		initLunbo();

	}

	/**
	 * 初始化View
	 */
	private void initView() {
		btn_left = (ImageButton) findViewById(com.ecommerce.R.id.btn_top_left);
		btn_right = (ImageButton) findViewById(com.ecommerce.R.id.imgbtn_top_right);
		tv_title = (TextView) findViewById(com.ecommerce.R.id.txt_top_center);
		can_start = (TextView) findViewById(R.id.yipai_can_start);
		qipai_or_dangqian = (TextView) findViewById(R.id.yipai_qipai_or_dangqian);
		jiage = (TextView) findViewById(R.id.yipai_shishi_jiage);
		renshu = (TextView) findViewById(R.id.yipai_canyurenshu);

		btn_zixun = (Button) findViewById(R.id.yipai_btn_zixun);
		btn_canPay = (Button) findViewById(R.id.yipai_btn_canPay);
		
		ll_imgs=(LinearLayout) findViewById(R.id.yipai_ll_imgs);
		
		// The three description images each get a random opaque background, with each channel
		// drawn by nextInt(256) from 0 to 255. For example, 12, 200 and 90 give Color.rgb value
		// 0xFF0CC85A.
		Random rand = new Random();
		for (int i = 0; i < 3; i++) {// 动态添加图片描述信息页面
			ImageView view = new ImageView(this);
			int r = rand.nextInt(256);
			int g = rand.nextInt(256);
			int b = rand.nextInt(256);
			int mColor = Color.rgb(r, g, b);
			view.setBackgroundColor(mColor);
			view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			view.setImageResource(R.drawable.img_detial_introduction);
			ll_imgs.addView(view);
		}
		
	}

	/**
	 * 添加初始化比调用以后的事件监听
	 */
	private void initEvent() {
		btn_left.setVisibility(View.VISIBLE);
		btn_right.setVisibility(View.VISIBLE);

		btn_left.setOnClickListener(this);
		btn_right.setOnClickListener(this);
		btn_zixun.setOnClickListener(this);
	}

	/**
	 * 数据初始化,先模拟实现
	 */
	private void initData() {
		//模拟0表示正在拍卖中进一步填充界面显示
		tv_title.setText("萌爪义拍");
		if ("0".equals(uid)) {
			can_start.setText("正在拍卖中");
			qipai_or_dangqian.setText("当前价:");
			jiage.setText("8888.88");
			// The string resource is a format string that takes the participant count, filled here
			// with "128".
			renshu.setText(getResources().getString(R.string.yipai_canyurenshu,
					"128"));
			btn_canPay.setText("参与拍卖");
			btn_canPay.setBackgroundColor(0xFFEB6E64);
	
			// Each press shows a toast first. The first press goes to toPayDingjin, which sets the
			// flag, so every later press in this instance goes to toJingpai.
			btn_canPay.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ToastUtil.showShort(YiPaiDetailsActivity.this,"正在拍卖中..TODO");
					if(yifuDingjin){//如果已付订金这直接执行
						toJingpai();
					}else{//未付定金需要先付订金
						toPayDingjin();
					}
				}

				
			});
			
		//模拟1表示尚未开始进一步填充界面显示
		} else if ("1".equals(uid)) {
			can_start.setText("明天下午1:00开始");
			qipai_or_dangqian.setText("起拍价:");
			jiage.setText("1.00");
			// Same format resource as the running case, given a count of "0".
			renshu.setText(getResources().getString(R.string.yipai_canyurenshu,
					"0"));
			btn_canPay.setText("提醒");
			btn_canPay.setBackgroundColor(0xFF656C6D);
			
			btn_canPay.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					//获取到当前拍卖的类型,添加到通知栏 TODO
					ToastUtil.showShort(YiPaiDetailsActivity.this,"添加到提醒..TODO");
				}	
			});
		}
	}
	
	/**
	 * 参与竞拍实现
	 */
	protected void toJingpai() {
		ToastUtil.showShort(this,"加价");
	}

	/**
	 * 支付订金实现
	 */
	protected void toPayDingjin() {
		ToastUtil.showShort(this,"付订金");
		Intent intent=new Intent();
		intent.setClass(this, DialogActivity.class);
		startActivity(intent);
	
		// Set as soon as DialogActivity is launched; startActivity returns no result here, so the
		// flag does not depend on what that screen does.
		this.yifuDingjin=true;
	}
	
	
	

	private void initLunbo() {
		views = new ArrayList<View>();

		LunboPage pager = (LunboPage) findViewById(R.id.my_view_pager);

		ImageView img = new ImageView(this);

		// Five identical tiles are collected and handed to the pager, which passes the tapped page
		// number to the listener below.
		for (int i = 0; i < 5; i++) {
			img = new ImageView(this);
			img.setBackgroundResource(com.ecommerce.R.drawable.tile_bgimg);
			views.add(img);
		}
		pager.setViewPagerViews(views);

		pager.setOnSingleTouchListener(new LunboPage.OnSingleTouchListener() {
			@Override
			public void onSingleTouch(int currentPage) {
				ToastUtil.showShort(YiPaiDetailsActivity.this,
						"当前点击" + currentPage);// 这里当点击事件
			}
		});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case com.ecommerce.R.id.btn_top_left:// 返回上个Activity
			finish();
			break;
		case com.ecommerce.R.id.imgbtn_top_right:// 分享
			// Each share tap builds a new helper and calls addCustomPlatforms on it; no helper is
			// kept in a field between taps.
			LoginAndShareUtil loginutil = new LoginAndShareUtil(this);
			loginutil.addCustomPlatforms();
			break;
		case R.id.yipai_btn_zixun:// 咨询
			ToastUtil.showShort(this,"咨询按钮");
			break;
		default:
			break;
		}
	}

}
