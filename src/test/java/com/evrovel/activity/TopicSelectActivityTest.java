/*
 * The picker lists the same three topics. Tapping one starts the writing screen and leaves the
 * topic's id, title and type in RuntimeData's shared settings.
 */
package com.evrovel.activity;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.model.dao.bean.UserSetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.evrovel.petapp.AppTestBase;
import cn.evrovel.petapp.R;

/** 话题 to write under: the one picked is handed to the writing screen through the settings. */
@RunWith(RobolectricTestRunner.class)
public class TopicSelectActivityTest extends AppTestBase {

	@Test
	public void thePickedTopicGoesToTheWritingScreen() throws Exception {
		TopicSelectActivity a = openScreen(TopicSelectActivity.class);
		ListView list = TopicActivityTest.topics(a);
		idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3 + 1);
		// substring(1) drops the leading row's newline; each topic then ends with a space and a
		// newline.
		assertEquals("萌宠日常 \n养宠问答 \n犬舍动态 \n", listText(list).substring(1));

		list.performItemClick(null, 2, 2);
		nextStarted(a, WriteFeedsActivity.class);
		UserSetting s = RuntimeData.getInstance().getSettingData();
		// Position 2 is 养宠问答, with topic id "2" and type "0".
		assertEquals("2 养宠问答 0", s.getTopicId() + " " + s.getTitle() + " " + s.getType());
	}
}
