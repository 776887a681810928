/*
 * Tests the fans screen with UserFollowActivityTest's helpers, which log in, open the list, wait
 * for its rows and read them as name:letter. Names whose first character has no letter sort last
 * under #. The row button only answers with a placeholder toast, and without a login or with no
 * fans the screen says so by toast.
 */
package com.evrovel.activity;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.evrovel.petapp.AppTestBase;
import cn.evrovel.petapp.R;

/**
 * 粉丝: the people who follow the user, sorted and grouped by the pinyin of their names.
 */
@RunWith(RobolectricTestRunner.class)
public class UserFansActivityTest extends AppTestBase {

	@Test
	public void fansAreSortedByPinyinAndTheirButtonIsToCome() throws Exception {
		// User 10008 has three fans; openList waits until the adapter holds exactly that many.
		ListView list = UserFollowActivityTest.openList(UserFansActivity.class, "10008", 3);
		assertEquals("[白雪:B, 陈大宝:C, 9号猫舍:#]", UserFollowActivityTest.rows(list).toString());
		// row() takes the laid-out child, so position 2 must be on screen.
		TextView button = (TextView) UserFollowActivityTest.row(list, 2).findViewById(R.id.quxiao);
		assertEquals("待定", button.getText());
		button.performClick();
		assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void noFansOrNoLoginIsSaid() throws Exception {
		openScreen(UserFansActivity.class);
		assertEquals("请先登陆", ShadowToast.getTextOfLatestToast());

		markLoggedIn("10009");
		openScreen(UserFansActivity.class);
		idleUntil(() -> "没有粉丝".equals(ShadowToast.getTextOfLatestToast()));
	}
}
