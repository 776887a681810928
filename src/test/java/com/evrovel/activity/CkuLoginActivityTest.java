/*
 * Reaches CkuLoginActivity as a user does: it clicks the CKU link on LoginActivity and builds the
 * intent that click started. The login screen is kept so the tests can check it closes too. A
 * success stores the uuid in RuntimeData and in the usersetting preferences and marks the login as
 * cku. Empty fields are refused at once, while a wrong password is refused only after the server
 * answers.
 */
package com.evrovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.app.ecommerce.model.RuntimeData;
import com.evrovel.utils.AndroidUserTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.evrovel.petapp.AppTestBase;
import cn.evrovel.petapp.R;

/**
 * Signing in with a CKU account, opened from the login screen's CKU link, through the stand-in's
 * OAuth steps (sign-in info, code, token, user info, save).
 */
@RunWith(RobolectricTestRunner.class)
public class CkuLoginActivityTest extends AppTestBase {

	/**
	 * Set by openFromLogin so the tests can check whether the first screen finished.
	 */
	private LoginActivity login;

	private CkuLoginActivity openFromLogin() {
		login = openScreen(LoginActivity.class);
		login.findViewById(R.id.rel_click_cku_login).performClick();
		Intent next = shadowOf(login).getNextStartedActivity();
		return Robolectric.buildActivity(CkuLoginActivity.class, next).setup().get();
	}

	private static void signIn(CkuLoginActivity a, String account, String password) {
		typeText(a, R.id.login_count, account);
		typeText(a, R.id.login_password, password);
		a.findViewById(R.id.login).performClick();
	}

	@Test
	public void ckuSignInStoresTheUserAndClosesBothScreens() throws Exception {
		final CkuLoginActivity a = openFromLogin();
		assertEquals("CKU账号绑定", textOf(a, R.id.txt_top_center));
		signIn(a, "cku_member", "cku12345");
		// The sign-in runs asynchronously, and the screen finishing marks its end.
		idleUntil(() -> a.isFinishing());

		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		String uuid = RuntimeData.getInstance().getSettingData().getUuid();
		assertFalse(uuid == null || uuid.isEmpty());
		// The same uuid must also be saved in preferences under x_uuid.
		assertEquals(uuid, a.getSharedPreferences("usersetting", Context.MODE_PRIVATE).getString("x_uuid", null));
		assertEquals("cku", AndroidUserTools.getUserLoginExtraPF(a));
		assertEquals("1", AndroidUserTools.getUserLoginExtraKL(a));
		assertTrue(login.isFinishing());
	}

	@Test
	public void emptyFieldsAndAWrongCkuPasswordAreRefused() throws Exception {
		final CkuLoginActivity a = openFromLogin();
		signIn(a, "", "cku12345");
		assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
		signIn(a, "cku_member", "");
		assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

		signIn(a, "cku_member", "wrong123");
		// The wrong password is refused only after the round trip, so the test waits for the 授权失败
		// toast instead of asserting at once.
		idleUntil(() -> "授权失败".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(a.isFinishing());
		assertFalse(login.isFinishing());
		// A failed sign-in leaves the uuid empty, not null.
		assertEquals("", RuntimeData.getInstance().getSettingData().getUuid());
	}
}
