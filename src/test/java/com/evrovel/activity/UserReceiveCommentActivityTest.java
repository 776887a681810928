/*
 * Robolectric tests open UserReceiveCommentActivity with a MessageTypeFrom type and check the rows
 * of its pull-to-refresh list, which is read only after its adapter is set. Some tests first
 * change data through the controller, such as a like or 21 comments, and check each call's error
 * code before logging in and opening the screen. Clicks on rows, a reply button, the type bar and
 * the top-right button are checked by the intent of the screen that would start next.
 */
package com.evrovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.ListView;

import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.model.form.MessageTypeFrom;
import com.app.ecommerce.model.form.WrireCommentForm;
import com.app.ecommerce.model.protocol.bean.BaseModeB;
import com.app.ecommerce.model.protocol.bean.UserReceiveCommentListB;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.evrovel.petapp.AppTestBase;
import cn.evrovel.petapp.R;

/**
 * 收到的评论、赞、回答, and 达人问答: each list from the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class UserReceiveCommentActivityTest extends AppTestBase {

	/** The screen of that kind, once its list has come. */
	private static Activity open(String type) throws Exception {
		// The type picks which list the screen loads; these tests use comment, zan, wenda and
		// wenda_group.
		MessageTypeFrom form = new MessageTypeFrom();
		form.setType(type);
		Activity a = openScreen(UserReceiveCommentActivity.class, form);
		final ListView rows = rows(a);
		// The list arrives later than the screen, so this waits until the adapter is set and
		// callers can read rows at once.
		idleUntil(() -> rows.getAdapter() != null);
		return a;
	}

	/**
	 * The inner ListView's adapter counts a pull header at position 0, as the 21 in the paging
	 * test shows.
	 */
	private static ListView rows(Activity a) {
		return ((PullToRefreshListView) a.findViewById(R.id.pullToRefreshListView_receive_comment)).getListView();
	}

	@Test
	public void theCommentsLikesAndAnswersReceived() throws Exception {
		// Which rows count as received depends on the logged-in user, so the login comes before
		// the list is loaded.
		markLoggedIn("10001");
		Activity a = open("comment");
		assertEquals("收到的评论", textOf(a, com.ecommerce.R.id.txt_top_center));
		// on the user's posts, and a reply to the user on another's post; not the user's own reply
		String shown = listText(rows(a));
		assertTrue(shown, shown.matches("(?s).*喵小姐 [^\n]*是在哪个公园？ 豆豆妈 天气好，公园里好多狗狗。.*"));
		assertTrue(shown, shown.matches("(?s).*汪星人犬舍 [^\n]*聪明的狗狗！ 豆豆妈 教了一个星期.*"));
		assertTrue(shown, shown.matches("(?s).*喵小姐 [^\n]*同问，想带一只回家 汪星人犬舍 我们犬舍.*"));
		assertFalse(shown, shown.contains("人民公园"));
		// answering a comment: a reply on the post to its writer (the posts' tests may add rows)
		int row = 1;
		while (!"是在哪个公园？".equals(((UserReceiveCommentListB) rows(a).getAdapter().getItem(row)).getRceivedComment())) {
			row++;
		}
		// getView builds a fresh row for that position, and its reply button starts the writing
		// screen.
		rows(a).getAdapter().getView(row, null, rows(a)).findViewById(R.id.btn_user_reply).performClick();
		Intent writing = nextScreen(a);
		assertEquals(UserWriterCommentActivity.class.getName(), writing.getComponent().getClassName());
		WrireCommentForm form = (WrireCommentForm) writing.getSerializableExtra("param");
		// The reply targets comment 4's post and goes to that comment's writer, user 10003.
		assertEquals("4", form.getParentId());
		assertEquals("10003", form.getReplyUserId());

		// Each open makes a new screen, so the like and question lists are read from separate
		// instances.
		shown = listText(rows(open("zan")));
		assertTrue(shown, shown.contains("赞了你的帖子 豆豆妈 天气好，公园里好多狗狗。"));
		assertTrue(shown, shown.contains("汪星人犬舍") && shown.contains("喵小姐"));

		shown = listText(rows(open("wenda")));
		assertTrue(shown, shown.contains("少量多餐，别喂零食。 [健康]狗狗不爱吃饭怎么办"));
		assertTrue(shown, shown.contains("先换一种口味的狗粮试试"));
	}

	@Test
	public void aLikeOnAPostReachesItsAuthor() throws Exception {
		Answer<BaseModeB> liked = new Answer<BaseModeB>();
		// Post 4 is liked as user 10002; error code 0 means the call succeeded.
		ControllerFactory.getEvroVelController().toLikeThePost(liked, "4", "10002");
		assertEquals("0", liked.get().getErrorCode());
		markLoggedIn("10001");
		String shown = listText(rows(open("zan")));
		// After trim, the anchored match requires the new like to be the first row shown.
		assertTrue(shown, shown.trim().matches("(?s)汪星人犬舍 .*赞了你的帖子 豆豆妈 天气好，公园里好多狗狗。.*"));
	}

	@Test
	public void aPullUpAddsTheNextPageOfComments() throws Exception {
		// A fresh account's only post gets exactly the 21 comments written below.
		String me = registerNewAccount("13920000021", "abc123");
		Answer<BaseModeB> posted = new Answer<BaseModeB>();
		ControllerFactory.getEvroVelController().postFeeds(posted, me, "", "第一次发帖", "0", "");
		assertEquals("0", posted.get().getErrorCode());
		String post = WriteFeedsActivityTest.newestPost().getPostId();
		// 21 is one more than a page of 20, so the second page holds exactly one comment.
		for (int i = 1; i <= 21; i++) {
			Answer<BaseModeB> said = new Answer<BaseModeB>();
			ControllerFactory.getEvroVelController().postWriteComment(said, post, "评论" + i, "10004", "");
			assertEquals("0", said.get().getErrorCode());
		}
		markLoggedIn(me);
		final Activity a = open("comment");
		// the pull header and the first 20
		assertEquals(21, rows(a).getAdapter().getCount());
		// The false argument asks for the pull that loads the next page, which the expected count
		// of 22 bears out.
		Lists.pull((PullToRefreshListView) a.findViewById(R.id.pullToRefreshListView_receive_comment), false);
		idleUntil(() -> rows(a).getAdapter().getCount() == 22);
		// The trailing space keeps the check for comment 1 from matching comments 10 to 19.
		assertTrue(listText(rows(a)).contains("评论21") && listText(rows(a)).contains("评论1 "));
	}

	@Test
	public void theQuestionsOfAType() throws Exception {
		final Activity a = open("wenda_group");
		assertEquals("达人问答", textOf(a, com.ecommerce.R.id.txt_top_center));
		final AdapterView<?> types = (AdapterView<?>) a.findViewById(R.id.hor_listview);
		idleUntil(() -> types.getAdapter() != null);
		assertEquals(6, types.getAdapter().getCount());
		assertTrue(listText(rows(a)).contains("[喂养]幼猫一天喂几次"));

		types.performItemClick(null, 4, 4); // 训练
		// Waits for the previous type's rows to go, since the new list replaces them only once it
		// loads.
		idleUntil(() -> !listText(rows(a)).contains("[喂养]"));
		assertTrue(listText(rows(a)).contains("[训练]如何教狗狗定点上厕所"));
		types.performItemClick(null, 1, 1); // 常见问题
		// Waiting for a row of the new type, because the earlier list already lacks feeding rows
		// and an absence check would pass at once.
		idleUntil(() -> listText(rows(a)).contains("[健康]狗狗不爱吃饭怎么办"));
		assertFalse(listText(rows(a)).contains("[喂养]"));

		// Position 1 is the first question after the header.
		rows(a).getAdapter().getView(1, null, rows(a)).performClick();
		Intent detail = nextScreen(a);
		assertEquals(QuestionDetilsActivity.class.getName(), detail.getComponent().getClassName());
		assertTrue(detail.getStringExtra("questionId").length() > 0);
	}

	@Test
	public void askingNeedsALogin() throws Exception {
		Activity a = open("wenda_group");
		click(a, com.ecommerce.R.id.txt_top_right);
		assertEquals("您还未登录", ShadowToast.getTextOfLatestToast());
		assertEquals(LoginActivity.class.getName(), nextScreen(a).getComponent().getClassName());
		// Logging in on the open screen is enough, because the login is checked at the time of the
		// click.
		markLoggedIn("10003");
		click(a, com.ecommerce.R.id.txt_top_right);
		assertEquals(WriteQuestionActivity.class.getName(), nextScreen(a).getComponent().getClassName());
	}
}
