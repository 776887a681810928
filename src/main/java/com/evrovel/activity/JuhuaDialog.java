/*
 * Shows an image turning with the tip animation and closes itself on whichever happens first: the
 * animation ends, a timer thread runs out, the screen is stopped, or a JuhuaUtils event with the
 * stop text arrives. It registers with EventBus in onCreate and unregisters in onDestroy.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.util.JuhuaUtils;

import de.greenrobot.event.EventBus;

public class JuhuaDialog extends Activity {

	private ImageView mQuan;
	private Animation mOperatingAnim;
	/**
	 * Set when the spinner starts; the timer thread measures its limit from this moment.
	 */
	private long startTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.juhua_dialog);
		EventBus.getDefault().register(this);
		mQuan = (ImageView) findViewById(R.id.quan);
		mOperatingAnim = AnimationUtils.loadAnimation(this, R.anim.tip);
		LinearInterpolator lin = new LinearInterpolator();
		mOperatingAnim.setInterpolator(lin);
		startPb();
	}

	private void startPb() {
		startTime = System.currentTimeMillis();
		if (mQuan != null) {
			mQuan.startAnimation(mOperatingAnim);
		}
		mOperatingAnim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				finish();
			}

		});
		// Safety net: close the dialog after about five seconds
		new Thread(new Runnable() {

			@Override
			public void run() {
				// The check runs once a second, so finish comes between five and six seconds after
				// start: a check at 4.9 s passes, and after the sleep a check at 5.9 s exits.
				while (System.currentTimeMillis() - startTime <= 5 * 1000) {
					SystemClock.sleep(1000);
				}
				if (!isFinishing()) {
					finish();
				}

			}
		}).start();
	}

	@Override
	protected void onStop() {
		if (mQuan != null) {
			mQuan.clearAnimation();
			// Moving to the background ends the dialog instead of leaving it behind, but only when
			// the image view was found.
			if (!isFinishing()) {
				finish();
			}
		}
		super.onStop();
	}

	public void onEventMainThread(JuhuaUtils event) {
		// Only an event whose text equals the fixed stop string closes the dialog; any other
		// JuhuaUtils event is ignored.
		if (TextUtils.equals(event.getStr(), "停止菊花")) {
			if (!isFinishing()) {
				finish();
			}
		}
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

}
