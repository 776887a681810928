package com.evrovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evrovel.widget.LunboPage;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.evrovel.petapp.AppTestBase;
import cn.evrovel.petapp.R;

/**
 * 商城: the scrolling advertisements, the picks with the entries to today's selection, offline
 * events and the pet groups, the themes with their goods, from the stand-in; the messages entry.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodSelectActivityTest extends AppTestBase {

	static final String MALL = "http://shop.example/mall/";

	/** The mall once loaded: its list shows the first row, three themes and the last row. */
	static ListView mall(Activity a) throws Exception {
		// The pull list wraps a plain ListView. Positions on it count the pull list's own header
		// rows.
		ListView list = ((PullToRefreshListView) a.findViewById(R.id.pullToRefreshListView_goodSelect)).getListView();
		// Waits for exactly five rows besides headers and footers (first row, three themes, last
		// row), and for more than one laid-out child so the first row is bound before shown()
		// reads it.
		idleUntil(() -> list.getAdapter() != null && list.getChildCount() > 1
				&& list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 5);
		return list;
	}

	/** The list's row at that position, as laid out (the first row binds only once). */
	static View shown(ListView list, int position) {
		// getChildAt counts from the first visible row, so the adapter position is shifted by
		// getFirstVisiblePosition. The result is null when that row is not on screen.
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	static String web(Activity a) {
		return nextStarted(a, WebToActivity.class).getStringExtra("url");
	}

	@Test
	public void showsTheAdvertisementsPicksAndThemesAndOpensThem() throws Exception {
		Activity a = openScreen(GoodSelectActivity.class);
		ListView list = mall(a);
		// Position 1, because position 0 is the pull list's own first line.
		View top = shown(list, 1);
		LunboPage ads = (LunboPage) top.findViewById(R.id.my_view_pager);
		long t = SystemClock.uptimeMillis();
		// The advertisement pager reacts to a touch down and up at the same point, not to a click.
		// Both events sit at (20, 20) so no swipe is seen.
		ads.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
		ads.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 20, 20, 0));
		assertEquals(MALL + "ad/spring-food", web(a));
		top.findViewById(R.id.img_today_2).performClick();
		assertEquals(MALL + "pick/events", web(a));

		// Theme rows are built fresh from the adapter rather than taken from the layout, so they
		// need not be on screen.
		View theme = list.getAdapter().getView(2, null, list);
		theme.findViewById(R.id.img_item_goodselect).performClick();
		assertEquals(MALL + "theme/food", web(a));
		AdapterView<?> goods = (AdapterView<?>) theme.findViewById(R.id.hlv_shopmargin);
		assertEquals(3, goods.getAdapter().getCount());
		// Goods index 1 opens its page. Index 2 only shows a toast.
		goods.getAdapter().getView(1, null, goods).findViewById(R.id.img_lvitem_recommend).performClick();
		assertEquals(MALL + "goods/102", web(a));
		goods.getAdapter().getView(2, null, goods).findViewById(R.id.img_lvitem_recommend).performClick();
		assertTrue(ShadowToast.showedToast("敬请期待"));
		// fewer themes than a page: the last row says there are no more
		assertEquals(View.VISIBLE, list.getAdapter().getView(5, null, list).getVisibility());
	}

	@Test
	public void itsEntriesOpenTheirScreens() throws Exception {
		Activity a = openScreen(GoodSelectActivity.class);
		View top = shown(mall(a), 1);
		top.findViewById(R.id.txt_today_1).performClick();
		nextStarted(a, TodayGoodSelectActivity.class);
		top.findViewById(R.id.txt_today_2).performClick();
		Intent offline = nextStarted(a, OfflineActivity.class);
		assertEquals("线下活动", offline.getStringExtra("params"));
		top.findViewById(R.id.txt_today_3).performClick();
		nextStarted(a, PetGroupActivity.class);

		click(a, R.id.img_personmess);
		assertTrue(ShadowToast.showedToast("请登录"));
		markLoggedIn("10001");
		click(a, R.id.img_personmess);
		assertEquals(UserMessageActivity.class.getName(), nextStartedClassName(a));
	}
}
