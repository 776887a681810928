/*
 * Displays the activity_otherwartch layout and does nothing else; it keeps no state and handles no
 * input.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.os.Bundle;

import cn.evrovel.petapp.R;

/**
 * 他人关注列表
 */
public class OtherWartchActivity extends Activity {

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_otherwartch);
	}

}
