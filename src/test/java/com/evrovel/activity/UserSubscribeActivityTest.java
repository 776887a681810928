/*
 * Tests the subscription screen for user 10001: once the adapter is set, the list text holds the
 * header line and the two article titles, a row click starts the web view with the article's page,
 * and the top-right title button starts the manage screen.
 */
package com.evrovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.evrovel.petapp.AppTestBase;
import cn.evrovel.petapp.R;

/**
 * 我的订阅: the articles of the tags the user subscribes to, each opening its page; 管理 opens the
 * manage screen.
 */
@RunWith(RobolectricTestRunner.class)
public class UserSubscribeActivityTest extends AppTestBase {

	@Test
	public void theArticlesOfTheSubscribedTags() throws Exception {
		markLoggedIn("10001");
		Activity a = openScreen(UserSubscribeActivity.class);
		final ListView rows = ((PullToRefreshListView) a.findViewById(R.id.pullToRefreshListView_subscribe)).getListView();
		idleUntil(() -> rows.getAdapter() != null);
		// The first line is empty for the pull header row; each title ends with a space before its
		// newline.
		assertEquals("\n猫咪能不能喝牛奶 \n幼猫断奶后吃什么 \n", listText(rows));
		// Position 1 is the first article under the header; the url extra is the page the web view
		// loads.
		rows.performItemClick(null, 1, 0);
		Intent page = nextScreen(a);
		assertEquals(WebToActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("http://api.petshop.example:8980/petshop/article/6.html", page.getStringExtra("url"));
		// The title bar's ids come from the library module's R, not the app's.
		click(a, com.ecommerce.R.id.txt_top_right);
		assertEquals(SubscribeManageActivity.class.getName(), nextScreen(a).getComponent().getClassName());
		assertTrue(isVisible(a, com.ecommerce.R.id.btn_top_left));
	}
}
