package com.evrovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.controller.IEvroVelController;
import com.app.ecommerce.model.protocol.bean.BaseModeB;
import com.app.ecommerce.model.protocol.bean.RegistCallBackB;
import com.app.ecommerce.model.protocol.bean.RegisterValidatorPhoneB;
import com.app.ecommerce.model.protocol.bean.UserInfoB;
import com.app.ecommerce.model.protocol.bean.UserRegisterB;
import com.app.ecommerce.util.EncoderByMd5;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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

	private final IEvroVelController controller = ControllerFactory.getEvroVelController();

	/** A new account, registered the way the register and profile screens do it. */
	private void register(String phone, String password) throws Exception {
		Answer<RegisterValidatorPhoneB> sent = new Answer<RegisterValidatorPhoneB>();
		controller.validPhone(sent, phone);
		assertEquals("0", sent.get().getErrorCode());
		Answer<BaseModeB> checked = new Answer<BaseModeB>();
		controller.toverifyCodeCheck(checked, phone, PetServer.start().lastSmsCode(phone));
		assertEquals("0", checked.get().getErrorCode());
		UserRegisterB user = new UserRegisterB();
		user.setAccount(phone);
		user.setMobile(phone);
		user.setPassword(EncoderByMd5.EncoderByMd5(password));
		Answer<RegistCallBackB> registered = new Answer<RegistCallBackB>();
		controller.toPostRegisetB(registered, user);
		assertEquals("0", registered.get().getErrorCode());
	}

	private String login(String phone, String password) throws Exception {
		Answer<UserInfoB> login = new Answer<UserInfoB>();
		controller.toPostLogin(phone, EncoderByMd5.EncoderByMd5(password), login);
		return login.get().getErrorCode();
	}

	private static Activity open() {
		return Robolectric.buildActivity(ForgetPassActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ForgetPassActivity.class)).setup().get();
	}

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	private static void click(Activity a, int id) {
		assertTrue(a.findViewById(id).performClick());
	}

	private static boolean shown(Activity a, int id) {
		return a.findViewById(id).getVisibility() == View.VISIBLE;
	}

	@Test
	public void codeThenNewPasswordThatTheNextLoginAccepts() throws Exception {
		final String phone = "13920000101";
		register(phone, "oldpass1");

		final Activity a = open();
		type(a, R.id.txt_regist_phone, phone);
		click(a, R.id.zhmm_btn_hqyzm);
		idleUntil(() -> shown(a, R.id.zhmm_ll_yzm));
		assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast());
		assertTrue(shown(a, R.id.zhmm_btn_next));
		type(a, R.id.edittext_verif_input, PetServer.start().lastSmsCode(phone));
		click(a, R.id.zhmm_btn_next);
		idleUntil(a::isFinishing);

		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(PasswordRootActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(phone, next.getStringExtra("mobile"));

		final Activity reset = Robolectric.buildActivity(PasswordRootActivity.class, next).setup().get();
		type(reset, R.id.user_new_ps, "newpass1");
		type(reset, R.id.user_new_ps_two, "newpass1");
		click(reset, R.id.btn_modify_save);
		idleUntil(reset::isFinishing);
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
		assertEquals(LoginActivity.class.getName(),
				shadowOf(reset).getNextStartedActivity().getComponent().getClassName());

		assertEquals("0", login(phone, "newpass1"));
		assertEquals("1", login(phone, "oldpass1"));
	}

	@Test
	public void unknownPhoneWrongCodeAndBadPasswordsAreRefused() throws Exception {
		final Activity a = open();
		type(a, R.id.txt_regist_phone, "1392000");
		click(a, R.id.zhmm_btn_hqyzm);
		assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());

		type(a, R.id.txt_regist_phone, "13920000199");
		click(a, R.id.zhmm_btn_hqyzm);
		idleUntil(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(shown(a, R.id.zhmm_ll_yzm));

		String phone = "13920000102";
		register(phone, "oldpass1");
		type(a, R.id.txt_regist_phone, phone);
		click(a, R.id.zhmm_btn_hqyzm);
		idleUntil(() -> shown(a, R.id.zhmm_ll_yzm));
		click(a, R.id.zhmm_btn_next);
		assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
		String code = PetServer.start().lastSmsCode(phone);
		type(a, R.id.edittext_verif_input, "000000".equals(code) ? "111111" : "000000");
		click(a, R.id.zhmm_btn_next);
		idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(a.isFinishing());
		assertNull(shadowOf(a).getNextStartedActivity());

		// without a checked code the reset screen's new password is refused
		Intent intent = new Intent(a, PasswordRootActivity.class).putExtra("mobile", phone);
		final Activity reset = Robolectric.buildActivity(PasswordRootActivity.class, intent).setup().get();
		type(reset, R.id.user_new_ps, "newpass1");
		type(reset, R.id.user_new_ps_two, "newpass2");
		click(reset, R.id.btn_modify_save);
		assertEquals("两次原密码输入的不一致", ShadowToast.getTextOfLatestToast());
		type(reset, R.id.user_new_ps, "abc");
		type(reset, R.id.user_new_ps_two, "abc");
		click(reset, R.id.btn_modify_save);
		assertEquals("密码的长度需要大于6位,并且小于20位", ShadowToast.getTextOfLatestToast());
		type(reset, R.id.user_new_ps, "newpass1");
		type(reset, R.id.user_new_ps_two, "newpass1");
		click(reset, R.id.btn_modify_save);
		idleUntil(() -> "请先验证手机号".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(reset.isFinishing());
		assertEquals("0", login(phone, "oldpass1"));
	}
}
