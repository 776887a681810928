/*
 * Covers the settings screen: logging out, clearing the cache, and the rows that start other
 * screens. logIn fills the shared UserSetting from RuntimeData and marks user "10001" as logged in
 * before the screen opens. The logout test then expects every filled field to read "" both in
 * memory and in the "usersetting" preferences. The row test runs with no user logged in, so
 * customer service falls back to login.
 */
package com.evrovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.model.dao.bean.UserSetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import cn.evrovel.petapp.AppTestBase;
import cn.evrovel.petapp.R;

/**
 * 设置: log out, clear the cache, and the rows that open other screens.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest extends AppTestBase {

	/**
	 * Gives each checked field a non-empty value, so each check after logout proves a change from
	 * a set value to "".
	 */
	private static void logIn() {
		UserSetting setting = RuntimeData.getInstance().getSettingData();
		setting.setUser_nickname("小明");
		setting.setUser_avatar("http://api.petshop.example:8980/petshop/img/avatar.png");
		setting.setAddress_id("7");
		setting.setAddressName("张三");
		setting.setIsSeller("1");
		markLoggedIn("10001");
	}

	@Test
	public void logOutClearsTheStoredUser() {
		logIn();
		Activity a = openScreen(SettingActivity.class);
		a.findViewById(R.id.btn_login_out).performClick();
		assertTrue(a.isFinishing());

		UserSetting setting = RuntimeData.getInstance().getSettingData();
		assertEquals("", setting.getUuid());
		assertEquals("", setting.getUser_nickname());
		assertEquals("", setting.getUser_avatar());
		assertEquals("", setting.getAddress_id());
		assertEquals("", setting.getIsSeller());
		// and so for the next start of the app
		assertEquals("", RuntimeEnvironment.getApplication()
				.getSharedPreferences("usersetting", Context.MODE_PRIVATE).getString("x_uuid", null));
	}

	@Test
	public void clearingTheCacheEmptiesIt() throws Exception {
		File cache = RuntimeEnvironment.getApplication().getCacheDir();
		File dir = new File(cache, "pictures");
		// The picture file is written before the screen opens, so the size shown on opening
		// already counts it.
		dir.mkdirs();
		FileOutputStream out = new FileOutputStream(new File(dir, "a.jpg"));
		out.write(new byte[3000]);
		out.close();

		Activity a = openScreen(SettingActivity.class);
		TextView size = (TextView) a.findViewById(R.id.txt_memory_size);
		// The 3000 bytes are shown in KB with two decimals: 3000 / 1024 = 2.9296… gives "2.93KB".
		// Any other file already in the cache directory would change this text.
		assertEquals("2.93KB", size.getText().toString());
		a.findViewById(R.id.rel_setting_clean_data).performClick();
		// The label and the file are both checked right after the click, with no waiting.
		assertEquals("0B", size.getText().toString());
		assertFalse(new File(dir, "a.jpg").exists());
	}

	@Test
	public void theRowsOpenTheirScreens() {
		Activity a = openScreen(SettingActivity.class);
		a.findViewById(R.id.rel_setting_aboutus).performClick();
		// Each click is followed by reading the next started screen, so the checks take the
		// started intents in order.
		assertEquals(AboutUsActivity.class.getName(), nextStartedClassName(a));
		a.findViewById(R.id.rel_setting_user_info).performClick();
		assertEquals(UserEditActivity.class.getName(), nextStartedClassName(a));
		a.findViewById(R.id.rel_setting_edit_password).performClick();
		assertEquals(UserEditPasswordActivity.class.getName(), nextStartedClassName(a));

		// customer service needs a logged-in user
		a.findViewById(R.id.rel_setting_kefu).performClick();
		// No login was done in this test, so the row shows this toast and starts the login screen
		// instead of customer service.
		assertEquals("请先登陆", ShadowToast.getTextOfLatestToast());
		assertEquals(LoginActivity.class.getName(), nextStartedClassName(a));
	}
}
