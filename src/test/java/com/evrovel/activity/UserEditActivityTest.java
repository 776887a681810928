/*
 * Robolectric tests drive the profile edit screen through its views and then read the result back
 * from the backend through the app's controller. A logged-in user is made by registering an
 * account and copying its nickname and sex into the runtime settings, which the screen reads to
 * fill its fields. Each test types, clicks and picks a date, presses finish, waits for the
 * activity to finish and checks the stored profile with getUserInfoB. A second path starts with
 * only a stored phone and hashed password and no uuid; there, finishing registers the account once
 * the phone has been verified.
 */
package com.evrovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.controller.IEvroVelController;
import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.model.dao.bean.UserSetting;
import com.app.ecommerce.model.protocol.bean.UserInfoB;
import com.app.ecommerce.model.protocol.bean.UserInfoResultB;
import com.app.ecommerce.util.EncoderByMd5;
import com.app.ecommerce.util.SPManager;
import com.app.ecommerce.util.SelectPhotoBtimp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.evrovel.petapp.AppTestBase;
import cn.evrovel.petapp.R;

/**
 * 个人资料: nickname, sex, birthday and avatar, saved on the backend (or, straight after the password
 * step of registration, registered there).
 */
@RunWith(RobolectricTestRunner.class)
public class UserEditActivityTest extends AppTestBase {

	/**
	 * One controller serves every read-back in saved(); the tests call it directly, not through
	 * any screen.
	 */
	private final IEvroVelController controller = ControllerFactory.getEvroVelController();

	/**
	 * Runs before each test, so a picture chosen by an earlier test (the avatar test picks one) is
	 * not there when the next screen saves.
	 */
	@Before
	public void noPendingPhotos() {
		// a static list of the app's, kept for the process: the tests share one
		SelectPhotoBtimp.tempSelectBitmap.clear();
	}

	/** A new account, logged in as the login screen stores it (the settings' uuid, nickname and sex). */
	private static String logInNewUser(String phone, String nickname, String sex) throws Exception {
		// The settings are filled by hand after registering because the screen fills its nickname
		// and sex from them, not from the backend.
		String userId = registerNewAccount(phone, "secret1", nickname, sex);
		UserSetting setting = RuntimeData.getInstance().getSettingData();
		setting.setUser_nickname(nickname);
		setting.setUser_sex(sex);
		markLoggedIn(userId);
		return userId;
	}

	/**
	 * Reads the profile as stored, failing the test unless the error code is "0", so a failed
	 * lookup cannot pass as an empty profile.
	 */
	private UserInfoResultB saved(String userId) throws Exception {
		Answer<UserInfoB> info = new Answer<UserInfoB>();
		controller.getUserInfoB(userId, info);
		assertEquals("0", info.get().getErrorCode());
		return info.get().getResult();
	}

	@Test
	public void nicknameSexAndBirthdayAreSavedAndShownAgain() throws Exception {
		// Sex "1" must show as the man button checked; picking the woman button later saves "0".
		String userId = logInNewUser("13930000001", "旧昵称", "1");
		UserEditActivity a = openScreen(UserEditActivity.class);
		assertEquals("旧昵称", textOf(a, R.id.edittext_input_nickname));
		assertTrue(((RadioButton) a.findViewById(R.id.rb_user_sex_man)).isChecked());

		typeText(a, R.id.edittext_input_nickname, "新昵称");
		a.findViewById(R.id.rb_user_sex_woman).performClick();
		a.findViewById(R.id.rel_use_brithday).performClick();
		// The picked date must come back as yyyy-MM-dd, both in the field and in the stored
		// birthday.
		pickDate(ShadowDialog.getLatestDialog(), 2019, 5, 20);
		assertEquals("2019-05-20", textOf(a, R.id.txt_user_brithday));
		a.findViewById(R.id.btn_edituser_finish).performClick();
		// Saving waits on the backend and the screen finishes only after its reply, so waiting for
		// isFinishing puts the read-back after the save.
		idleUntil(a::isFinishing);

		UserInfoResultB user = saved(userId);
		assertEquals("新昵称", user.getNickName());
		assertEquals("0", user.getSex());
		assertEquals("2019-05-20", user.getBirthday());

		// back in the user centre, the profile is read again into the settings (UserPresenter)
		UserSetting setting = RuntimeData.getInstance().getSettingData();
		// Without these copies the reopened screen would still show the nickname and sex set by
		// logInNewUser.
		setting.setUser_nickname(user.getNickName());
		setting.setUser_sex(user.getSex());
		setting.setUser_brithday(user.getBirthday());
		UserEditActivity again = openScreen(UserEditActivity.class);
		assertEquals("新昵称", textOf(again, R.id.edittext_input_nickname));
		assertTrue(((RadioButton) again.findViewById(R.id.rb_user_sex_woman)).isChecked());
		assertEquals("2019-05-20", textOf(again, R.id.txt_user_brithday));

		// saved again untouched, the stored sex stays
		again.findViewById(R.id.btn_edituser_finish).performClick();
		idleUntil(again::isFinishing);
		assertEquals("0", saved(userId).getSex());
	}

	@Test
	public void afterTheRegisterPasswordStepItRegisters() throws Exception {
		// No uuid in the settings is what sends the finish button down the register path instead
		// of a profile save.
		String phone = "13930000002";
		// what the register screen leaves: the phone, the password, no user yet
		SPManager.getInstance(RuntimeEnvironment.getApplication()).putString("Mobile", phone);
		// The password is stored already hashed, while the later login uses the plain text
		// "secret2" through the controller.
		RuntimeData.getInstance().getSelfData().setPassword(EncoderByMd5.EncoderByMd5("secret2"));
		UserEditActivity a = openScreen(UserEditActivity.class);

		a.findViewById(R.id.btn_edituser_finish).performClick();
		// An empty nickname is refused at once, before any request, so the toast can be read
		// without idling.
		assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());

		typeText(a, R.id.edittext_input_nickname, "阿花");
		a.findViewById(R.id.btn_edituser_finish).performClick();
		// The phone is not verified yet, so registration is refused; the screen stays open and no
		// uuid is stored.
		idleUntil(() -> "请先验证手机号".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(a.isFinishing());
		assertEquals("", RuntimeData.getInstance().getSettingData().getUuid());

		verifyPhone(phone);
		a.findViewById(R.id.btn_edituser_finish).performClick();
		idleUntil(a::isFinishing);
		String uuid = RuntimeData.getInstance().getSettingData().getUuid();
		// Logging in with the plain password returns the same id the screen stored as uuid, and
		// the nickname typed here, which shows the account was created by this screen.
		UserInfoB login = logInThroughController(phone, "secret2");
		assertEquals("0", login.getErrorCode());
		assertEquals(uuid, login.getResult().getUserId());
		assertEquals("阿花", login.getResult().getNickName());
	}

	@Test
	public void aPictureFromTheAlbumCroppedBecomesTheAvatar() throws Exception {
		String userId = logInNewUser("13930000003", "豆豆", "1");
		// The portrait before the change is kept so the check does not depend on what a new
		// account starts with.
		String before = saved(userId).getPortrait();

		UserEditActivity a = openScreen(UserEditActivity.class);
		a.findViewById(R.id.rel_user_avatar).performClick();
		cropAlbumPicture(a);

		a.findViewById(R.id.btn_edituser_finish).performClick();
		idleUntil(a::isFinishing);
		String portrait = saved(userId).getPortrait();
		assertFalse(portrait.equals(before));
		// The message argument prints the actual portrait on failure; the value must be an upload
		// address with the portrait- prefix.
		assertTrue(portrait, portrait.startsWith("http://api.petshop.example:8980/petshop/upload/portrait-"));
	}
}
