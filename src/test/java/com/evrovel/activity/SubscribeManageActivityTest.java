/*
 * Subscribes user "10003" to tag "3" through the controller and opens 我的订阅 until the tag's article
 * shows, then stops that screen. The tag is cancelled on the management screen, and the same
 * controller is restarted to check that its list empties. The stop and restart model leaving 我的订阅
 * and coming back to it.
 */
package com.evrovel.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;

import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.model.protocol.bean.BaseModeB;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.evrovel.petapp.AppTestBase;
import cn.evrovel.petapp.R;

/**
 * 订阅管理: the subscribed tags, each cancelled with its button; 我的订阅 follows on its return.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscribeManageActivityTest extends AppTestBase {

	/**
	 * The pull-to-refresh view wraps the real ListView, and its rows are read from that.
	 */
	private static ListView rows(Activity a, int id) {
		return ((PullToRefreshListView) a.findViewById(id)).getListView();
	}

	@Test
	public void aCancelledTagLeavesBothLists() throws Exception {
		markLoggedIn("10003");
		Answer<BaseModeB> subscribed = new Answer<BaseModeB>();
		ControllerFactory.getEvroVelController().toDingYue(subscribed, "3", "10003");
		assertEquals("0", subscribed.get().getErrorCode());
		ActivityController<UserSubscribeActivity> mine = Robolectric.buildActivity(UserSubscribeActivity.class).setup();
		final ListView articles = rows(mine.get(), R.id.pullToRefreshListView_subscribe);
		idleUntil(() -> listText(articles).contains("三步教会狗狗握手"));

		// 我的订阅 is paused and stopped, not finished, so its list can be checked again after the
		// restart.
		mine.pause().stop();
		Activity a = openScreen(SubscribeManageActivity.class);
		final ListView tags = rows(a, R.id.pullToRefreshListView_subscribe_manger);
		idleUntil(() -> tags.getAdapter() != null);
		assertEquals("\n取消订阅 宠物训练 定点排便、随行和不乱叫 \n", listText(tags));
		// The tag's row is at adapter position 1, not 0, and is built with getView to reach its
		// cancel button.
		tags.getAdapter().getView(1, null, tags).findViewById(R.id.btn_manger_cancle).performClick();
		idleUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
		// Only the leading newline remains, so no tag is left.
		idleUntil(() -> "\n".equals(listText(tags)));

		mine.restart().start().resume();
		idleUntil(() -> "\n".equals(listText(articles)));
	}
}
