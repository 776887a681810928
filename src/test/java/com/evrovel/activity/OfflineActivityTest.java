/*
 * Opens the offline events screen with the tcb_xxhd string as its "params" extra. The test waits
 * for the event list to load, taps one event and checks the web page started for it.
 */
package com.evrovel.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.evrovel.petapp.AppTestBase;
import cn.evrovel.petapp.R;

/**
 * 线下活动: the events from the stand-in, each opening its page.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineActivityTest extends AppTestBase {

	@Test
	public void listsTheEventsAndOpensOne() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfflineActivity.class);
		intent.putExtra("params", RuntimeEnvironment.getApplication().getString(R.string.tcb_xxhd));
		OfflineActivity a = Robolectric.buildActivity(OfflineActivity.class, intent).setup().get();
		assertEquals("线下活动", ((TextView) a.findViewById(R.id.txt_top_center)).getText().toString());
		final ListView list = ((PullToRefreshListView) a.findViewById(R.id.pullToRefreshListView_subscribe)).getListView();
		// the loading line and three events
		idleUntil(() -> list.getCount() == 4);

		// Position 0 is the pull list's loading line, so position 2 is the second event.
		Lists.tap(list, 2);
		Intent page = Lists.started(a);
		// Tapping can start other screens first, so started intents are drained until the
		// WebToActivity one; if none comes, page turns null and the test fails with a
		// NullPointerException.
		while (!page.getComponent().getClassName().equals(WebToActivity.class.getName())) {
			page = Lists.started(a);
		}
		// The event's page address travels as the "url" extra.
		assertEquals("http://api.petshop.example:8980/petshop/page/offline-2.html", page.getStringExtra("url"));
	}
}
