package com.evrovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.controller.IEvroVelController;
import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.model.dao.bean.UserSetting;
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
 * 修改密码: the logged-in user gives the old password and a new one twice.
 */
@RunWith(RobolectricTestRunner.class)
public class UserEditPasswordActivityTest extends AppTestBase {

	private final IEvroVelController controller = ControllerFactory.getEvroVelController();

	/** A new account, then logged in as the login screen stores it (the settings' uuid). */
	private void registerAndLogIn(String phone, String password) throws Exception {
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

		UserSetting setting = RuntimeData.getInstance().getSettingData();
		setting.setUuid(registered.get().getResult().getUserId());
		RuntimeData.getInstance().setSettingData(setting);
	}

	private String login(String phone, String password) throws Exception {
		Answer<UserInfoB> login = new Answer<UserInfoB>();
		controller.toPostLogin(phone, EncoderByMd5.EncoderByMd5(password), login);
		return login.get().getErrorCode();
	}

	private static Activity open() {
		return Robolectric.buildActivity(UserEditPasswordActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), UserEditPasswordActivity.class)).setup().get();
	}

	private static void save(Activity a, String old, String new1, String new2) {
		((EditText) a.findViewById(R.id.user_old_password)).setText(old);
		((EditText) a.findViewById(R.id.user_new_password1)).setText(new1);
		((EditText) a.findViewById(R.id.user_new_password2)).setText(new2);
		assertTrue(a.findViewById(R.id.btn_modify_save).performClick());
	}

	@Test
	public void changeWorksAndTheNextLoginTakesTheNewPassword() throws Exception {
		String phone = "13920000201";
		registerAndLogIn(phone, "oldpass1");

		final Activity a = open();
		save(a, "oldpass1", "newpass1", "newpass1");
		idleUntil(a::isFinishing);
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
		assertEquals("0", login(phone, "newpass1"));
		assertEquals("1", login(phone, "oldpass1"));
	}

	@Test
	public void notLoggedInWrongOldPasswordAndBadNewOnesAreRefused() throws Exception {
		final Activity a = open();
		save(a, "oldpass1", "newpass1", "newpass1");
		idleUntil(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));

		String phone = "13920000202";
		registerAndLogIn(phone, "oldpass1");
		save(a, "", "newpass1", "newpass1");
		assertEquals("请输入原密码", ShadowToast.getTextOfLatestToast());
		save(a, "oldpass1", "newpass1", "newpass2");
		assertEquals("新密码两次输入的不一致", ShadowToast.getTextOfLatestToast());
		save(a, "oldpass1", "abc", "abc");
		assertEquals("密码长度为6-20位,请检查", ShadowToast.getTextOfLatestToast());
		save(a, "密码密码密码", "newpass1", "newpass1");
		assertEquals("密码中不能包含中文,请重新输入", ShadowToast.getTextOfLatestToast());

		save(a, "wrongpass", "newpass1", "newpass1");
		idleUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(a.isFinishing());
		assertEquals("0", login(phone, "oldpass1"));
	}
}
