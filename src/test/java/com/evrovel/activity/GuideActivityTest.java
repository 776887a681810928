/*
 * Drives the guide screen's pager through its pages under Robolectric. It checks that the start
 * button shows only on the fourth page, that going back a page hides it again, and that clicking
 * it starts the main tabs and finishes the guide.
 */
package com.evrovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.evrovel.petapp.AppTestBase;
import cn.evrovel.petapp.R;

/** The start: the guide's four pages, the last one's button leads to the main tabs. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest extends AppTestBase {

	@Test
	public void theLastPageLeadsToTheMainTabs() {
		GuideActivity guide = openScreen(GuideActivity.class);
		ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_view);
		assertEquals(4, pager.getAdapter().getCount());
		// Only pages 1 and 2 are checked here; page 0 is the page the screen opens on.
		for (int page = 1; page < 3; page++) {
			pager.setCurrentItem(page);
			assertFalse(isVisible(guide, R.id.btn_start_gohome));
		}
		pager.setCurrentItem(3);
		assertTrue(isVisible(guide, R.id.btn_start_gohome));
		// back a page hides the button again
		pager.setCurrentItem(2);
		assertEquals(View.GONE, guide.findViewById(R.id.btn_start_gohome).getVisibility());
		// Return to the last page so that the button is showing when it is clicked below.
		pager.setCurrentItem(3);

		click(guide, R.id.btn_start_gohome);
		assertEquals(MainActivity.class.getName(), nextStartedClassName(guide));
		// The guide closes itself after starting MainActivity, so it is already finishing when the
		// next screen is read.
		assertTrue(guide.isFinishing());
	}
}
