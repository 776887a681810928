/*
 * Checks the question-detail screen against the questions and answers on the PetServer the app
 * talks to. Each test opens the screen with a "questionId" extra and waits for the
 * PullToRefreshListView's adapter. Test data is made through the controllers directly: newQuestion
 * posts a question and its answers before the screen opens. The tests then drive the list with the
 * pull helper, a raw down, move and up touch sequence, to reload it or load the next page. The
 * last tests stop the server to make the first loads fail, and check that answering without a
 * login leads to LoginActivity.
 */
package com.evrovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;

import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.controller.impl.EvroVelControllerImpl;
import com.app.ecommerce.model.form.WrireCommentForm;
import com.app.ecommerce.model.protocol.bean.BaseModeB;
import com.app.ecommerce.model.protocol.bean.UserReceiveCommentB;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.evrovel.petapp.AppTestBase;
import cn.evrovel.petapp.R;
import petserver.PetServer;

/**
 * 问题详情: the question and its answers from the stand-in, answering, and paging through the answers.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionDetilsActivityTest extends AppTestBase {

	private static Activity open(String questionId) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionDetilsActivity.class);
		intent.putExtra("questionId", questionId);
		// setup() runs create, start and resume, so the screen has already sent its requests when
		// this returns.
		return Robolectric.buildActivity(QuestionDetilsActivity.class, intent).setup().get();
	}

	private static PullToRefreshListView list(Activity a) {
		return (PullToRefreshListView) a.findViewById(R.id.qus_detils_ptrlv);
	}

	/** A new question of type 健康 by that user, with that many answers by 10003; gives its id. */
	private static String newQuestion(String userId, String title, int answers) throws Exception {
		Answer<BaseModeB> asked = new Answer<BaseModeB>();
		// Posts through the controller directly so the question exists on the server before any
		// screen opens; an errorCode of "0" counts as success.
		ControllerFactory.getEvroVelController().toPostQuestion(asked, userId, title, "内容", "2");
		assertEquals("0", asked.get().getErrorCode());
		Answer<UserReceiveCommentB> listed = new Answer<UserReceiveCommentB>();
		// The id is taken from the first entry of a one-item listing, so the question just posted
		// must be listed first.
		ControllerFactory.getEvroVelController().getQaQestion(listed, "2", "1", "1");
		String id = listed.get().getResult().getList().get(0).getQuestionId();
		// With answers at 0 the loop is skipped; with 12 it posts 回答1 to 回答12 in that order, each
		// by 10003.
		for (int i = 1; i <= answers; i++) {
			Answer<BaseModeB> answered = new Answer<BaseModeB>();
			EvroVelControllerImpl.getInstance().postDaRenAns(answered, id, "回答" + i, "10003");
			assertEquals("0", answered.get().getErrorCode());
		}
		return id;
	}

	@Test
	public void showsTheQuestionWithItsAnswers() throws Exception {
		final Activity a = open("2");
		idleUntil(() -> list(a).getListView().getAdapter() != null);
		assertEquals("喵小姐", textOf(a, R.id.title_user_name));
		String shown = listText(list(a).getListView());
		assertTrue(shown, shown.contains("[喂养]幼猫一天喂几次"));
		// The question row shows its content followed by its answer count, here 1条 for one answer.
		assertTrue(shown, shown.contains("刚接回家的小猫两个月大，一天喂几次合适？ 1条"));
		assertTrue(shown, shown.contains("豆豆妈"));
		assertTrue(shown, shown.contains("三到四次，每次少一点。"));
	}

	@Test
	public void answersAndRepliesAreListed() throws Exception {
		String id = newQuestion("10002", "狗狗掉毛严重", 0);
		markLoggedIn("10001");
		final Activity a = open(id);
		final ListView rows = list(a).getListView();
		idleUntil(() -> rows.getAdapter() != null);
		// 回答 opens the writing screen for an answer to this question
		click(a, R.id.title_user_right);
		Intent writing = nextScreen(a);
		assertEquals(UserWriterCommentActivity.class.getName(), writing.getComponent().getClassName());
		WrireCommentForm form = (WrireCommentForm) writing.getSerializableExtra("param");
		// The form ties the answer to this question through parentId and marks it 达人问答.
		assertEquals(id, form.getParentId());
		assertEquals("达人问答", form.getType());
		// what that screen sends for it; pulling down shows it
		Answer<BaseModeB> written = new Answer<BaseModeB>();
		EvroVelControllerImpl.getInstance().postDaRenAns(written, id, "梳子要选针梳", form.getUserId());
		assertEquals("0", written.get().getErrorCode());
		// A drag of +400px is a pull down, which reloads the answers; the wait then looks for the
		// new text.
		pull(list(a), 400);
		idleUntil(() -> listText(rows).contains("梳子要选针梳"));

		typeText(a, R.id.pinglun_et, "多梳毛");
		// Sending from the bottom box posts an answer without leaving the screen, and the list
		// shows it.
		click(a, R.id.btn_send);
		idleUntil(() -> listText(rows).contains("多梳毛"));
		// the box takes a tap again for the next answer
		Lists.touch(a.findViewById(R.id.pinglun_et));
		assertTrue(a.findViewById(R.id.pinglun_et).isFocused());

		// a reply to that answer, by another user
		markLoggedIn("10003");
		// Row 2, the first row after the pull header and the question, is an answer by 豆豆妈. Its 回复
		// button makes the next send a reply, listed as "回复 豆豆妈 :" plus the text.
		rows.getAdapter().getView(2, null, rows).findViewById(R.id.item_pl_huifu).performClick();
		typeText(a, R.id.pinglun_et, "还要补充卵磷脂");
		click(a, R.id.btn_send);
		idleUntil(() -> listText(rows).contains("回复 豆豆妈 :还要补充卵磷脂"));
		assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pullingUpLoadsTheNextAnswers() throws Exception {
		final Activity a = open(newQuestion("10002", "狗狗晕车", 12));
		final ListView rows = list(a).getListView();
		// Twelve answers were posted, but the first page stops at ten, leaving two for the next
		// page.
		idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 12);
		// the pull-to-refresh header, the question, ten answers
		rows.setSelection(11);
		pull(list(a), -400);
		// The two remaining answers add two rows, so the count goes from 12 to 14.
		idleUntil(() -> rows.getAdapter().getCount() == 14);
		assertTrue(listText(rows).contains("回答1"));
		// the list stays where it was, at the answers it showed last
		assertTrue(rows.getFirstVisiblePosition() > 0);
	}

	@Test
	public void eachPullDownReloadsTheAnswers() throws Exception {
		String id = newQuestion("10002", "狗狗打喷嚏", 0);
		final Activity a = open(id);
		final ListView rows = list(a).getListView();
		idleUntil(() -> rows.getAdapter() != null);
		for (String answer : new String[] { "先观察几天", "带去看看医生" }) {
			Answer<BaseModeB> written = new Answer<BaseModeB>();
			EvroVelControllerImpl.getInstance().postDaRenAns(written, id, answer, "10003");
			assertEquals("0", written.get().getErrorCode());
			pull(list(a), 400);
			// Each round posts one answer and must see it after its own pull down, so a second
			// pull reloads as well as the first.
			idleUntil(() -> listText(rows).contains(answer));
		}
		assertFalse(list(a).isRefreshing());
	}

	@Test
	public void aPullUpAfterTheFirstPageFailedSaysThereIsNothing() throws Exception {
		// Starting the server and stopping it at once makes both first requests fail. The finally
		// block starts it again, even when the wait throws, so later requests and tests can reach
		// it.
		PetServer.start().stop();
		final Activity a;
		try {
			a = open("2");
			// the question and its answers both fail
			idleUntil(() -> ShadowToast.shownToastCount() == 2);
		} finally {
			PetServer.start();
		}
		// The pull up goes out after the server is back, yet the screen answers with 没有数据 and ends
		// the refresh.
		pull(list(a), -400);
		idleUntil(() -> "没有数据".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(list(a).isRefreshing());
	}

	@Test
	public void answeringNeedsALogin() throws Exception {
		final Activity a = open("2");
		idleUntil(() -> list(a).getListView().getAdapter() != null);
		click(a, R.id.title_user_right);
		// Logged out, 回答 shows the toast and opens LoginActivity instead of the writing screen.
		assertEquals("请先登陆", ShadowToast.getTextOfLatestToast());
		assertEquals(LoginActivity.class.getName(), nextScreen(a).getComponent().getClassName());
	}

	/** Drags the list by dy pixels (up when negative) and lets go. */
	private static void pull(PullToRefreshListView view, float dy) {
		// Runs pending main-looper work first, so earlier loads settle before the drag starts.
		shadowOf(Looper.getMainLooper()).idle();
		long t = SystemClock.uptimeMillis();
		// An upward drag starts low and a downward one high: dy 400 goes from y 100 to 500, and dy
		// -400 from 600 to 200.
		float y = dy < 0 ? 600 : 100;
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP }) {
			float at = action == MotionEvent.ACTION_DOWN ? y : y + dy;
			// All three events share one time t and x 100; only ACTION_DOWN is at the start y, and
			// the move and up are at y + dy.
			view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100, at, 0));
		}
	}
}
