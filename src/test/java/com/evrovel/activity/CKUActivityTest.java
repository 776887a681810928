/*
 * Opens CKUActivity logged in and logged out and checks its six service rows. With a user id
 * marked, each row's 申请 starts that row's form in the order of FORMS, and 管理 shows a toast naming
 * the service. Without a user id, both buttons start LoginActivity. open() builds the screen,
 * drains the main looper and consumes the JuhuaDialog start, so later nextStartedClassName calls
 * see only what the clicks start.
 */
package com.evrovel.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evrovel.cku.CKUBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.evrovel.petapp.AppTestBase;
import cn.evrovel.petapp.R;

/**
 * CKU 服务: the six services, each with 申请 (its form, or the login first) and 管理, and 我要开店.
 */
@RunWith(RobolectricTestRunner.class)
public class CKUActivityTest extends AppTestBase {

	/**
	 * Indexed by list row: FORMS[i] is the form that row i's 申请 must start, so this order has to
	 * match the adapter's row order.
	 */
	private static final Class<?>[] FORMS = { PZZMTJActivity.class, XSQCSZActivity.class,
			XSQXPMZActivity.class, QZBGActivity.class, ZSBZActivity.class, ZSHFActivity.class };

	private static ActivityController<CKUActivity> open() {
		ActivityController<CKUActivity> c = Robolectric.buildActivity(CKUActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), CKUActivity.class)).setup();
		// Running the main looper's posted work lays out the list rows before getChildAt is used
		// on them.
		shadowOf(Looper.getMainLooper()).idle();
		// the spinner shows while the screen settles
		nextStarted(c.get(), JuhuaDialog.class);
		return c;
	}

	/** The 申请 or 管理 button of the service's row. */
	private static View rowButton(Activity a, int row, int id) {
		// getChildAt counts laid-out children, not adapter positions, so row indices match only
		// while every row is laid out, as the six-child check shows.
		return ((ListView) a.findViewById(R.id.cku_content_lv)).getChildAt(row).findViewById(id);
	}

	@Test
	public void loggedInEachServiceOpensItsFormAndManageShowsItsToast() {
		markLoggedIn("10001");
		ActivityController<CKUActivity> c = open();
		CKUActivity a = c.get();
		ListView list = (ListView) a.findViewById(R.id.cku_content_lv);
		assertEquals(6, list.getChildCount());
		assertEquals("配种证明提交", ((CKUBean) list.getAdapter().getItem(0)).getOperate());
		// The sixth row hides its 管理 button rather than removing it.
		assertEquals(View.INVISIBLE, rowButton(a, 5, R.id.cku_list_manager).getVisibility());
		for (int i = 0; i < FORMS.length; i++) {
			rowButton(a, i, R.id.cku_list_apply).performClick();
			assertEquals(FORMS[i].getName(), nextStartedClassName(a));
		}
		rowButton(a, 3, R.id.cku_list_manager).performClick();
		// Row 3 is 犬主变更, and the toast text begins with a space.
		assertEquals(" 管理 犬主变更", ShadowToast.getTextOfLatestToast());

		click(a, R.id.cku_wo_kai_dian);
		assertEquals("我要开店", ShadowToast.getTextOfLatestToast());
		nextStarted(a, TestActivity.class);
		// TestActivity is built fresh rather than from the started intent; the first child of its
		// content shows 我要开店.
		TestActivity shop = Robolectric.buildActivity(TestActivity.class).setup().get();
		ViewGroup content = (ViewGroup) shop.findViewById(android.R.id.content);
		assertEquals("我要开店", ((TextView) content.getChildAt(0)).getText().toString());
		// Destroying through the controller runs the screen's teardown before the test ends.
		c.destroy();
	}

	@Test
	public void loggedOutApplyAndManageOpenTheLoginAndBackAsksAgainBeforeLeaving() {
		ActivityController<CKUActivity> c = open();
		CKUActivity a = c.get();
		rowButton(a, 0, R.id.cku_list_apply).performClick();
		assertEquals(LoginActivity.class.getName(), nextStartedClassName(a));
		rowButton(a, 4, R.id.cku_list_manager).performClick();
		assertEquals(LoginActivity.class.getName(), nextStartedClassName(a));
		// A single back press is answered with the prompt to press again.
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次后退键退出程序", ShadowToast.getTextOfLatestToast());
		c.destroy();
	}
}
