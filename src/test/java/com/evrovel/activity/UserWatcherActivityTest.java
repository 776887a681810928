package com.evrovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.evrovel.petapp.AppTestBase;
import cn.evrovel.petapp.R;

/**
 * 他人主页: another user's data and posts from the stand-in, and the ways on to that user's fans
 * and follows.
 */
@RunWith(RobolectricTestRunner.class)
public class UserWatcherActivityTest extends AppTestBase {

	/** Opens the page of that user as a follow row or a post's author opens it. */
	static UserWatcherActivity openPage(String userId) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserWatcherActivity.class);
		intent.putExtra("paramID", userId);
		return Robolectric.buildActivity(UserWatcherActivity.class, intent).setup().get();
	}

	@Test
	public void showsTheUserAndLeadsToItsFansAndFollows() throws Exception {
		markLoggedIn("10001");
		final Activity a = openPage("10004");
		idleUntil(() -> "Alice".equals(textOf(a, R.id.tv_username)));
		assertEquals("1", textOf(a, R.id.tv_guanzhu_number));
		assertEquals("2", textOf(a, R.id.tv_fensi_number));

		click(a, R.id.ll_fans_click);
		assertEquals(OtherFansActivity.class.getName(), nextScreen(a).getComponent().getClassName());
		click(a, R.id.ll_watch_click);
		assertEquals(OtherWartchActivity.class.getName(), nextScreen(a).getComponent().getClassName());
		click(a, R.id.im_back_mywartch);
		assertTrue(a.isFinishing());
	}

	@Test
	public void theFollowButtonFollowsOnce() throws Exception {
		markLoggedIn(registerNewAccount("13940001402", "123456"));
		final Activity a = openPage("10006");
		idleUntil(() -> "陈大宝".equals(textOf(a, R.id.tv_username)));
		final String more = String.valueOf(Integer.parseInt(textOf(a, R.id.tv_fensi_number)) + 1);
		click(a, R.id.im_add_wartch);
		idleUntil(() -> more.equals(textOf(a, R.id.tv_fensi_number)));
		assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
		click(a, R.id.im_add_wartch);
		idleUntil(() -> "您已经关注过了".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void anUnknownUserIsToldByItsErrorCode() throws Exception {
		openPage("99999");
		idleUntil(() -> ShadowToast.showedToast("1"));
	}
}
