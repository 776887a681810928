/*
 * User 10001 likes post 5 from its detail page, and the test then opens the liked-posts screen. It
 * checks the list, a pull-down refresh, and a row that opens the post's detail again with the post
 * id under "param". A second test opens the screen with nobody logged in.
 */
package com.evrovel.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.app.ecommerce.model.form.postIdFrom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.evrovel.petapp.AppTestBase;
import cn.evrovel.petapp.R;

/**
 * 赞: the posts the logged-in user liked, each opening its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class UserZanActivityTest extends AppTestBase {

	@Test
	public void aPostLikedOnItsPageIsListedAndOpens() throws Exception {
		markLoggedIn("10001");
		final Activity post = UserFeedDetialActivityTest.openPost("5");
		click(post, R.id.rel_zan_detial);
		// The like count reads "1" once the like is stored; waiting for it keeps the list from
		// loading before the like exists.
		idleUntil(() -> "1".equals(textOf(post, R.id.txt_zan_num_detial)));

		Activity a = openScreen(UserZanActivity.class);
		final ListView list = UserFeedActivityTest.list(a, R.id.zan_ptrlv);
		// Three adapter rows are expected; only rows 1 and 2 are read, for the group name and the
		// title.
		idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
		assertEquals("汪星人犬舍", UserFeedActivityTest.rowText(list, 1, R.id.txt_petgroup_name));
		assertEquals("金毛幼犬出窝啦", UserFeedActivityTest.rowText(list, 2, R.id.txt_petgroup_title));

		pullDown(a.findViewById(R.id.zan_ptrlv));
		idleUntil(() -> ShadowToast.showedToast("刷新成功"));

		// getView builds a fresh row for position 1; clicking its lin_comment_group starts the
		// detail, whose "param" extra must name post "5".
		list.getAdapter().getView(1, null, list).findViewById(R.id.lin_comment_group).performClick();
		Intent opened = shadowOf(a).getNextStartedActivity();
		assertEquals(UserFeedDetialActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("5", ((postIdFrom) opened.getSerializableExtra("param")).getId());
	}

	@Test
	public void loggedOutTheStandInAsksToLogIn() throws Exception {
		// No markLoggedIn here, so loading the list ends in the login toast.
		openScreen(UserZanActivity.class);
		idleUntil(() -> ShadowToast.showedToast("请先登录"));
	}
}
