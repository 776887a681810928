/*
 * Checks the 宠知 list screen built on a PullToRefreshListView. Once the adapter appears, the first
 * test reads the row text, clicks an article link inside a row to open WebToActivity with its URL,
 * and clicks the row itself to open PetProblemActivity with a TagIdForm. The second test checks
 * that a pull up ends at once when there is no more to load, while a pull down still replaces the
 * adapter.
 */
package com.evrovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.app.ecommerce.model.form.TagIdForm;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.evrovel.petapp.AppTestBase;
import cn.evrovel.petapp.R;

/**
 * 宠知: the tags with their first articles; a tag opens its pet problems, an article its page.
 */
@RunWith(RobolectricTestRunner.class)
public class InformationActivityTest extends AppTestBase {

	@Test
	public void tagsOpenTheirProblemsAndArticlesTheirPages() throws Exception {
		Activity a = openScreen(InformationActivity.class);
		final ListView rows = ((PullToRefreshListView) a.findViewById(R.id.pullToRefreshListView_infomation)).getListView();
		idleUntil(() -> rows.getAdapter() != null);
		// The rows' text is split on newlines. Row 1 holds one tag's three article titles and row
		// 3 another tag's single title, each title followed by a space.
		String[] shown = listText(rows).split("\n");
		assertEquals("狗狗呕吐的五个原因 夏天如何给狗狗防暑 狗狗疫苗接种时间表 ", shown[1]);
		assertEquals("三步教会狗狗握手 ", shown[3]);

		// Builds row 2's view straight from the adapter, so its second article link can be clicked
		// without laying out the list.
		View row = rows.getAdapter().getView(2, null, rows);
		row.findViewById(R.id.txt_infomation_click_2).performClick();
		Intent page = nextScreen(a);
		assertEquals(WebToActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("http://api.petshop.example:8980/petshop/article/5.html", page.getStringExtra("url"));

		// Clicking the same row as a whole opens the tag's problems, with a TagIdForm for tag "2"
		// under "param".
		rows.performItemClick(row, 2, 0);
		Intent problems = nextScreen(a);
		assertEquals(PetProblemActivity.class.getName(), problems.getComponent().getClassName());
		TagIdForm form = (TagIdForm) problems.getSerializableExtra("param");
		assertEquals("2", form.getTagId());
		assertEquals("猫咪喂养", form.getName());
		assertFalse(form.getLogo().isEmpty());
		// Exactly two screens were started, the article page and the problem list.
		assertTrue(nextScreen(a) == null);
	}

	@Test
	public void aPullUpAtTheEndEndsAndAPullDownStillReloads() throws Exception {
		Activity a = openScreen(InformationActivity.class);
		PullToRefreshListView ptr = (PullToRefreshListView) a.findViewById(R.id.pullToRefreshListView_infomation);
		final ListView rows = ptr.getListView();
		idleUntil(() -> rows.getAdapter() != null);
		// A pull up (false) must not leave a refresh running: there is no further page to wait
		// for.
		Lists.pull(ptr, false);
		assertFalse(ptr.isRefreshing());
		ListAdapter before = rows.getAdapter();
		Lists.pull(ptr, true);
		// A reload installs a new adapter, so comparing identity with the earlier one shows that
		// the pull down finished loading.
		idleUntil(() -> rows.getAdapter() != before && !ptr.isRefreshing());
	}
}
