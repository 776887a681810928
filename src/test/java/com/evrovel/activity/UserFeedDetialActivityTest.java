/*
 * Checks the post-detail screen against posts, likes, follows and comments kept on the server.
 * openPost opens a post by id and waits until its author name is filled in. row builds a list row
 * straight from the adapter, and chooseFromMoreMenu clicks an item in the title bar's menu dialog;
 * UserCollectActivityTest reuses these. The tests cover what is shown, the commenter's sex icon,
 * likes and follows and their toasts, one collect and a repeated report, the photo pager opened
 * from a picture, and the actions refused while logged out.
 */
package com.evrovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.ecommerce.model.form.postIdFrom;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.evrovel.petapp.AppTestBase;
import cn.evrovel.petapp.R;

/**
 * 帖子详情: the post, its likers and comments; like, follow, collect, report; its pictures.
 */
@RunWith(RobolectricTestRunner.class)
public class UserFeedDetialActivityTest extends AppTestBase {

	/** Opens the post's detail as the lists do, and waits until it is shown. */
	static Activity openPost(String postId) throws Exception {
		// Wraps the id in a postIdFrom, the form the detail screen is opened with.
		postIdFrom form = new postIdFrom();
		form.setId(postId);
		final Activity a = openScreen(UserFeedDetialActivity.class, form);
		// The author name is empty until the post has loaded, so a non-empty name shows the post
		// is loaded.
		idleUntil(() -> !textOf(a, R.id.txt_top_username).isEmpty());
		return a;
	}

	/** The comment and header rows as the list shows them (row 0 is the pull header). */
	static View row(Activity a, int position) {
		ListView list = ((PullToRefreshListView) a.findViewById(R.id.pullToRefreshListView_feed_detialr)).getListView();
		// Builds the row fresh with no recycled view, so no layout is needed to read it.
		return list.getAdapter().getView(position, null, list);
	}

	@Test
	public void showsThePostWithItsLikersAndComments() throws Exception {
		markLoggedIn("10003");
		Activity a = openPost("1");
		assertEquals("汪星人犬舍", textOf(a, R.id.txt_top_username));
		assertEquals("取消关注", textOf(a, R.id.txt_fllow_click)); // 10003 follows the author
		assertEquals("2", textOf(a, R.id.txt_zan_num_detial));
		View top = row(a, 1);
		// The like count in row 1 is the number followed by 赞, matching the 2 in the title bar.
		assertEquals("2赞", ((TextView) top.findViewById(R.id.txt_detial_zan_num)).getText().toString());
		// Row 1 holds a grid of three pictures and a grid of two likers.
		assertEquals(3, ((GridView) top.findViewById(R.id.gv_detial_feedimg)).getAdapter().getCount());
		assertEquals(2, ((GridView) top.findViewById(R.id.gv_usersfeeds_deyial_zan)).getAdapter().getCount());
		// newest comment first
		assertEquals("同问，想带一只回家", ((TextView) row(a, 2).findViewById(R.id.txt_content_comment)).getText().toString());
		assertEquals("豆豆妈", ((TextView) row(a, 3).findViewById(R.id.txt_nickname_comment)).getText().toString());
	}

	@Test
	public void aCommentShowsItsCommentersSex() throws Exception {
		markLoggedIn("10002");
		Activity a = openPost("1");
		// the comment by 喵小姐, a woman, seen by 汪星人犬舍
		View icon = row(a, 2).findViewById(R.id.img_sex_comment);
		// Checks which drawable resource the background was made from, not how it looks.
		assertEquals(R.drawable.img_woman_pet, shadowOf(icon.getBackground()).getCreatedFromResId());
	}

	@Test
	public void aLikeCountsOnceAndASecondIsRefused() throws Exception {
		markLoggedIn("10002");
		final Activity a = openPost("3");
		assertEquals("0", textOf(a, R.id.txt_zan_num_detial));
		click(a, R.id.rel_zan_detial);
		idleUntil(() -> "1".equals(textOf(a, R.id.txt_zan_num_detial)));
		assertTrue(ShadowToast.showedToast("点赞成功"));
		// After the like, the liker grid in row 1 holds the one new liker.
		assertEquals(1, ((GridView) row(a, 1).findViewById(R.id.gv_usersfeeds_deyial_zan)).getAdapter().getCount());

		click(a, R.id.rel_zan_detial);
		// The second like is checked without waiting, so the refusal toast comes at once, and the
		// count stays at 1.
		assertEquals("请不要重复点赞", ShadowToast.getTextOfLatestToast());
		assertEquals("1", textOf(a, R.id.txt_zan_num_detial));
	}

	@Test
	public void followsAndUnfollowsTheAuthor() throws Exception {
		markLoggedIn("10001");
		final Activity a = openPost("3");
		assertEquals("+关注", textOf(a, R.id.txt_fllow_click));
		click(a, R.id.rel_fllow_click);
		idleUntil(() -> "取消关注".equals(textOf(a, R.id.txt_fllow_click)));
		assertTrue(ShadowToast.showedToast("关注成功"));
		click(a, R.id.rel_fllow_click);
		idleUntil(() -> "+关注".equals(textOf(a, R.id.txt_fllow_click)));
		assertTrue(ShadowToast.showedToast("取消关注成功"));
	}

	@Test
	public void theMoreMenuCollectsAndReportsThePostOnce() throws Exception {
		markLoggedIn("10002");
		Activity a = openPost("4");
		chooseFromMoreMenu(a, 0);
		idleUntil(() -> ShadowToast.showedToast("收藏成功"));
		chooseFromMoreMenu(a, 1);
		idleUntil(() -> ShadowToast.showedToast("举报成功"));
		// A second report gets a different toast from the first.
		chooseFromMoreMenu(a, 1);
		idleUntil(() -> ShadowToast.showedToast("您已经举报过了"));
	}

	/** Opens the title bar's more menu (收藏, 举报, 取消) and picks an item. */
	static void chooseFromMoreMenu(Activity a, int item) {
		click(a, R.id.img_right_share);
		AlertDialog menu = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// Clicks by position with a null view and the position as id; the item order is 收藏, 举报,
		// 取消.
		menu.getListView().performItemClick(null, item, item);
	}

	@Test
	public void aPictureOpensThePhotosOnItAndTheyPage() throws Exception {
		markLoggedIn("10001");
		Activity a = openPost("1");
		GridView pictures = (GridView) row(a, 1).findViewById(R.id.gv_detial_feedimg);
		// Clicks picture 1, the second of three.
		pictures.performItemClick(null, 1, 1);
		Intent opened = shadowOf(a).getNextStartedActivity();
		assertEquals(PhotosActivity.class.getName(), opened.getComponent().getClassName());

		Activity photos = Robolectric.buildActivity(PhotosActivity.class, opened).setup().get();
		ViewPager pager = (ViewPager) photos.findViewById(R.id.vp_wdiget_photo_page);
		assertEquals(3, pager.getAdapter().getCount());
		// The pager opens on the clicked picture 1, and the title counts from 1, so it shows
		// (2/3).
		assertEquals(1, pager.getCurrentItem());
		assertEquals("汪星人犬舍 (2/3)", photos.getTitle().toString());
		pager.setCurrentItem(2);
		assertTrue(photos.getTitle().toString().endsWith("(3/3)"));
	}

	@Test
	public void loggedOutTheActionsAskToLogIn() throws Exception {
		final Activity a = openPost("2");
		// Commenting, following and the more menu are refused on the screen with 请登录, before
		// anything is sent.
		click(a, R.id.rel_write_detial);
		assertEquals("请登录", ShadowToast.getTextOfLatestToast());
		click(a, R.id.rel_fllow_click);
		assertEquals("请登录", ShadowToast.getTextOfLatestToast());
		click(a, R.id.img_right_share);
		assertEquals("请登录", ShadowToast.getTextOfLatestToast());
		// the like goes out, and the stand-in refuses it
		click(a, R.id.rel_zan_detial);
		idleUntil(() -> ShadowToast.showedToast("请先登录"));
	}
}
