/*
 * Tests the messages screen's unread badges and its row navigation. open() starts the screen and
 * waits for a badge, because the counts come from the backend after creation. Opening the system
 * notice list marks the notices read, and a reopened screen shows the notice badge gone while the
 * comment count stays. Comment, like and question rows all start the same activity, so
 * listOpenedBy returns the message type carried in its intent.
 */
package com.evrovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.app.ecommerce.model.form.MessageTypeFrom;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.evrovel.petapp.AppTestBase;
import cn.evrovel.petapp.R;

/**
 * 消息: the unread counts from the stand-in, and the rows that open the message lists.
 */
@RunWith(RobolectricTestRunner.class)
public class UserMessageActivityTest extends AppTestBase {

	private static Activity open() throws Exception {
		final Activity a = openScreen(UserMessageActivity.class);
		// Either badge ends the wait, so a user with notices but no comments, or the reverse,
		// still opens.
		idleUntil(() -> isVisible(a, R.id.txt_count_tongzhi) || isVisible(a, R.id.txt_count_pinglun));
		return a;
	}

	/** The kind of message list the row opens. */
	private static String listOpenedBy(Activity a, int row) {
		click(a, row);
		Intent next = nextScreen(a);
		assertEquals(UserReceiveCommentActivity.class.getName(), next.getComponent().getClassName());
		// The type string is the only thing that tells the three message lists apart.
		return ((MessageTypeFrom) next.getSerializableExtra("param")).getType();
	}

	@Test
	public void theUnreadCountsGoOnceRead() throws Exception {
		markLoggedIn("10002");
		Activity a = open();
		assertEquals("1", textOf(a, R.id.txt_count_tongzhi));
		assertEquals("2", textOf(a, R.id.txt_count_pinglun));
		assertTrue(isVisible(a, R.id.txt_count_zan)); // two seeded likes, and those the posts' tests add

		// reading the notices
		final ListView notices = ((PullToRefreshListView) openScreen(SysetmNotifyActivity.class)
				.findViewById(R.id.pullToRefreshListView_system_notify)).getListView();
		// The notices count as read only once the list has loaded them, hence the wait for their
		// text.
		idleUntil(() -> listText(notices).contains("欢迎"));
		// A new screen is opened because the earlier one keeps the counts it loaded.
		a = open();
		assertFalse(isVisible(a, R.id.txt_count_tongzhi));
		assertEquals("2", textOf(a, R.id.txt_count_pinglun));
	}

	@Test
	public void theRowsOpenTheirLists() throws Exception {
		markLoggedIn("10003");
		Activity a = open();
		assertEquals("comment", listOpenedBy(a, R.id.rel_click_comment));
		assertEquals("zan", listOpenedBy(a, R.id.rel_click_zan));
		assertEquals("wenda", listOpenedBy(a, R.id.rel_wenda_cick));
		// The notice and subscription rows start their own activities and carry no type.
		click(a, R.id.rel_system_notify);
		assertEquals(SysetmNotifyActivity.class.getName(), nextScreen(a).getComponent().getClassName());
		click(a, R.id.rel_click_dingyue);
		assertEquals(UserSubscribeActivity.class.getName(), nextScreen(a).getComponent().getClassName());
		// customer service: the chat stand-in can't be reached
		click(a, R.id.rel_system_kefu);
		idleUntil(() -> "sorry,系统繁忙!".equals(ShadowToast.getTextOfLatestToast()));
	}
}
