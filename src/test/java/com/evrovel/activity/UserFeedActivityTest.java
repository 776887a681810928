/*
 * Tests the user's own post list, a pull-to-refresh list whose adapter position 0 is the header,
 * so posts start at position 1. The helpers read a row by asking the adapter for a new view, which
 * shows the data at that moment without the row being laid out. A like is added through the
 * controller directly and seen only after a pull-down reload. Tapping a row starts the detail
 * screen with the post id, and a photo grid item opens the photo viewer titled with the author and
 * position.
 */
package com.evrovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.model.form.postIdFrom;
import com.app.ecommerce.model.protocol.bean.BaseModeB;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.evrovel.petapp.AppTestBase;
import cn.evrovel.petapp.R;

/**
 * 我的帖子: the logged-in user's posts, with or without photos, reloaded by pulling, each opening its
 * detail, its photos titled with their author.
 */
@RunWith(RobolectricTestRunner.class)
public class UserFeedActivityTest extends AppTestBase {

	/** The screen's post list (its row 0 is the pull header). */
	static ListView list(Activity a, int id) {
		// The wrapper holds the real ListView; adapter, clicks and positions all belong to the
		// inner one.
		return ((PullToRefreshListView) a.findViewById(id)).getListView();
	}

	/** The text of the view of that id in the list's row at that position. */
	static String rowText(ListView list, int position, int id) {
		// A null convertView makes the adapter build a new row on each call, so repeated reads see
		// current data rather than a recycled view.
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void listsMyPostsReloadsAndOpensTheirDetail() throws Exception {
		markLoggedIn("10001");
		Activity a = openScreen(UserFeedActivity.class);
		final ListView list = list(a, R.id.pullToRefreshListView_userfeed);
		// Three is the header plus the user's two posts; the null check covers the time before the
		// first load sets the adapter.
		idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
		// newest first: the park topic (a cover), then the handshake post
		assertEquals(View.VISIBLE, list.getAdapter().getView(1, null, list).findViewById(R.id.img_coverurl_group)
				.getVisibility());
		assertEquals("豆豆学会握手了", rowText(list, 2, R.id.txt_petgroup_title));
		assertEquals("1", rowText(list, 2, R.id.txt_zan_group));

		// someone likes it; pulling the list down shows it
		Answer<BaseModeB> liked = new Answer<BaseModeB>();
		// The like is made outside the screen, so the list keeps showing the old count until it
		// reloads.
		ControllerFactory.getEvroVelController().toLikeThePost(liked, "2", "10003");
		assertEquals("0", liked.get().getErrorCode());
		pullDown(a.findViewById(R.id.pullToRefreshListView_userfeed));
		idleUntil(() -> "2".equals(rowText(list, 2, R.id.txt_zan_group)));

		// Position 2, header counted, is the handshake post, whose id is 2.
		list.performItemClick(null, 2, 2);
		Intent opened = shadowOf(a).getNextStartedActivity();
		assertEquals(UserFeedDetialActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("2", ((postIdFrom) opened.getSerializableExtra("param")).getId());
	}

	@Test
	public void aPostWithoutPhotosShowsItsTextAndPhotosTheirAuthor() throws Exception {
		String me = registerNewAccount("13915000020", "abc123", "小白", "0");
		markLoggedIn(me);
		// The post with photo f1 is published first, so, newest first, it ends up at position 2
		// below the text-only post.
		PetGroupActivityTest.publish(me, "有一张照片", "", "f1");
		PetGroupActivityTest.publish(me, "只有文字", "");
		Activity a = openScreen(UserFeedActivity.class);
		final ListView list = list(a, R.id.pullToRefreshListView_userfeed);
		// The new account has just these two posts, so the count is the header plus two.
		idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
		assertEquals("小白", rowText(list, 1, R.id.txt_petgroup_name));
		assertEquals("只有文字", PetGroupActivityTest.content(list, 1));
		assertEquals(View.GONE, list.getAdapter().getView(1, null, list).findViewById(R.id.gv_petgroup_feedimg).getVisibility());

		((GridView) list.getAdapter().getView(2, null, list).findViewById(R.id.gv_petgroup_feedimg)).performItemClick(null, 0, 0);
		// nextStarted gives the intent the grid click sent; the viewer is built and set up from it
		// so its title can be read.
		Activity photos = Robolectric.buildActivity(PhotosActivity.class, nextStarted(a, PhotosActivity.class)).setup().get();
		assertEquals("小白 (1/1)", photos.getTitle().toString());
		// a tap on the photo closes the viewer
		Lists.touch(photos.findViewById(R.id.widget_photopage));
		// The viewer closes only after the main looper runs on, so the clock is moved a second
		// before the check.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(photos.isFinishing());
	}

	@Test
	public void loggedOutTheStandInAsksToLogIn() throws Exception {
		// Without a login the screen shows a login-first toast; showedToast looks at every toast
		// shown, not only the latest.
		openScreen(UserFeedActivity.class);
		idleUntil(() -> ShadowToast.showedToast("请先登录"));
		assertTrue(ShadowToast.showedToast("请先登录"));
	}
}
