package com.app.ecommerce.util;

import android.os.CountDownTimer;
import android.widget.Button;

import cn.evrovel.petapp.R;

/**
 * 验证码倒计时: the button is disabled and shows the seconds left, then is enabled again to
 * resend the code.
 */
public class TimerCount extends CountDownTimer {

	private Button button;

	public TimerCount(long millisInFuture, long countDownInterval, Button button) {
		super(millisInFuture, countDownInterval);
		this.button = button;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// The button is disabled on every tick, so it stays off until onFinish.
		button.setEnabled(false);
		// Rounds up: with 1500 ms left it shows 2, and no tick ever shows 0.
		button.setText(button.getContext().getString(R.string.timer_count_down,
				(int) ((millisUntilFinished + 999) / 1000)));
	}

	@Override
	public void onFinish() {
		button.setText(R.string.timer_resend);
		button.setEnabled(true);
	}
}
