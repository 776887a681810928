/*
 * Opens YiPaiDetailsActivity with the auction state in the "模拟数据" extra. It reads the header texts
 * and the single action button, whose effect depends on the state and on earlier presses.
 */
package com.evrovel.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.evrovel.petapp.AppTestBase;
import cn.evrovel.petapp.R;

/**
 * 义拍详情: a running auction asks for the deposit first, then bids; one not started sets a reminder.
 */
@RunWith(RobolectricTestRunner.class)
public class YiPaiDetailsActivityTest extends AppTestBase {

	private static YiPaiDetailsActivity open(String state) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), YiPaiDetailsActivity.class);
		// The extra's value picks the state: "0" gives a running auction, "1" one that has not
		// started.
		intent.putExtra("模拟数据", state);
		return Robolectric.buildActivity(YiPaiDetailsActivity.class, intent).setup().get();
	}

	private static String text(YiPaiDetailsActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void aRunningAuctionTakesTheDepositThenBids() {
		YiPaiDetailsActivity a = open("0");
		assertEquals("正在拍卖中", text(a, R.id.yipai_can_start));
		assertEquals("8888.88", text(a, R.id.yipai_shishi_jiage));
		assertEquals("128人参与", text(a, R.id.yipai_canyurenshu));
		// On a running auction, the first press starts DialogActivity and shows 付订金; the same
		// button then bids, so the second press shows 加价.
		a.findViewById(R.id.yipai_btn_canPay).performClick();
		assertEquals(DialogActivity.class.getName(), Lists.started(a).getComponent().getClassName());
		assertEquals("付订金", ShadowToast.getTextOfLatestToast());
		a.findViewById(R.id.yipai_btn_canPay).performClick();
		assertEquals("加价", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void anAuctionNotStartedSetsAReminder() {
		YiPaiDetailsActivity a = open("1");
		// A not-started auction shows the opening-price label, and the button reads 提醒.
		assertEquals("起拍价:", text(a, R.id.yipai_qipai_or_dangqian));
		assertEquals("提醒", text(a, R.id.yipai_btn_canPay));
		a.findViewById(R.id.yipai_btn_canPay).performClick();
		assertEquals("添加到提醒..TODO", ShadowToast.getTextOfLatestToast());
	}
}
