/*
 * Opens the tag's article screen with a TagIdForm under "param" and waits for its list. One test
 * checks the tag's articles and that tapping one opens its web page; the other checks that
 * subscribing needs a login, succeeds once and is then refused.
 */
package com.evrovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.app.ecommerce.model.form.TagIdForm;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.evrovel.petapp.AppTestBase;
import cn.evrovel.petapp.R;

/**
 * 宠物问题: a tag's articles, each opening its page, and subscribing to the tag.
 */
@RunWith(RobolectricTestRunner.class)
public class PetProblemActivityTest extends AppTestBase {

	private static Activity open(String tagId) throws Exception {
		TagIdForm form = new TagIdForm();
		form.setTagId(tagId);
		final Activity a = openScreen(PetProblemActivity.class, form);
		// The articles load asynchronously; the wait keeps the tests from reading an empty list.
		idleUntil(() -> rows(a).getAdapter() != null);
		return a;
	}

	private static ListView rows(Activity a) {
		return ((PullToRefreshListView) a.findViewById(R.id.pullToRefreshListView_petpromblem)).getListView();
	}

	@Test
	public void theArticlesOfATagOpenTheirPages() throws Exception {
		Activity a = open("1");
		assertEquals(5, rows(a).getAdapter().getCount()); // the pull-to-refresh header, four articles
		assertEquals("全部", textOf(a, R.id.txt_quanshuo_name));
		assertEquals("订阅", textOf(a, R.id.btn_dingyue_quanshuo));
		// Position 0 is the pull-to-refresh header, so position 1 is the first article; it opens
		// WebToActivity with the page's URL.
		rows(a).performItemClick(null, 1, 0);
		Intent page = nextScreen(a);
		assertEquals(WebToActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("http://api.petshop.example:8980/petshop/article/4.html", page.getStringExtra("url"));
	}

	@Test
	public void subscribingToTheTag() throws Exception {
		Activity a = open("3");
		click(a, R.id.btn_dingyue_quanshuo);
		// Without a login the subscribe tap only shows a toast.
		idleUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));

		markLoggedIn(registerNewAccount("13900000081", "pet8181"));
		// A new screen is opened after logging in, and the subscribe is tried there.
		final Activity b = open("3");
		click(b, R.id.btn_dingyue_quanshuo);
		// The button's text turns to 已订阅 only after the server's reply.
		idleUntil(() -> "已订阅".equals(textOf(b, R.id.btn_dingyue_quanshuo)));
		assertEquals("订阅成功", ShadowToast.getTextOfLatestToast());
		click(b, R.id.btn_dingyue_quanshuo);
		// A second tap is refused with a toast and starts no screen.
		assertEquals("亲！您已经订阅过啦。。O(∩_∩)", ShadowToast.getTextOfLatestToast());
		assertNull(nextScreen(b));
	}
}
