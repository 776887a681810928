/*
 * Entry screen for publishing a listing. It has two tappable areas and a back button. Each area
 * opens ShoppingPublishActivity with an int extra "pet_publish": the img_dog_publish view passes 0
 * and img_cat_publish passes 1. This screen is not finished when it does so, so back returns here.
 */
package com.evrovel.shoppingpublish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.evrovel.activity.ShoppingPublishActivity;

/**
 * 发布中转页面
 * 
 */
public class MaginPublishActivity extends Activity implements OnClickListener {

	private RelativeLayout mDogclick;
	private RelativeLayout mCatclick;
	private ImageButton mBack;
	private TextView mText_Title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_maginpublish);
		initView();
	}

	private void initView() {
		mDogclick = (RelativeLayout) findViewById(R.id.img_dog_publish);
		mCatclick = (RelativeLayout) findViewById(R.id.img_cat_publish);
		mText_Title = (TextView) findViewById(com.ecommerce.R.id.txt_top_center);
		mBack = (ImageButton) findViewById(com.ecommerce.R.id.btn_top_left);
		
		// The back button and both areas share this activity's onClick, which tells them apart by
		// view id.
		mBack.setOnClickListener(this);
		mDogclick.setOnClickListener(this);
		mCatclick.setOnClickListener(this);
		
		mText_Title.setText("商品发布");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_dog_publish:
			toActivity(0);
			break;
		case R.id.img_cat_publish:
			toActivity(1);
			break;
		case com.ecommerce.R.id.btn_top_left: //按钮返回
			finish();
			break;

		// Other ids are ignored.
		default:
			break;
		}

	}

	/**
	 * index is stored under the key "pet_publish", which the opened activity reads to know which
	 * of the two areas was tapped.
	 */
	private void toActivity(int index) {
		Intent intent = new Intent();
		intent.putExtra("pet_publish", index);
		intent.setClass(MaginPublishActivity.this,
				ShoppingPublishActivity.class);
		startActivity(intent);
	}
}
