/*
 * Types coupon codes one after another and presses the top-right button, checking the answers for
 * a blank, a used, an expired and an unknown code.
 */
package com.evrovel.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.evrovel.petapp.AppTestBase;
import cn.evrovel.petapp.R;

/**
 * 优惠码: a code that is used up, out of date or unknown can't be used (PET50 is used in
 * OrderDetialActivityTest).
 */
@RunWith(RobolectricTestRunner.class)
public class YouhuiNumberActivityTest extends AppTestBase {

	private static void check(Activity a, String code) {
		typeText(a, R.id.et_get_result, code);
		click(a, com.ecommerce.R.id.txt_top_right);
	}

	@Test
	public void usedExpiredAndUnknownCodesAreRefused() throws Exception {
		Activity a = openScreen(YouhuiNumberActivity.class);
		// A single space counts as no code: the toast is checked at once, without idling.
		check(a, " ");
		assertEquals("请先输入优惠码", ShadowToast.getTextOfLatestToast());
		check(a, "USED20");
		// Used and expired codes are answered in tv_back_result, and the button then reads 不可用.
		idleUntil(() -> "该优惠码已使用过".equals(textOf(a, R.id.tv_back_result)));
		assertEquals("不可用", textOf(a, R.id.btn_canuse));
		check(a, "OLD30");
		idleUntil(() -> "该优惠码已过期".equals(textOf(a, R.id.tv_back_result)));
		check(a, "NOSUCH");
		// An unknown code is answered by a toast instead, and the button is hidden.
		idleUntil(() -> "优惠码不存在".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(false, isVisible(a, R.id.btn_canuse));
	}
}
