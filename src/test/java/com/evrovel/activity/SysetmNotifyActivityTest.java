/*
 * Opens the notice screen as a given user and splits its list text into lines, one per notice, so
 * the tests can count and check them.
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

import cn.evrovel.petapp.AppTestBase;
import cn.evrovel.petapp.R;

/**
 * 系统通知: the notices for everyone and for the user, newest first.
 */
@RunWith(RobolectricTestRunner.class)
public class SysetmNotifyActivityTest extends AppTestBase {

	private static String[] notices(String userId) throws Exception {
		markLoggedIn(userId);
		Activity a = openScreen(SysetmNotifyActivity.class);
		final ListView rows = ((PullToRefreshListView) a.findViewById(R.id.pullToRefreshListView_system_notify)).getListView();
		idleUntil(() -> rows.getAdapter() != null);
		// Trimming before the split keeps the leading and trailing newlines from giving empty
		// entries.
		return listText(rows).trim().split("\n");
	}

	@Test
	public void theUsersNoticesNewestFirst() throws Exception {
		String[] mine = notices("10001");
		assertEquals(2, mine.length);
		// The line itself is the failure message, so a failing check shows the notice's text.
		assertTrue(mine[0], mine[0].startsWith("宠物官方") && mine[0].contains("您的宠物豆豆快到打疫苗的时间了。"));
		assertTrue(mine[1], mine[1].contains("欢迎来到宠物社区"));
		// User "10003" sees a single notice, so the vaccine reminder is shown only to user
		// "10001".
		assertEquals(1, notices("10003").length);
	}
}
