/*
 * Tests the change-password screen: save() fills the old password and the new one twice and
 * presses save, then each test checks the toast and, through logInThroughController, which
 * password the backend now accepts. Empty, mismatched, too short or Chinese input is refused at
 * once without a request. A missing user or a wrong old password is refused only after the backend
 * replies, so those steps wait for their toast.
 */
package com.evrovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.evrovel.petapp.AppTestBase;
import cn.evrovel.petapp.R;

/**
 * 修改密码: the logged-in user gives the old password and a new one twice.
 */
@RunWith(RobolectricTestRunner.class)
public class UserEditPasswordActivityTest extends AppTestBase {

	private static void save(Activity a, String old, String new1, String new2) {
		typeText(a, R.id.user_old_password, old);
		typeText(a, R.id.user_new_password1, new1);
		typeText(a, R.id.user_new_password2, new2);
		click(a, R.id.btn_modify_save);
	}

	@Test
	public void changeWorksAndTheNextLoginTakesTheNewPassword() throws Exception {
		String phone = "13920000201";
		markLoggedIn(registerNewAccount(phone, "oldpass1"));

		final Activity a = openScreen(UserEditPasswordActivity.class);
		save(a, "oldpass1", "newpass1", "newpass1");
		idleUntil(a::isFinishing);
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
		assertEquals("0", logInThroughController(phone, "newpass1").getErrorCode());
		// Error code "1" for the old password shows the change really replaced it on the backend.
		assertEquals("1", logInThroughController(phone, "oldpass1").getErrorCode());
	}

	@Test
	public void notLoggedInWrongOldPasswordAndBadNewOnesAreRefused() throws Exception {
		final Activity a = openScreen(UserEditPasswordActivity.class);
		// Nobody is logged in yet, so the request fails on the user lookup before any password
		// check.
		save(a, "oldpass1", "newpass1", "newpass1");
		idleUntil(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));

		String phone = "13920000202";
		markLoggedIn(registerNewAccount(phone, "oldpass1"));
		// From here on the same activity is reused for each attempt; the first four checks need no
		// waiting because they are decided on the screen.
		save(a, "", "newpass1", "newpass1");
		assertEquals("请输入原密码", ShadowToast.getTextOfLatestToast());
		save(a, "oldpass1", "newpass1", "newpass2");
		assertEquals("新密码两次输入的不一致", ShadowToast.getTextOfLatestToast());
		save(a, "oldpass1", "abc", "abc");
		assertEquals("密码长度为6-20位,请检查", ShadowToast.getTextOfLatestToast());
		save(a, "密码密码密码", "newpass1", "newpass1");
		assertEquals("密码中不能包含中文,请重新输入", ShadowToast.getTextOfLatestToast());

		// A well-formed but wrong old password passes the screen's checks and is refused by the
		// backend; the screen stays open and the old password still logs in.
		save(a, "wrongpass", "newpass1", "newpass1");
		idleUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(a.isFinishing());
		assertEquals("0", logInThroughController(phone, "oldpass1").getErrorCode());
	}
}
