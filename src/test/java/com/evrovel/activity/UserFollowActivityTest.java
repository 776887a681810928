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
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.model.protocol.bean.UserFollowB;
import com.example.sortlistview.GroupMemberBean;
import com.example.sortlistview.SideBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.evrovel.petapp.AppTestBase;
import cn.evrovel.petapp.R;

/**
 * 关注: the people the user follows, sorted and grouped by the pinyin of their names, the letter
 * bar, the filter, and unfollowing from a row.
 */
@RunWith(RobolectricTestRunner.class)
public class UserFollowActivityTest extends AppTestBase {

	/** Opens the list of that user's follows and waits for its rows. */
	static ListView openList(Class<? extends Activity> screen, String userId, int rows) throws Exception {
		// Logs in before opening, since without a login the screen only shows a refusal.
		markLoggedIn(userId);
		Activity a = openScreen(screen);
		final ListView list = (ListView) a.findViewById(R.id.list_user_follow);
		// Waits for the exact count, so an adapter that is still empty or partly filled is not
		// taken for the result.
		idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
		// Another 100 ms on the main looper lets the list lay out its children, which row() reads.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		return list;
	}

	/** "name:letter" of each row, in the list's order. */
	static List<String> rows(ListView list) {
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			GroupMemberBean m = (GroupMemberBean) list.getAdapter().getItem(i);
			out.add(m.getName() + ":" + m.getSortLetters());
		}
		return out;
	}

	/** The row view (as laid out) of that position. */
	static View row(ListView list, int position) {
		// getChildAt counts from the first visible row, so the position is shifted by it; a row
		// not laid out gives null.
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	/** A finger from x0 to x1 across the middle of the view; x0 == x1 is a tap. */
	static void drag(View v, float x0, float x1) {
		// All events share the down time t; the moves follow at 50 and 100 ms and the up at 150
		// ms.
		long t = SystemClock.uptimeMillis();
		float y = v.getHeight() / 2f;
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y, 0));
		// With no move events, the same down and up make a tap rather than a swipe.
		if (x0 != x1) {
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, y, 0));
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x1, y, 0));
		}
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x1, y, 0));
	}

	@Test
	public void followsAreSortedAndGroupedByPinyin() throws Exception {
		ListView list = openList(UserFollowActivity.class, "10008", 5);
		assertEquals("[Alice:A, 白雪:B, 陈大宝:C, 豆豆妈:D, 9号猫舍:#]", rows(list).toString());
		// each group's first row shows its letter
		assertEquals(View.GONE, row(list, 0).findViewById(R.id.index_item).getVisibility());
		assertTrue(row(list, 3).findViewById(R.id.index_item).isShown());
		assertEquals("D", ((TextView) row(list, 3).findViewById(R.id.index_item)).getText());
		assertEquals("天气好，公园里好多狗狗。", ((TextView) row(list, 3).findViewById(R.id.user_iteminfo)).getText());
		assertEquals("该关注暂时没动态", ((TextView) row(list, 0).findViewById(R.id.user_iteminfo)).getText());

		// touching a letter of the side bar goes to its group and shows the letter large
		Activity a = (Activity) list.getContext();
		SideBar bar = (SideBar) a.findViewById(R.id.sidrbar);
		// Letter 2 spans 2/n to 3/n of the bar's height, and 2.5/n is its middle. For example, 27
		// letters on a 270 px bar give y = 25, inside the 20–30 px band.
		float y = bar.getHeight() * (2.5f / SideBar.LETTERS.length);
		long now = SystemClock.uptimeMillis();
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
		assertEquals("C", textOf(a, R.id.dialog));
		assertTrue(isVisible(a, R.id.dialog));
		// Group C starts at row 2, after Alice and 白雪.
		assertEquals(2, list.getSelectedItemPosition());

		// a tap on a row opens that user's page
		drag(row(list, 0).findViewById(R.id.my_swipeLayout), 100, 100);
		Intent page = nextScreen(a);
		assertEquals(UserWatcherActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("10004", page.getStringExtra("paramID"));
	}

	@Test
	public void typingFiltersByNameOrPinyin() throws Exception {
		ListView list = openList(UserFollowActivity.class, "10008", 5);
		Activity a = (Activity) list.getContext();
		// The filter matches pinyin ("bai") as well as part of a Chinese name ("大宝").
		typeText(a, R.id.filter_edit, "bai");
		assertEquals("[白雪:B]", rows(list).toString());
		typeText(a, R.id.filter_edit, "大宝");
		assertEquals("[陈大宝:C]", rows(list).toString());
		typeText(a, R.id.filter_edit, "zzz");
		assertEquals(0, list.getAdapter().getCount());
		// An empty result shows the no-friends layout; clearing the filter brings back all five
		// rows and hides it.
		assertTrue(isVisible(a, R.id.title_layout_no_friends));
		typeText(a, R.id.filter_edit, "");
		assertEquals(5, list.getAdapter().getCount());
		assertFalse(isVisible(a, R.id.title_layout_no_friends));
	}

	@Test
	public void unfollowingARowTakesItOffHereAndOnTheStandIn() throws Exception {
		ListView list = openList(UserFollowActivity.class, "10009", 2);
		assertEquals("[白雪:B, 陈大宝:C]", rows(list).toString());
		// a swipe to the left uncovers the row's buttons
		View swipe = row(list, 0).findViewById(R.id.my_swipeLayout);
		// From 10 px inside the right edge to x = 10: a leftward drag across nearly the whole row.
		drag(swipe, swipe.getWidth() - 10, 10);
		View remove = row(list, 0).findViewById(R.id.cela_remove);
		View buttons = (View) remove.getParent();
		// Fully uncovered means the buttons' parent is moved left by exactly its own width.
		assertEquals(-buttons.getWidth(), (int) buttons.getTranslationX());
		assertTrue(remove.performClick());
		idleUntil(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("[陈大宝:C]", rows(list).toString());

		// This checks through the controller that the unfollow was stored, not only taken off the
		// list.
		Answer<UserFollowB> follows = new Answer<UserFollowB>();
		ControllerFactory.getEvroVelController().toGetUserFllow("10009", "1", "0", follows);
		assertEquals(1, follows.get().getResult().size());
		assertEquals("陈大宝", follows.get().getResult().get(0).getNickname());
	}

	@Test
	public void noFollowsIsSaid() throws Exception {
		markLoggedIn(registerNewAccount("13940001401", "123456"));
		openScreen(UserFollowActivity.class);
		idleUntil(() -> "没有关注的人".equals(ShadowToast.getTextOfLatestToast()));
	}
}
