/*
 * Drives the comment screen from a post's detail: each test opens the detail, follows the intent
 * it starts into UserWriterCommentActivity, types and presses the top-right send button. The first
 * test reruns the detail's lifecycle and checks the count and the new row. The second reads the
 * WrireCommentForm that a comment's reply button packs, and refreshes the detail by pulling it
 * down. The third checks the refusals that come before anything is sent. Typing, clicks, idling
 * and row lookup come from AppTestBase and UserFeedDetialActivityTest.
 */
package com.evrovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.app.ecommerce.model.form.WrireCommentForm;
import com.app.ecommerce.model.form.postIdFrom;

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
 * 写评论: a comment or a reply on a post, shown on the post afterwards; an empty one is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class UserWriterCommentActivityTest extends AppTestBase {

	/** Sends the text from the comment screen the detail opened; gives the screen. */
	private static Activity send(Intent opened, String text) {
		// Fails early if the detail started some other screen, rather than building the writer
		// from the wrong intent.
		assertEquals(UserWriterCommentActivity.class.getName(), opened.getComponent().getClassName());
		// setup() runs create, start and resume, so the writer's views exist before text is typed.
		Activity writer = Robolectric.buildActivity(UserWriterCommentActivity.class, opened).setup().get();
		typeText(writer, R.id.edit_write_comment, text);
		click(writer, R.id.txt_top_right);
		return writer;
	}

	/**
	 * In both tests a new comment is read at row 2, so the newest comment is expected at that row.
	 */
	private static String commentText(Activity detail, int row) {
		return ((TextView) UserFeedDetialActivityTest.row(detail, row).findViewById(R.id.txt_content_comment)).getText()
				.toString();
	}

	@Test
	public void aCommentShowsOnThePostAfterwards() throws Exception {
		markLoggedIn("10002");
		postIdFrom post = new postIdFrom();
		post.setId("2");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserFeedDetialActivity.class);
		intent.putExtra("param", post);
		ActivityController<UserFeedDetialActivity> detail = Robolectric.buildActivity(UserFeedDetialActivity.class, intent)
				.setup();
		final Activity a = detail.get();
		// Post 2 starts with one comment, so the count must read "1" before writing; this also
		// marks the first load as done.
		idleUntil(() -> "1".equals(textOf(a, R.id.txt_commen_num)));

		click(a, R.id.rel_write_detial);
		// The writer is built from the intent the detail started, so it gets the same extras the
		// detail put in.
		final Activity writer = send(shadowOf(a).getNextStartedActivity(), "它多大了？");
		// Sending is asynchronous: the writer finishes only after the answer arrives, and the
		// toast is checked after that.
		idleUntil(() -> writer.isFinishing());
		assertTrue(ShadowToast.showedToast("回复成功"));

		// back on the post, it loads again
		detail.pause().stop().restart().start().resume();
		// After the lifecycle cycle the count moves from "1" to "2" and the new text is read at
		// row 2.
		idleUntil(() -> "2".equals(textOf(a, R.id.txt_commen_num)));
		assertEquals("它多大了？", commentText(a, 2));
	}

	@Test
	public void aReplyAnswersTheCommentsWriter() throws Exception {
		markLoggedIn("10002");
		final Activity a = UserFeedDetialActivityTest.openPost("3");
		// row 2 is 豆豆妈's (10001) comment
		UserFeedDetialActivityTest.row(a, 2).findViewById(R.id.img_comment_reply).performClick();
		// The reply form should carry parentId = the post "3", replyUserId = the comment writer
		// 10001, and userId = the logged-in 10002.
		Intent opened = shadowOf(a).getNextStartedActivity();
		WrireCommentForm form = (WrireCommentForm) opened.getSerializableExtra("param");
		assertEquals("3", form.getParentId());
		assertEquals("10001", form.getReplyUserId());
		assertEquals("10002", form.getUserId());

		final Activity writer = send(opened, "在犬舍可以看到");
		idleUntil(() -> writer.isFinishing());
		// The detail stays open through the reply, so it is refreshed by a pull-down instead of a
		// lifecycle cycle.
		pullDown(a.findViewById(R.id.pullToRefreshListView_feed_detialr));
		idleUntil(() -> "在犬舍可以看到".equals(commentText(a, 2)));
	}

	@Test
	public void anEmptyCommentIsRefusedAndLoggedOutNoneCanBeWritten() throws Exception {
		WrireCommentForm form = new WrireCommentForm();
		form.setParentId("5");
		form.setUserId("10001");
		form.setReplyUserId("");
		// The form is built by hand with an empty replyUserId, so the writer opens without going
		// through a detail.
		Activity writer = openScreen(UserWriterCommentActivity.class, form);
		// With no text typed, send only shows a toast and the writer stays open.
		click(writer, R.id.txt_top_right);
		assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
		assertFalse(writer.isFinishing());

		// logged out, the post's reply buttons ask to log in first
		Activity a = UserFeedDetialActivityTest.openPost("1");
		// No login was marked in this test, so the reply button starts nothing and only shows
		// 请先登录.
		UserFeedDetialActivityTest.row(a, 2).findViewById(R.id.img_comment_reply).performClick();
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
	}
}
