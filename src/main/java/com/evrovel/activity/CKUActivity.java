/*
 * Shows a fixed list of six CKUBean rows in a CKUListView, behind a loading dialog that closes
 * about three seconds after creation. onCreate registers with EventBus, binds the views, fills the
 * list, opens the JuhuaDialog, and starts a thread that sleeps 3000 ms and posts a ProBar(false).
 * onEventMainThread receives that event on the main thread and ends the dialog. The back key posts
 * the same event and exits the process only on a second press within 2000 ms.
 */
package com.evrovel.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.evrovel.petapp.R;

import com.app.ecommerce.util.JuhuaUtils;
import com.evrovel.cku.CKUAdapter;
import com.evrovel.cku.CKUBean;
import com.evrovel.cku.CKUListView;
import com.evrovel.cku.CKUPresenter;
import com.evrovel.cku.ProBar;
import com.evrovel.cku.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CKUActivity extends Activity implements View.OnClickListener{
	private ImageView iv_back;
	private CKUListView lv;
	private List<CKUBean> data = new ArrayList<CKUBean>();
	private RelativeLayout kaidian;
	private CKUPresenter mPer = new CKUPresenter();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cku);
		EventBus.getDefault().register(this);
		initView();
		initData();
		initNet();
		// 延时关闭加载框的线程
		new Thread(new Runnable() {
			@Override
			public void run() {
				endNet();
			}
		}).start();
	}
	
	private void initNet() {
		JuhuaUtils.start(this,JuhuaDialog.class);
	}
	
	private void endNet() {
		SystemClock.sleep(3000);
		EventBus.getDefault().post(new ProBar(false));
	}
	
	/**
	 * EventBus 主线程回调，关闭加载框
	 */
	public void onEventMainThread(ProBar event) {
		JuhuaUtils.end();
	}
	
	@SuppressLint("InflateParams")
	private void initView() {
		lv = (CKUListView) findViewById(R.id.cku_content_lv);
		iv_back = (ImageView) findViewById(R.id.cku_title_btn_back);
		kaidian = (RelativeLayout) findViewById(R.id.cku_wo_kai_dian);
		// The back icon is hidden, so leaving this screen goes through onKeyDown.
		iv_back.setVisibility(View.GONE);
		//我要开店
		kaidian.setOnClickListener(this);
	}

	private void initData() {
		data.add(new CKUBean(getString(R.string.pzzmtj), true, true));
		data.add(new CKUBean(getString(R.string.xsqcsz), true, true));
		data.add(new CKUBean(getString(R.string.xsqxpmz), true, true));
		data.add(new CKUBean(getString(R.string.qzbg), true, true));
		data.add(new CKUBean(getString(R.string.zsbz), true, true));
		// Rows appear in the order they are added; only this last row passes false as the third
		// argument.
		data.add(new CKUBean(getString(R.string.zshf), true, false));
		// The adapter shares this activity's presenter instance.
		lv.setAdapter(new CKUAdapter(this, data,mPer));
	}

	/**
	 * Starts at 0, so the first back press always shows the toast.
	 */
	private long firstTime;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			EventBus.getDefault().post(new ProBar(false));
			exit();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	private void exit() {
		// Example: a press at 10000 ms shows the toast and stores that time; a press at 11500 ms,
		// 1500 ms later, exits; a press at 12500 ms would show the toast again.
		if (System.currentTimeMillis() - firstTime > 2000) {
			Toast.makeText(getApplicationContext(), "再按一次后退键退出程序", Toast.LENGTH_SHORT).show();
			firstTime = System.currentTimeMillis();
		} else {
			// Ends the whole process, not just this activity.
			System.exit(0);
		}
	}
	
	/**
	 * 我要开店
	 */
	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.cku_wo_kai_dian){
			ToastUtil.showShort(this, "我要开店");
			startActivity(new Intent(CKUActivity.this,TestActivity.class));
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
}
