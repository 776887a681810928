/*
 * Checks the 宠爱 screen, which hosts PetGroupActivity and InformationActivity through its manager
 * and shows them on a two-page ViewPager. The first test selects the 资讯 tab, checks its enlarged
 * text, and checks that the messages button needs a login before it opens UserMessageActivity. The
 * second test drives the host through pause, stop and destroy with an ActivityController, and
 * checks that the hosted pages follow it.
 */
package com.evrovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.evrovel.petapp.AppTestBase;
import cn.evrovel.petapp.R;

/** 宠爱: 宠群 and 资讯 as its two pages, each the screen itself; the messages entry. */
@RunWith(RobolectricTestRunner.class)
public class ChongAiActivityTest extends AppTestBase {

	@Test
	public void itsPagesAreTheCommunityScreensAndTheMessagesNeedALogin() {
		ChongAiActivity a = openScreen(ChongAiActivity.class);
		ViewPager pager = (ViewPager) a.findViewById(R.id.myviewpager_chhongai);
		assertEquals(2, pager.getAdapter().getCount());
		assertTrue(a.manager.getActivity("A") instanceof PetGroupActivity);
		assertTrue(a.manager.getActivity("C") instanceof InformationActivity);

		click(a, R.id.txt_zixun_chongai);
		assertEquals(1, pager.getCurrentItem());
		// The selected tab's text is expected at 20sp, which is 20 times scaledDensity in pixels:
		// 40px at a scaledDensity of 2, within 0.1px.
		assertEquals(20f * a.getResources().getDisplayMetrics().scaledDensity,
				((TextView) a.findViewById(R.id.txt_zixun_chongai)).getTextSize(), 0.1f);

		click(a, R.id.img_chongai_rigft_top);
		assertTrue(ShadowToast.showedToast("请登录"));
		// Once user 10001 is marked logged in, the same button starts UserMessageActivity instead
		// of showing the toast.
		markLoggedIn("10001");
		click(a, R.id.img_chongai_rigft_top);
		assertEquals(UserMessageActivity.class.getName(), nextStartedClassName(a));
	}

	@Test
	public void itsPagesResumeAndCloseWithIt() {
		// setup() runs the host through create, start and resume, so the hosted pages exist and
		// can be fetched by key.
		ActivityController<ChongAiActivity> screen = Robolectric.buildActivity(ChongAiActivity.class).setup();
		Activity other = screen.get().manager.getActivity("A");
		Activity page = screen.get().manager.getActivity("C");
		assertTrue(page.isResumed());
		screen.pause();
		assertTrue(!page.isResumed());
		// Destroying the host must destroy both hosted pages, including "A", which was not checked
		// for resume.
		screen.stop().destroy();
		assertTrue(page.isDestroyed() && other.isDestroyed());
	}
}
