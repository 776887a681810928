/*
 * Hosts two embedded activities as swipeable tabs. A LocalActivityManager starts the pet group and
 * information screens, and their window views become the pages of the pager adapter. Tapping
 * either title text view jumps to its page, and each page change restyles both titles. The manager
 * must be created and sent dispatchCreate before initView, because getViews starts the pages
 * through it. The Back key needs two presses within two seconds to end the app.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.evrovel.petapp.R;

import com.app.ecommerce.adapter.MyPagerAdapter;
import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.ui.view.MyViewPager;

import java.util.ArrayList;

/**
 * 宠爱tab铺
 */
public class ChongAiActivity extends Activity {
	private TextView txt_chongqun_xhongai, txt_zixun_chongai;
	private ImageView img_chongai_rigft_top;
	private MyViewPager myviewpager_chhongai;
	private long firstTime;
	LocalActivityManager manager = null;
	private MyPagerAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chongai);
		manager = new LocalActivityManager(this, true);
		manager.dispatchCreate(savedInstanceState);
		initView();

	}

	// The embedded pages follow this screen's life.
	@Override
	protected void onResume() {
		super.onResume();
		manager.dispatchResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// isFinishing tells the embedded activities whether this pause is part of closing the
		// screen.
		manager.dispatchPause(isFinishing());
	}

	@Override
	protected void onStop() {
		super.onStop();
		manager.dispatchStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		manager.dispatchDestroy(isFinishing());
	}

	/**
	 * 初始化数据
	 */
	public void initView() {
		myviewpager_chhongai = (MyViewPager) findViewById(R.id.myviewpager_chhongai);
		myviewpager_chhongai.setScrollble(true);// 默认可以滚动
		txt_chongqun_xhongai = (TextView) findViewById(R.id.txt_chongqun_xhongai);
		txt_zixun_chongai = (TextView) findViewById(R.id.txt_zixun_chongai);
		img_chongai_rigft_top = (ImageView) findViewById(R.id.img_chongai_rigft_top);
		img_chongai_rigft_top.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				//判断是否已经登录，如果已经登录就进入个人信息中心
				if (TextUtils.isEmpty(RuntimeData.getInstance().getSettingData().getUuid())) {
					Toast.makeText(ChongAiActivity.this, "请登录", Toast.LENGTH_SHORT).show();
				} else {
					Intent intent = new Intent();
					intent.setClass(ChongAiActivity.this, UserMessageActivity.class);
					startActivity(intent);
				}
			}
		});

		// Indexes 0 and 1 match the order the pages are added below: pet group first, information
		// second.
		txt_chongqun_xhongai.setOnClickListener(new MyOnClickListener(0));
		txt_zixun_chongai.setOnClickListener(new MyOnClickListener(1));
		ArrayList<View> list = new ArrayList<View>();
		Intent intent = new Intent(this, PetGroupActivity.class);
		// The string ids key each embedded activity inside the manager, so the two pages need
		// different ids.
		View view = getViews("A", intent);
		list.add(view);
		Intent intentss = new Intent(this, InformationActivity.class);
		View views = getViews("C", intentss);
		list.add(views);
		adapter = new MyPagerAdapter(list) {

			@Override
			public void loadDetail(int position) {
			}
		};
		myviewpager_chhongai.setAdapter(adapter);
		// The page listener is attached only after this call, so onPageSelected does not style the
		// titles for the starting page.
		myviewpager_chhongai.setCurrentItem(0);
		myviewpager_chhongai.setOnPageChangeListener(new MyOnPageChangeListener());
	}

	/**
	 * 通过activity获取视图
	 */
	@SuppressWarnings("deprecation")
	private View getViews(String id, Intent intent) {
		// The page content is the embedded activity's whole window decor view.
		return manager.startActivity(id, intent).getDecorView();
	}

	/**
	 * 自定义Listener
	 */
	public class MyOnClickListener implements View.OnClickListener {
		private int index = 0;

		public MyOnClickListener(int i) {
			index = i;
		}

		@Override
		public void onClick(View v) {
			myviewpager_chhongai.setCurrentItem(index);
		}
	}

	/**
	 * 自定义OnPageChangeListener
	 *
	 */
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		public void onPageScrollStateChanged(int arg0) {
		}

		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		/**
		 * The selected tab's title is black at size 20 and the other is gray at size 16. Indexes
		 * other than 0 and 1 change nothing.
		 */
		public void onPageSelected(int index) {
			switch (index) {
				case 0:
					txt_chongqun_xhongai.setTextColor(getResources().getColor(com.ecommerce.R.color.black));
					txt_zixun_chongai.setTextColor(getResources().getColor(com.ecommerce.R.color.gray));
					txt_chongqun_xhongai.setTextSize(20);
					txt_zixun_chongai.setTextSize(16);
					break;
				case 1:
					txt_chongqun_xhongai.setTextColor(getResources().getColor(com.ecommerce.R.color.gray));
					txt_zixun_chongai.setTextColor(getResources().getColor(com.ecommerce.R.color.black));
					txt_chongqun_xhongai.setTextSize(16);
					txt_zixun_chongai.setTextSize(20);
					break;
				default:
					break;
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here and never passed to super, so leaving the app depends on exit.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exit();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void exit() {
		// 判断2次点击事件时间
		if ((System.currentTimeMillis() - firstTime) > 2000) {
			Toast.makeText(getApplicationContext(), "再按一次后退键退出程序", Toast.LENGTH_SHORT)
					.show();
			firstTime = System.currentTimeMillis();
		} else {
			finish();
			// System.exit stops the whole process, not just this activity.
			System.exit(0);
		}
	}
}
