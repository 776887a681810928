/*
 * Exercises the tab host screen: tab titles and selection, the child activity each tab hosts, the
 * write button's dialog and what its choices start, and the first back press. Tab contents are
 * child activities held by the LocalActivityManager, so each check reads the current one after
 * setCurrentTab. The home tab's list loads from the backend, so the first test idles until it has
 * four rows before switching tabs.
 */
package com.evrovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.app.ecommerce.model.RuntimeData;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.evrovel.petapp.AppTestBase;
import cn.evrovel.petapp.R;

/** The main tabs, each its screen; the write button's menu of post kinds; back. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestBase {

	@Test
	public void eachTabShowsItsScreen() throws Exception {
		MainActivity main = openScreen(MainActivity.class);
		TabHost tabs = main.getTabHost();
		StringBuilder titles = new StringBuilder();
		for (int i = 0; i < tabs.getTabWidget().getChildCount(); i++) {
			TextView t = (TextView) tabs.getTabWidget().getChildAt(i).findViewById(R.id.txt_tabTitle);
			// A tab without a title view adds "-", and the selected tab gets "*" after its title,
			// so the whole row compares as one string.
			titles.append(t == null ? "-" : t.getText()).append(t != null && t.isSelected() ? "*" : "").append(' ');
		}
		// the home tab first; the middle one lies under the write button
		assertEquals("宠爱 首页* - 商城 个人中心 ", titles.toString());
		// home: the stand-in's dog floors (the loading line, the banners, two floors)
		Activity home = main.getLocalActivityManager().getCurrentActivity();
		ListView floors = ((PullToRefreshListView) home.findViewById(R.id.pullToRefreshListView_dog)).getListView();
		idleUntil(() -> floors.getCount() == 4);
		// There are five tabs; index 2 is the write tab, whose hosted screen is UserActivity, the
		// same as the last tab's.
		Class<?>[] screens = { ChongAiActivity.class, DogActivity.class, UserActivity.class, GoodSelectActivity.class,
				UserActivity.class };
		for (int i = 0; i < screens.length; i++) {
			tabs.setCurrentTab(i);
			assertEquals(screens[i], main.getLocalActivityManager().getCurrentActivity().getClass());
		}
	}

	@Test
	public void theWriteButtonOffersThePostKinds() {
		MainActivity main = openScreen(MainActivity.class);
		click(main, R.id.imgbtn_tabIcon_writefeeds);
		assertTrue(isVisible(main, R.id.lin_dialog));
		assertTrue(isVisible(main, R.id.image_dialog_write));

		// 照片: the writing screen, and the album over it
		click(main, R.id.image_dialog_zhaopian);
		// The photo choice starts the album for a result and the writing screen with a plain
		// start; Robolectric keeps the two in separate queues, read one after the other.
		Intent album = shadowOf((Activity) main).getNextStartedActivityForResult().intent;
		assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
		nextStarted(main, WriteFeedsActivity.class);
		// The choice records the post kind in the shared setting data: "0" here, and "1" for the
		// camera choice below.
		assertEquals("0", RuntimeData.getInstance().getSettingData().getType());
		// The dialog hides after a delay, so the looper is advanced one second of virtual time
		// before checking for GONE.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.GONE, main.findViewById(R.id.lin_dialog).getVisibility());

		// The dialog must be reopened, because the first choice closed it.
		click(main, R.id.imgbtn_tabIcon_writefeeds);
		click(main, R.id.image_dialog_camera);
		assertEquals(WriteFeedsActivity.class.getName(), nextStartedClassName(main));
		// an article, under no topic
		assertEquals("1", RuntimeData.getInstance().getSettingData().getType());
		assertEquals("", RuntimeData.getInstance().getSettingData().getTopicId());
	}

	@Test
	public void backOnceAsksForASecond() {
		MainActivity main = openScreen(MainActivity.class);
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// showedToast matches any toast shown so far, not only the latest one.
		assertTrue(ShadowToast.showedToast("再按一次后退键退出程序"));
		// a second back within two seconds ends the process (System.exit), which a test cannot run
		assertFalse(main.isFinishing());
	}
}
