/*
 * Runs the controller's account calls against PetServer in the order the register and login
 * screens use them: send an SMS code, check it, register, then log in with the same MD5 password.
 * Each Answer.get idles the main looper until the callback arrives. The last test stops the server
 * to see the callback receive null, then starts it again.
 */
package com.app.ecommerce.controller.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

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
import org.robolectric.RobolectricTestRunner;

import cn.evrovel.petapp.AppTestBase;
import petserver.PetServer;

/**
 * The account calls as the screens make them, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class EvroVelControllerImplTest extends AppTestBase {

	private final IEvroVelController controller = ControllerFactory.getEvroVelController();

	@Test
	public void newUserRegistersWithTheSmsCodeThenLogsIn() throws Exception {
		String phone = "13912340001";
		Answer<RegisterValidatorPhoneB> sent = new Answer<RegisterValidatorPhoneB>();
		controller.validPhone(sent, phone);
		assertEquals("0", sent.get().getErrorCode());

		Answer<BaseModeB> checked = new Answer<BaseModeB>();
		// The code is read from what PetServer last sent to that phone, as a user would type it
		// from the message.
		controller.toverifyCodeCheck(checked, phone, PetServer.start().lastSmsCode(phone));
		assertEquals("0", checked.get().getErrorCode());

		UserRegisterB user = new UserRegisterB();
		user.setAccount(phone);
		user.setMobile(phone);
		user.setPassword(EncoderByMd5.EncoderByMd5("secret1"));
		user.setNickName("小白");
		user.setSex("1");
		user.setBirthday("2020-01-01");
		Answer<RegistCallBackB> registered = new Answer<RegistCallBackB>();
		controller.toPostRegisetB(registered, user);
		assertEquals("0", registered.get().getErrorCode());

		Answer<UserInfoB> login = new Answer<UserInfoB>();
		controller.toPostLogin(phone, EncoderByMd5.EncoderByMd5("secret1"), login);
		assertEquals("0", login.get().getErrorCode());
		// The login must come back as the account just registered, with its id and nickname.
		assertEquals(registered.get().getResult().getUserId(), login.get().getResult().getUserId());
		assertEquals("小白", login.get().getResult().getNickName());
	}

	@Test
	public void wrongCodeTakenPhoneAndWrongPasswordAreRefused() throws Exception {
		Answer<RegisterValidatorPhoneB> taken = new Answer<RegisterValidatorPhoneB>();
		// PetServer already holds an account for this phone, so the code request is refused with
		// its message.
		controller.validPhone(taken, "13800000001");
		assertEquals("该手机号已注册", taken.get().getErrorMessage());

		Answer<RegisterValidatorPhoneB> sent = new Answer<RegisterValidatorPhoneB>();
		controller.validPhone(sent, "13912340002");
		// Waiting for the send first makes sure a code is recorded before wrongSmsCode picks a
		// different one.
		sent.get();
		Answer<BaseModeB> checked = new Answer<BaseModeB>();
		controller.toverifyCodeCheck(checked, "13912340002", wrongSmsCode("13912340002"));
		assertEquals("验证码错误", checked.get().getErrorMessage());

		Answer<UserInfoB> login = new Answer<UserInfoB>();
		controller.toPostLogin("13800000001", EncoderByMd5.EncoderByMd5("wrong"), login);
		assertEquals("1", login.get().getErrorCode());
		assertEquals("密码错误", login.get().getErrorMessage());
	}

	@Test
	public void withTheBackendStoppedTheCallbackGetsNull() throws Exception {
		// start() hands back the running server, here to stop it so the call cannot connect.
		PetServer.start().stop();
		try {
			Answer<UserInfoB> login = new Answer<UserInfoB>();
			controller.toPostLogin("13800000001", EncoderByMd5.EncoderByMd5("123456"), login);
			assertNull(login.get());
		} finally {
			// Starting it again in finally keeps it running for later tests in the same JVM, even
			// when the assertion fails.
			PetServer.start();
		}
	}
}
