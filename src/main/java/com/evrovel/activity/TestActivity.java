package com.evrovel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import cn.evrovel.petapp.R;

/**
 * 我要开店: the screen CKUActivity's "我要开店" opens; it only names itself.
 */
public class TestActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// No layout file: the centred text view is the whole screen.
		TextView tv = new TextView(this);
		tv.setGravity(Gravity.CENTER);
		tv.setText(R.string.cku_kaidian);
		setContentView(tv);
	}
}
