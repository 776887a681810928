/*
 * Tests the three-step registration screen: phone, SMS code and password, shown one layout at a
 * time in a single activity. The SMS code is read from the test server with lastSmsCode, which
 * also shows whether a code was sent at all. On success the screen goes on to UserEditActivity,
 * with the phone saved under "Mobile" and the password's MD5 kept in the runtime user data. The
 * other tests check the refusals at each step and the agreement link.
 */
package com.evrovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.util.EncoderByMd5;
import com.app.ecommerce.util.SPManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.evrovel.petapp.AppTestBase;
import cn.evrovel.petapp.R;
import petserver.PetServer;

/**
 * 注册: phone and SMS code, then a password, then on to the profile (UserEditActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest extends AppTestBase {

	/** Phone step then code step, up to the password step. */
	private static void toPasswordStep(final Activity a, String phone) throws Exception {
		typeText(a, R.id.edittext_regist_phone, phone);
		click(a, R.id.btn_regist_submit);
		// The code step appears only after the server replies; by then the phone step is hidden
		// and the phone number is echoed.
		idleUntil(() -> isVisible(a, R.id.lin_include_verinfication));
		assertFalse(isVisible(a, R.id.lin_regist_phone));
		assertEquals(phone, textOf(a, R.id.txt_regist_phone));
		// The code is the one the server last sent to this phone.
		typeText(a, R.id.edittext_verif_input, PetServer.start().lastSmsCode(phone));
		click(a, R.id.btn_regist_submit_ok);
		idleUntil(() -> isVisible(a, R.id.lin_include_writrpassword));
	}

	@Test
	public void codeThenPasswordGoesOnToTheProfile() throws Exception {
		String phone = "13920000001";
		Activity a = openScreen(RegisterActivity.class);
		toPasswordStep(a, phone);
		// Only one step is visible at a time, so the code step is hidden once the password step is
		// showing.
		assertFalse(isVisible(a, R.id.lin_include_verinfication));

		typeText(a, R.id.edit_regist_password, "secret12");
		typeText(a, R.id.edit_regist_password2, "secret12");
		click(a, R.id.btn_regist_submit_password);

		Intent next = nextScreen(a);
		assertNotNull(next);
		assertEquals(UserEditActivity.class.getName(), next.getComponent().getClassName());
		// what the profile screen registers with
		assertEquals(phone, SPManager.getInstance(a).getString("Mobile"));
		// The password is kept as its MD5 hash, so the check hashes the same input to compare.
		assertEquals(EncoderByMd5.EncoderByMd5("secret12"),
				RuntimeData.getInstance().getSelfData().getPassword());
	}

	@Test
	public void wrongCodeAndBadPasswordsAreRefused() throws Exception {
		final String phone = "13920000002";
		final Activity a = openScreen(RegisterActivity.class);
		typeText(a, R.id.edittext_regist_phone, phone);
		click(a, R.id.btn_regist_submit);
		idleUntil(() -> isVisible(a, R.id.lin_include_verinfication));

		click(a, R.id.btn_regist_submit_ok);
		// An empty code is refused with a toast, before anything is sent.
		assertEquals("请填写验证码", ShadowToast.getTextOfLatestToast());

		// The real code is saved before a wrong one is tried, so it can be entered afterwards.
		String code = PetServer.start().lastSmsCode(phone);
		typeText(a, R.id.edittext_verif_input, wrongSmsCode(phone));
		click(a, R.id.btn_regist_submit_ok);
		idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(isVisible(a, R.id.lin_include_verinfication));
		// After a wrong code the screen stays on the code step.
		assertFalse(isVisible(a, R.id.lin_include_writrpassword));

		typeText(a, R.id.edittext_verif_input, code);
		click(a, R.id.btn_regist_submit_ok);
		idleUntil(() -> isVisible(a, R.id.lin_include_writrpassword));
		// Takes off any screen started so far, so the null check at the end sees only what the
		// password step started.
		nextScreen(a);

		typeText(a, R.id.edit_regist_password, "secret12");
		typeText(a, R.id.edit_regist_password2, "secret13");
		click(a, R.id.btn_regist_submit_password);
		// The two entries are compared first; a matching pair that is too short, such as "abc",
		// then fails the format check.
		assertEquals("两次输入的秘密不一致", ShadowToast.getTextOfLatestToast());
		typeText(a, R.id.edit_regist_password, "abc");
		typeText(a, R.id.edit_regist_password2, "abc");
		click(a, R.id.btn_regist_submit_password);
		assertEquals("请按正确格式输入密码", ShadowToast.getTextOfLatestToast());
		// Neither refused password started a screen.
		assertNull(nextScreen(a));
	}

	@Test
	public void takenOrMalformedPhoneAndNoAgreementAreRefused() throws Exception {
		final Activity a = openScreen(RegisterActivity.class);
		typeText(a, R.id.edittext_regist_phone, "13800000001");
		click(a, R.id.btn_regist_submit);
		// 13800000001 is already registered, so the server refuses it and the screen stays on the
		// phone step.
		idleUntil(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(isVisible(a, R.id.lin_regist_phone));

		typeText(a, R.id.edittext_regist_phone, "1380000");
		click(a, R.id.btn_regist_submit);
		// A phone of only seven digits is refused with a dialog, not a toast, and the dialog's
		// confirm button closes it.
		Dialog tip = ShadowDialog.getLatestDialog();
		assertTrue(tip.isShowing());
		assertEquals("手机号码格式不正确，请重新输入",
				((TextView) tip.findViewById(R.id.txt_dialog_tip)).getText().toString());
		tip.findViewById(R.id.lin_dialog_confim).performClick();
		assertFalse(tip.isShowing());

		((CheckBox) a.findViewById(R.id.checkbox_queren)).setChecked(false);
		typeText(a, R.id.edittext_regist_phone, "13920000003");
		click(a, R.id.btn_regist_submit);
		assertEquals("请阅读淘宠宝协议", ShadowToast.getTextOfLatestToast());
		assertTrue(isVisible(a, R.id.lin_regist_phone));
		// No code exists for the number, so the agreement check stopped the request before any SMS
		// was sent.
		assertNull(PetServer.start().lastSmsCode("13920000003"));
	}

	@Test
	public void agreementOpens() {
		Activity a = openScreen(RegisterActivity.class);
		// The agreement link opens XieYiActivity.
		click(a, R.id.txt_evrovel_xieyi);
		Intent next = nextScreen(a);
		assertEquals(XieYiActivity.class.getName(), next.getComponent().getClassName());
	}
}
