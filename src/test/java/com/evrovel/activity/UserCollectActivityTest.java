/*
 * Checks the collections screen of the logged-in user. Posts are collected through
 * UserFeedDetialActivityTest's helpers, whose more-menu item 0 is 收藏, and rows are read with
 * UserFeedActivityTest's helpers. The tests check that a post collected before opening the list is
 * shown, that one collected while the list is open shows only after a pull down, that an empty
 * next page keeps it, and that a logged-out user is told to log in on both load and pull.
 */
package com.evrovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.evrovel.petapp.AppTestBase;
import cn.evrovel.petapp.R;

/**
 * 收藏: the posts the logged-in user collected.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCollectActivityTest extends AppTestBase {

	@Test
	public void aPostCollectedOnItsPageIsListed() throws Exception {
		markLoggedIn("10001");
		Activity post = UserFeedDetialActivityTest.openPost("5");
		UserFeedDetialActivityTest.chooseFromMoreMenu(post, 0);
		idleUntil(() -> ShadowToast.showedToast("收藏成功"));

		Activity a = openScreen(UserCollectActivity.class);
		final ListView list = UserFeedActivityTest.list(a, R.id.xListView_collect);
		// The wait is for exactly three adapter rows; rows 1 and 2 are read after it.
		idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
		assertEquals("汪星人犬舍", UserFeedActivityTest.rowText(list, 1, R.id.txt_petgroup_name));
		assertEquals("猫咪挑食怎么办", UserFeedActivityTest.rowText(list, 2, R.id.txt_petgroup_title));
	}

	@Test
	public void aPullShowsAPostCollectedSinceAndAPullUpKeepsIt() throws Exception {
		markLoggedIn("10004");
		Activity a = openScreen(UserCollectActivity.class);
		final ListView list = UserFeedActivityTest.list(a, R.id.xListView_collect);
		idleUntil(() -> list.getAdapter() != null);
		// This post is collected while the list is already loaded, so only the pull below can show
		// it.
		Activity post = UserFeedDetialActivityTest.openPost("3");
		UserFeedDetialActivityTest.chooseFromMoreMenu(post, 0);
		idleUntil(() -> ShadowToast.showedToast("收藏成功"));

		PullToRefreshListView ptr = (PullToRefreshListView) a.findViewById(R.id.xListView_collect);
		Lists.pull(ptr, true);
		// The pull down brings the count to 2 and must also end its refresh.
		idleUntil(() -> list.getAdapter().getCount() == 2 && !ptr.isRefreshing());
		assertEquals("猫咪挑食怎么办", UserFeedActivityTest.rowText(list, 1, R.id.txt_petgroup_title));
		// the next page is empty: the post stays
		Lists.pull(ptr, false);
		idleUntil(() -> !ptr.isRefreshing());
		assertEquals("猫咪挑食怎么办", UserFeedActivityTest.rowText(list, 1, R.id.txt_petgroup_title));
	}

	@Test
	public void loggedOutTheStandInAsksToLogIn() throws Exception {
		Activity a = openScreen(UserCollectActivity.class);
		idleUntil(() -> ShadowToast.showedToast("请先登录"));
		// a pull gets the same answer and ends
		PullToRefreshListView ptr = (PullToRefreshListView) a.findViewById(R.id.xListView_collect);
		// Clears the earlier toasts, so the next showedToast can only be from the pull.
		ShadowToast.reset();
		Lists.pull(ptr, true);
		// The pull puts the list into refreshing at once, before the server's answer arrives.
		assertTrue(ptr.isRefreshing());
		idleUntil(() -> ShadowToast.showedToast("请先登录") && !ptr.isRefreshing());
	}
}
