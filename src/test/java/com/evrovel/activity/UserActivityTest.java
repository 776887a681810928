/*
 * Tests the personal-center screen logged out and logged in. openLoggedIn stores the sign-in
 * platform and kennel flag, marks the user logged in, opens the page and waits until the nickname
 * shows. The logged-in tests therefore start with the user's data loaded. clickOpens and
 * nextScreen read which screen a tap started. The version tests advance the main looper's clock:
 * the update dialog appears two seconds after opening, and its update button ends in an install
 * intent for a downloaded APK. When the installed version code is 2, no dialog appears.
 */
package com.evrovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.TextView;

import com.app.ecommerce.model.form.PetEditFrom;
import com.evrovel.shangjia.PartnerManagerActivity;
import com.evrovel.shangjia.ShangjiaOrderActivity;
import com.evrovel.utils.AndroidUserTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.zip.ZipFile;

import cn.evrovel.petapp.AppTestBase;
import cn.evrovel.petapp.R;

/**
 * 个人中心: logged out and logged in, the entries to the other screens, the seller entry by the
 * user's kind, and the version update it checks for two seconds after it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class UserActivityTest extends AppTestBase {

	/** Logs the user in as the login screen leaves it (with the platform it signed in on) and opens the page. */
	private static UserActivity openLoggedIn(String userId, String platform, String isKennel) throws Exception {
		// This is stored before the screen opens, because the seller entry's text and target
		// depend on the platform and kennel flag.
		AndroidUserTools.setUserLoginSave(platform, isKennel, RuntimeEnvironment.getApplication());
		markLoggedIn(userId);
		final UserActivity a = openScreen(UserActivity.class);
		// An empty nickname means the user's data has not arrived yet.
		idleUntil(() -> !textOf(a, R.id.txt_user_nickname).isEmpty());
		return a;
	}

	private static String clickOpens(Activity a, int id) {
		click(a, id);
		// Returns the class name from the started intent's component.
		return nextScreen(a).getComponent().getClassName();
	}

	@Test
	public void loggedOutOffersLoginAndRegister() {
		UserActivity a = openScreen(UserActivity.class);
		// Logged out, the login/register block is visible and the user's scroll view is hidden.
		assertTrue(isVisible(a, R.id.rel_include_login_regist));
		assertFalse(isVisible(a, R.id.scroll_usemain));
		assertEquals(LoginActivity.class.getName(), clickOpens(a, R.id.btn_login));
		assertEquals(RegisterActivity.class.getName(), clickOpens(a, R.id.btn_register));
	}

	@Test
	public void loggedInShowsTheUserAndEachEntryOpensItsScreen() throws Exception {
		UserActivity a = openLoggedIn("10001", "self", "0");
		assertFalse(isVisible(a, R.id.rel_include_login_regist));
		assertEquals("豆豆妈", textOf(a, R.id.txt_user_nickname));
		// The counts for user "10001": following 1, fans 3, posts 2.
		assertEquals("1", textOf(a, R.id.txt_number_guanzhu));
		assertEquals("3", textOf(a, R.id.txt_number_fensi));
		assertEquals("2", textOf(a, R.id.txt_number_chongtie));

		assertEquals(UserEditActivity.class.getName(), clickOpens(a, R.id.circleImageView_avatar));
		assertEquals(UserFollowActivity.class.getName(), clickOpens(a, R.id.lin_allowe_user));
		assertEquals(UserFansActivity.class.getName(), clickOpens(a, R.id.lin_user_fans));
		assertEquals(UserFeedActivity.class.getName(), clickOpens(a, R.id.lin_chongtie_user));
		assertEquals(UserZanActivity.class.getName(), clickOpens(a, R.id.tv_zan));
		assertEquals(ShippingAddressActivity.class.getName(), clickOpens(a, R.id.rel_shipping_address));
		assertEquals(ShoppingCartActivity.class.getName(), clickOpens(a, R.id.rel_user_shopcart));
		assertEquals(UserVaccineActivity.class.getName(), clickOpens(a, R.id.rel_vaccin_user));
		assertEquals(UserCollectActivity.class.getName(), clickOpens(a, R.id.rel_user_collect));
		assertEquals(SettingActivity.class.getName(), clickOpens(a, R.id.rel_user_setting));
		click(a, R.id.rel_to_userorder);
		Intent orders = nextScreen(a);
		assertEquals(ShangjiaOrderActivity.class.getName(), orders.getComponent().getClassName());
		// The order entry opens the seller order screen, but with the boolean "用户" extra set to
		// true.
		assertTrue(orders.getBooleanExtra("用户", false));
	}

	@Test
	public void aPetOpensItsProfileAndTheCellAfterTheLastAddsOne() throws Exception {
		UserActivity a = openLoggedIn("10001", "self", "0");
		AdapterView<?> pets = (AdapterView<?>) a.findViewById(R.id.horizotal_photo_addmypet);
		// Two cells: the user's one pet, and the cell after it that adds a pet.
		assertEquals(2, pets.getAdapter().getCount());

		pets.performItemClick(null, 0, 0);
		Intent edit = nextScreen(a);
		assertEquals(PetEditActivity.class.getName(), edit.getComponent().getClassName());
		PetEditFrom pet = (PetEditFrom) edit.getSerializableExtra("param");
		assertEquals("豆豆", pet.getNickName());
		assertEquals("金毛", pet.getCategoryName());

		pets.performItemClick(null, 1, 1);
		Intent add = nextScreen(a);
		assertEquals(PetEditActivity.class.getName(), add.getComponent().getClassName());
		// The add cell starts the same edit screen but without a "param" extra.
		assertNull(add.getSerializableExtra("param"));
	}

	@Test
	public void theSellerEntryFollowsTheUsersKind() throws Exception {
		// a seller manages the shop
		UserActivity a = openLoggedIn("10002", "self", "1");
		// With kennel flag "1" the entry reads 商家管理 and opens partner management.
		assertEquals("商家管理", textOf(a, R.id.text_seller));
		assertEquals(PartnerManagerActivity.class.getName(), clickOpens(a, R.id.rel_shangjai_manager));
		a.finish();

		// neither seller nor CKU member: to the CKU login
		a = openLoggedIn("10003", "self", "0");
		assertEquals("CKU会员中心登录", textOf(a, R.id.text_seller));
		click(a, R.id.rel_shangjai_manager);
		Intent cku = nextScreen(a);
		assertEquals(CkuLoginActivity.class.getName(), cku.getComponent().getClassName());
		// The CKU login gets login_type 0; the default of -1 would show if the extra were missing.
		assertEquals(0, cku.getIntExtra("login_type", -1));
		a.finish();

		// signed in through CKU without a kennel: told to register one
		a = openLoggedIn("10003", "cku", "0");
		assertEquals("成为商家", textOf(a, R.id.text_seller));
		click(a, R.id.rel_shangjai_manager);
		assertEquals("你暂无CKU认证犬舍,请前往CKU官网进行注册认证!", ShadowToast.getTextOfLatestToast());
		// Only the toast appears; no screen is started.
		assertNull(nextScreen(a));
	}

	@Test
	public void aNewerVersionIsOfferedTwoSecondsAfterOpeningAndDownloadedToInstall() throws Exception {
		openScreen(UserActivity.class);
		// At 1900 ms there is no dialog yet; 100 ms more reaches the two seconds.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
		assertNull(ShadowDialog.getLatestDialog());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		// The version answer can still arrive after the two seconds, so the dialog is awaited.
		idleUntil(() -> ShadowDialog.getLatestDialog() != null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("发现新版本，是否更新？",
				((TextView) dialog.findViewById(R.id.txt_update_tip_title)).getText().toString());

		dialog.findViewById(R.id.btn_update_tip_update).performClick();
		// Tapping update closes the dialog; the install intent then comes from the application
		// once the download is done.
		assertFalse(dialog.isShowing());
		final Application app = RuntimeEnvironment.getApplication();
		idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
		Intent install = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		File apk = new File(install.getData().getPath());
		assertEquals("petapp-2.apk", apk.getName());
		// The downloaded file must open as a zip containing AndroidManifest.xml, as every APK
		// does.
		assertNotNull(new ZipFile(apk).getEntry("AndroidManifest.xml"));
		// the download's notification, left as finished
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// The first notification's flags must equal FLAG_AUTO_CANCEL exactly, so no other flag is
		// left on it.
		assertEquals(Notification.FLAG_AUTO_CANCEL, shadowOf(nm).getAllNotifications().get(0).flags);
	}

	@Test
	public void theSameVersionOffersNothing() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Version code 2 matches the version offered, whose file is petapp-2.apk.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
		openScreen(UserActivity.class);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		long end = System.currentTimeMillis() + 1500;
		// After the two looper seconds, this loop keeps idling the main looper for 1.5 s of real
		// time, so an answer that arrives late would still show its dialog.
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		// No dialog after both waits means the same version is not offered.
		assertNull(ShadowDialog.getLatestDialog());
	}
}
