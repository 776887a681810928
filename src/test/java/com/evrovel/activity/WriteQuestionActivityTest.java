/*
 * Opens the question screen and waits for its tags to load. It then either sends a full question
 * and finds it in the list that 达人问答 shows, or walks through the send button's checks in order.
 * tags() looks up the TagListView on each call, and tap() finds a TagView by its text and clicks
 * it.
 */
package com.evrovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.widget.ListView;

import com.app.ecommerce.model.form.MessageTypeFrom;
import com.app.ecommerce.ui.view.TagListView;
import com.app.ecommerce.ui.view.TagView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.evrovel.petapp.AppTestBase;
import cn.evrovel.petapp.R;

/**
 * 我要提问: the question types come from the stand-in as tags; a question is sent with one of them.
 */
@RunWith(RobolectricTestRunner.class)
public class WriteQuestionActivityTest extends AppTestBase {

	/** The screen, once its tags have come. */
	private static Activity open() throws Exception {
		final Activity a = openScreen(WriteQuestionActivity.class);
		// Tags arrive asynchronously; the screen is returned only once at least one is added, so
		// tap can find them.
		idleUntil(() -> tags(a).getChildCount() > 0);
		return a;
	}

	private static TagListView tags(Activity a) {
		return (TagListView) a.findViewById(R.id.tag_list_question);
	}

	/** Taps the tag with that title. */
	private static TagView tap(Activity a, String title) {
		// Tags are matched by text rather than index, so the tests don't depend on the order of
		// the tags.
		for (int i = 0; i < tags(a).getChildCount(); i++) {
			TagView tag = (TagView) tags(a).getChildAt(i);
			if (title.equals(tag.getText().toString())) {
				// performClick returns true only when a click listener is set, so this also checks
				// that the tag reacts.
				assertTrue(tag.performClick());
				return tag;
			}
		}
		throw new AssertionError("no tag " + title);
	}

	@Test
	public void aQuestionIsSentAndListed() throws Exception {
		markLoggedIn("10002");
		final Activity a = open();
		// Four question types are expected from the server.
		assertEquals(4, tags(a).getChildCount());
		TagView first = tap(a, "健康");
		TagView chosen = tap(a, "训练");
		// Tapping a second tag moves the red highlight to it, so the first tag is no longer red.
		assertEquals(Color.RED, chosen.getCurrentTextColor());
		assertFalse(first.getCurrentTextColor() == Color.RED);
		typeText(a, R.id.edit_title_top, "狗狗见人就扑怎么办");
		typeText(a, R.id.edit_info_question, "一岁的金毛，客人来了就往身上扑。");
		click(a, com.ecommerce.R.id.txt_top_right);
		// Sending is asynchronous; the toast is read once the screen has finished.
		idleUntil(a::isFinishing);
		assertEquals("发表成功", ShadowToast.getTextOfLatestToast());

		// the questions of 训练 (type 3), as 达人问答 lists them
		MessageTypeFrom form = new MessageTypeFrom();
		// With type "wenda_group", UserReceiveCommentActivity lists questions; each row shows the
		// tag in brackets before the title.
		form.setType("wenda_group");
		Activity list = openScreen(UserReceiveCommentActivity.class, form);
		final ListView rows = ((com.handmark.pulltorefresh.library.PullToRefreshListView) list
				.findViewById(R.id.pullToRefreshListView_receive_comment)).getListView();
		idleUntil(() -> listText(rows).contains("[训练]狗狗见人就扑怎么办"));
	}

	@Test
	public void whatIsMissingIsSaid() throws Exception {
		// No login in this test, so the chain of checks ends at the login message.
		Activity a = open();
		// Each check is reported by its own toast, and it is reached only after the checks before
		// it pass: title, then content, then tag, then login.
		click(a, com.ecommerce.R.id.txt_top_right);
		assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
		typeText(a, R.id.edit_title_top, "标题");
		click(a, com.ecommerce.R.id.txt_top_right);
		assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
		typeText(a, R.id.edit_info_question, "内容");
		click(a, com.ecommerce.R.id.txt_top_right);
		assertEquals("请选择问题标签", ShadowToast.getTextOfLatestToast());
		tap(a, "喂养");
		click(a, com.ecommerce.R.id.txt_top_right);
		assertEquals("您还未登陆,请先登陆", ShadowToast.getTextOfLatestToast());
		assertFalse(a.isFinishing());
	}
}
