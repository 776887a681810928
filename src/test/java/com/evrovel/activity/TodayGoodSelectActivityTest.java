/*
 * Opens the auction list and checks its row count, the first lot's starting price, and the intents
 * that two lots start. Lists.line reads a row by its list position, and Lists.started reads the
 * intent last started from the screen.
 */
package com.evrovel.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.evrovel.petapp.AppTestBase;
import cn.evrovel.petapp.R;

/**
 * 淘宠义拍: the code's own eight lots, each opening its auction.
 */
@RunWith(RobolectricTestRunner.class)
public class TodayGoodSelectActivityTest extends AppTestBase {

	@Test
	public void listsTheLotsAndOpensTheirAuctions() {
		TodayGoodSelectActivity a = openScreen(TodayGoodSelectActivity.class);
		ListView list = ((PullToRefreshListView) a.findViewById(R.id.pullToRefreshListView_goodSelect_today)).getListView();
		// the loading line, the banner and eight lots
		assertEquals(10, list.getCount());
		assertEquals("淘宠义拍", ((TextView) a.findViewById(R.id.txt_top_center)).getText().toString());
		// Position 2 is the first lot, after the loading line and the banner.
		TextView price = (TextView) Lists.line(list, 2).findViewById(R.id.paipin_tv_qipaijia);
		assertEquals("起拍价:¥100", price.getText().toString());

		Lists.line(list, 2).performClick();
		Intent running = Lists.started(a);
		assertEquals(YiPaiDetailsActivity.class.getName(), running.getComponent().getClassName());
		// The "模拟数据" extra differs by lot: "0" for the lot at position 2, "1" for the one at
		// position 6.
		assertEquals("0", running.getStringExtra("模拟数据"));
		Lists.line(list, 6).performClick();
		assertEquals("1", Lists.started(a).getStringExtra("模拟数据"));
	}
}
