/*
 * Tests the login screen against the test backend. A helper types phone and password and presses
 * the login button; each test then reads toasts, the finishing flag and where the logged-in user
 * is stored. A right password must fill the runtime setting data, the usersetting preferences and
 * the login-extra helpers. Blank, short or wrong entries must each show their own toast and leave
 * the uuid unset. A third test follows the agreement link into its page and back out.
 */
package com.evrovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.model.dao.bean.UserSetting;
import com.evrovel.utils.AndroidUserTools;
import com.evrovel.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.evrovel.petapp.AppTestBase;
import cn.evrovel.petapp.R;

/**
 * Logging in with phone and password against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AppTestBase {

	private static void login(LoginActivity a, String account, String password) {
		typeText(a, R.id.edit_login_account, account);
		typeText(a, R.id.edit_login_password, password);
		// The empty-field and short-password toasts are read straight after this click without
		// idling, so those checks run synchronously; the wrong password only shows once the
		// request answers.
		a.findViewById(R.id.btn_login_next).performClick();
	}

	@Test
	public void rightPasswordStoresTheUserAndCloses() throws Exception {
		final LoginActivity a = openScreen(LoginActivity.class);
		login(a, "13800000002", "654321");
		// Login goes over the network, so the main looper is idled until the screen closes itself
		// on success.
		idleUntil(() -> a.isFinishing());

		UserSetting user = RuntimeData.getInstance().getSettingData();
		assertEquals("10002", user.getUuid());
		assertEquals("1", user.getIsSeller());
		assertEquals("self", user.getLoginPlatform());
		// The uuid is also written under x_uuid in the usersetting preferences, not only kept in
		// memory.
		assertEquals("10002", a.getSharedPreferences("usersetting", Context.MODE_PRIVATE).getString("x_uuid", null));
		assertEquals("self", AndroidUserTools.getUserLoginExtraPF(a));
		assertEquals("1", AndroidUserTools.getUserLoginExtraKL(a));
		assertEquals("1", SpUtils.getString(a, "USERORSHOPPING", null));
	}

	@Test
	public void emptyFieldShortOrWrongPasswordShowTheirMessages() throws Exception {
		final LoginActivity a = openScreen(LoginActivity.class);
		login(a, "", "123456");
		assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
		login(a, "13800000001", "");
		assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
		// Five characters is one short of the six-character minimum the toast states.
		login(a, "13800000001", "12345");
		assertEquals("密码长度为6-20位,请检查", ShadowToast.getTextOfLatestToast());

		// Seven characters passes the length check, so this one reaches the backend, which refuses
		// it.
		login(a, "13800000001", "1234567");
		idleUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(a.isFinishing());
		// A failed login leaves the uuid as the empty string, not null.
		assertEquals("", RuntimeData.getInstance().getSettingData().getUuid());
	}

	@Test
	public void agreementLinkOpensTheAgreementPage() {
		LoginActivity a = openScreen(LoginActivity.class);
		a.findViewById(R.id.txt_yinsi_xieyi).performClick();
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(XieYiActivity.class.getName(), next.getComponent().getClassName());

		// The intent the login screen started is replayed to build the page, so its extras are
		// what the page reads.
		XieYiActivity page = Robolectric.buildActivity(XieYiActivity.class, next).setup().get();
		assertEquals("萌爪用户协议", textOf(page, R.id.txt_top_center));
		WebView web = (WebView) page.findViewById(R.id.wv_xieyi);
		assertEquals("http://www.petshop.example/html/agree.html", shadowOf(web).getLastLoadedUrl());
		page.findViewById(R.id.btn_top_left).performClick();
		assertTrue(page.isFinishing());
	}
}
