/*
 * Tests the community feed screen. publish writes posts through the app's controller, then the
 * screen is opened and its rows are built from the list's adapter and inspected. Position 1 is the
 * row with the 问答 and 话题 entries, or a topic's info in a topic feed, and posts follow from
 * position 2, newest first. The tests cover likes, opening a post, its photos and its author, a
 * topic's own feed and writing under it, and loading the next page by pulling up.
 */
package com.evrovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.model.bean.SelectImageItem;
import com.app.ecommerce.model.dao.bean.UserSetting;
import com.app.ecommerce.model.form.MessageTypeFrom;
import com.app.ecommerce.model.form.PhotoForm;
import com.app.ecommerce.model.form.TypeForm;
import com.app.ecommerce.model.form.postIdFrom;
import com.app.ecommerce.model.protocol.bean.BaseModeB;
import com.app.ecommerce.model.protocol.bean.PetGroupB;
import com.app.ecommerce.util.SelectPhotoBtimp;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import cn.evrovel.petapp.AppTestBase;
import cn.evrovel.petapp.R;

/**
 * 宠群: the community's posts from the stand-in, newest first and paged (a page is 20); a like;
 * a post's detail, its photos, its author; the 问答 and 话题 entries.
 */
@RunWith(RobolectricTestRunner.class)
public class PetGroupActivityTest extends AppTestBase {

	static ListView list(Activity a) {
		// The pull-to-refresh view wraps the ListView; the inner one holds the adapter and the
		// header rows.
		return ((PullToRefreshListView) a.findViewById(R.id.pullToRefreshListView_petgroup)).getListView();
	}

	/** The posts the list shows: its rows but the pull lines and the entries. */
	static int posts(ListView list) {
		// The adapter's count includes headers, footers and the entries row. For example, one
		// header, no footer and two posts give 4 − 1 − 0 − 1 = 2. Before the first load there is
		// no adapter and the count is 0.
		return list.getAdapter() == null ? 0
				: list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() - 1;
	}

	static View row(ListView list, int position) {
		// A null convertView makes the adapter build a new row from its current data, so a read
		// after a like sees the new count.
		return list.getAdapter().getView(position, null, list);
	}

	static String zans(ListView list, int position) {
		return ((TextView) row(list, position).findViewById(R.id.txt_zan_group)).getText().toString();
	}

	/** A post written through the app's controller, with photos of those names; gives its postId. */
	static String publish(String writer, String content, String topicId, String... pictures) throws Exception {
		for (String name : pictures) {
			// Each picture is a 40×30 PNG written to the app's files directory under the given
			// name.
			File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name + ".png");
			FileOutputStream out = new FileOutputStream(f);
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			SelectImageItem item = new SelectImageItem();
			item.setImagePath(f.getPath());
			// The post sends the photos in this static list.
			SelectPhotoBtimp.tempSelectBitmap.add(item);
		}
		Answer<BaseModeB> sent = new Answer<BaseModeB>();
		ControllerFactory.getEvroVelController().postFeeds(sent, writer, "", content, "0", topicId);
		// Cleared right after the post so these pictures are not sent with later posts or other
		// tests' saves.
		SelectPhotoBtimp.tempSelectBitmap.clear();
		// Error code "0" is the backend's accepted reply.
		assertEquals("0", sent.get().getErrorCode());
		Answer<PetGroupB> newest = new Answer<PetGroupB>();
		// Asks for page 1 with one post per page, which is the newest and so the post just
		// written; its postId is returned.
		ControllerFactory.getEvroVelController().toGetPetGroupB(newest, "", "1", "1");
		return newest.get().getResult().getList().get(0).getPostId();
	}

	/** The text of the post in that list row. */
	static String content(ListView list, int position) {
		return ((TextView) row(list, position).findViewById(R.id.desc_tv)).getText().toString();
	}

	@Test
	public void listsThePostsNewestFirstAndLikesOne() throws Exception {
		String writer = registerNewAccount("13915000001", "abc123");
		publish(writer, "早上好", "");
		publish(writer, "今天也很乖", "");
		markLoggedIn(writer);
		Activity a = openScreen(PetGroupActivity.class);
		ListView list = list(a);
		idleUntil(() -> posts(list) > 0);
		assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.img_click_wenda).getVisibility());
		// The later post comes first: position 2 holds the second post, position 3 the first.
		assertEquals("今天也很乖", content(list, 2));
		assertEquals("早上好", content(list, 3));

		// A new post has no likes, so the counter starts at 0.
		assertEquals("0", zans(list, 2));
		row(list, 2).findViewById(R.id.lin_zan_group).performClick();
		idleUntil(() -> ShadowToast.showedToast("点赞成功"));
		// The row is rebuilt from adapter data, so the count of 1 is what the adapter now holds
		// after the like.
		assertEquals("1", zans(list, 2));
		// the stand-in keeps it: a second like is refused
		row(list, 2).findViewById(R.id.lin_zan_group).performClick();
		idleUntil(() -> ShadowToast.showedToast("点赞失败您已经赞过了"));
	}

	@Test
	public void opensAPostItsPhotosAndItsAuthor() throws Exception {
		// Not logged in in this test; the post carries two photos, g1 and g2.
		String postId = publish(registerNewAccount("13915000003", "abc123"), "两张照片", "", "g1", "g2");
		Activity a = openScreen(PetGroupActivity.class);
		ListView list = list(a);
		idleUntil(() -> posts(list) > 0);

		// Tapping a post's row opens its detail with the post's id in a postIdFrom.
		list.performItemClick(null, 2, 2);
		assertEquals(postId, ((postIdFrom) nextStarted(a, UserFeedDetialActivity.class).getSerializableExtra("param")).getId());
		GridView photos = (GridView) row(list, 2).findViewById(R.id.gv_petgroup_feedimg);
		assertEquals(2, photos.getAdapter().getCount());
		// Tapping the second photo opens the viewer at index 1 with both photos and the author's
		// nickname.
		photos.performItemClick(null, 1, 1);
		PhotoForm shown = (PhotoForm) nextStarted(a, PhotosActivity.class).getSerializableExtra("param");
		assertEquals(1, shown.getCurrIndex());
		assertEquals(2, shown.getAlbums().size());
		assertEquals("用户0003", shown.getNickName());
		// Tapping the avatar opens the same post detail, not a user page, as the assert shows.
		row(list, 2).findViewById(R.id.circleImageView_user_group_avatar).performClick();
		assertEquals(postId, ((postIdFrom) nextStarted(a, UserFeedDetialActivity.class).getSerializableExtra("param")).getId());
		// commenting asks to log in first
		row(list, 2).findViewById(R.id.lin_comment_group).performClick();
		assertTrue(ShadowToast.showedToast("请先登录"));

		// Both entries sit on row 1; the 问答 entry opens the received-comments screen with type
		// "wenda_group".
		row(list, 1).findViewById(R.id.img_click_huati).performClick();
		nextStarted(a, TopicActivity.class);
		row(list, 1).findViewById(R.id.img_click_wenda).performClick();
		MessageTypeFrom qa = (MessageTypeFrom) nextStarted(a, UserReceiveCommentActivity.class).getSerializableExtra("param");
		assertEquals("wenda_group", qa.getType());
	}

	@Test
	public void aTopicsGroupShowsItsPostsAndWritesUnderIt() throws Exception {
		TypeForm topic = new TypeForm();
		topic.setTopicId("1");
		Activity a = openScreen(PetGroupActivity.class, topic);
		ListView list = list(a);
		// The topic feed waits for both its two posts and the topic's info text; either can arrive
		// last.
		idleUntil(() -> posts(list) == 2 && ((TextView) row(list, 1).findViewById(R.id.txt_info_topic)).length() > 0);
		assertEquals("晒晒你家毛孩子的日常，吃饭、睡觉、拆家都算。",
				((TextView) row(list, 1).findViewById(R.id.txt_info_topic)).getText().toString());
		// newest first: the park article (its cover), then the handshake post
		assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.img_coverurl_group).getVisibility());
		assertEquals("豆豆学会握手了", ((TextView) row(list, 3).findViewById(R.id.txt_petgroup_title)).getText().toString());
		assertEquals(View.VISIBLE, a.findViewById(R.id.rel_istopic).getVisibility());

		// The top-right button opens the writer and first saves the topic's id, title and type
		// into the runtime settings, "1 萌宠日常 0" here.
		click(a, com.ecommerce.R.id.txt_top_right);
		nextStarted(a, WriteFeedsActivity.class);
		UserSetting s = RuntimeData.getInstance().getSettingData();
		assertEquals("1 萌宠日常 0", s.getTopicId() + " " + s.getTitle() + " " + s.getType());
	}

	@Test
	public void pullingUpAtTheEndAddsTheNextPage() throws Exception {
		String writer = registerNewAccount("13915000002", "abc123");
		// Twenty posts give more than one page even on an otherwise empty feed.
		for (int i = 1; i <= 20; i++) {
			publish(writer, "第" + i + "条", "");
		}
		Answer<PetGroupB> all = new Answer<PetGroupB>();
		// One page of up to 1000 counts every post, including those other tests published into the
		// same backend.
		ControllerFactory.getEvroVelController().toGetPetGroupB(all, "", "1", "1000");
		int total = all.get().getResult().getList().size();

		Activity a = openScreen(PetGroupActivity.class);
		ListView list = list(a);
		// a page is 20 posts, under the entries' row
		idleUntil(() -> posts(list) == 20);
		list.setSelection(list.getCount() - 1);
		// Scrolling to the last row first puts the list at its end, where a pull-up loads the next
		// page.
		idleUntil(() -> list.getLastVisiblePosition() == list.getCount() - 1);
		pullUp(a.findViewById(R.id.pullToRefreshListView_petgroup));
		idleUntil(() -> posts(list) == total);
	}

	/** Pulls the list up from its end as a finger does, which loads the next page. */
	static void pullUp(View list) {
		// Down at y 300, move to y 10, then up: a 290 px upward drag over 100 ms, sent to the
		// pull-to-refresh view, which reads it as a pull from the end.
		long t = android.os.SystemClock.uptimeMillis();
		list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 300, 0));
		list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 100, 10, 0));
		list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 100, 10, 0));
	}
}
