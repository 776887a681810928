/*
 * Walks the password reset end to end: register a phone, request an SMS code, type the code
 * PetServer last sent, then set a new password on PasswordRootActivity. PasswordRootActivity then
 * sends the user on to LoginActivity. Each step waits with idleUntil on a visible view, a toast or
 * the screen finishing, because the requests answer asynchronously. The outcome is checked through
 * logInThroughController. The second test covers the refusals in the order the screens check them.
 */
package com.evrovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.evrovel.petapp.AppTestBase;
import cn.evrovel.petapp.R;
import petserver.PetServer;

/**
 * 找回密码: an SMS code to the registered phone, then a new password (PasswordRootActivity) that
 * the next login accepts.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgetPassActivityTest extends AppTestBase {

	@Test
	public void codeThenNewPasswordThatTheNextLoginAccepts() throws Exception {
		final String phone = "13920000101";
		registerNewAccount(phone, "oldpass1");

		final Activity a = openScreen(ForgetPassActivity.class);
		typeText(a, R.id.txt_regist_phone, phone);
		click(a, R.id.zhmm_btn_hqyzm);
		// The code field appears only once the server has sent a code, so its visibility marks
		// that step done.
		idleUntil(() -> isVisible(a, R.id.zhmm_ll_yzm));
		assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast());
		assertTrue(isVisible(a, R.id.zhmm_btn_next));
		// lastSmsCode reads the code PetServer sent to this phone, so the typed code matches.
		typeText(a, R.id.edittext_verif_input, PetServer.start().lastSmsCode(phone));
		click(a, R.id.zhmm_btn_next);
		// A correct code finishes this screen and starts the reset screen with the phone under
		// mobile.
		idleUntil(a::isFinishing);

		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(PasswordRootActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(phone, next.getStringExtra("mobile"));

		final Activity reset = Robolectric.buildActivity(PasswordRootActivity.class, next).setup().get();
		typeText(reset, R.id.user_new_ps, "newpass1");
		typeText(reset, R.id.user_new_ps_two, "newpass1");
		click(reset, R.id.btn_modify_save);
		idleUntil(reset::isFinishing);
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
		assertEquals(LoginActivity.class.getName(), nextStartedClassName(reset));

		// Error code 0 is a passed login and 1 a refused one, so the new password works and the
		// old one no longer does.
		assertEquals("0", logInThroughController(phone, "newpass1").getErrorCode());
		assertEquals("1", logInThroughController(phone, "oldpass1").getErrorCode());
	}

	@Test
	public void unknownPhoneWrongCodeAndBadPasswordsAreRefused() throws Exception {
		final Activity a = openScreen(ForgetPassActivity.class);
		// Seven digits fail the format check before any request is made.
		typeText(a, R.id.txt_regist_phone, "1392000");
		click(a, R.id.zhmm_btn_hqyzm);
		assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());

		typeText(a, R.id.txt_regist_phone, "13920000199");
		click(a, R.id.zhmm_btn_hqyzm);
		// An eleven-digit number that was never registered is refused by the server, and the code
		// field stays hidden.
		idleUntil(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(isVisible(a, R.id.zhmm_ll_yzm));

		String phone = "13920000102";
		registerNewAccount(phone, "oldpass1");
		typeText(a, R.id.txt_regist_phone, phone);
		click(a, R.id.zhmm_btn_hqyzm);
		idleUntil(() -> isVisible(a, R.id.zhmm_ll_yzm));
		click(a, R.id.zhmm_btn_next);
		// Pressing next with an empty code is refused before any request.
		assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
		// wrongSmsCode gives a code that differs from the one sent.
		typeText(a, R.id.edittext_verif_input, wrongSmsCode(phone));
		click(a, R.id.zhmm_btn_next);
		idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(a.isFinishing());
		assertNull(shadowOf(a).getNextStartedActivity());

		// without a checked code the reset screen's new password is refused
		Intent intent = new Intent(a, PasswordRootActivity.class).putExtra("mobile", phone);
		// Building the reset screen directly, without passing the code check, shows that the
		// server still refuses the save.
		final Activity reset = Robolectric.buildActivity(PasswordRootActivity.class, intent).setup().get();
		typeText(reset, R.id.user_new_ps, "newpass1");
		typeText(reset, R.id.user_new_ps_two, "newpass2");
		click(reset, R.id.btn_modify_save);
		// The mismatch check runs before the length check, and both answer at once without a
		// request.
		assertEquals("两次原密码输入的不一致", ShadowToast.getTextOfLatestToast());
		typeText(reset, R.id.user_new_ps, "abc");
		typeText(reset, R.id.user_new_ps_two, "abc");
		click(reset, R.id.btn_modify_save);
		assertEquals("密码的长度需要大于6位,并且小于20位", ShadowToast.getTextOfLatestToast());
		typeText(reset, R.id.user_new_ps, "newpass1");
		typeText(reset, R.id.user_new_ps_two, "newpass1");
		click(reset, R.id.btn_modify_save);
		// Only the server rejects this save, because the phone was never verified, so the old
		// password stays valid.
		idleUntil(() -> "请先验证手机号".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(reset.isFinishing());
		assertEquals("0", logInThroughController(phone, "oldpass1").getErrorCode());
	}
}
