/*
 * Waits for the topic list, then checks two starts: tapping a topic opens the group screen with
 * that topic's id in a TypeForm under "param", and the top-right button opens the topic picker.
 */
package com.evrovel.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;

import com.app.ecommerce.model.form.TypeForm;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.evrovel.petapp.AppTestBase;
import cn.evrovel.petapp.R;

/** 话题: the topics from the stand-in; a topic opens its group of posts; 发话题 picks one to write under. */
@RunWith(RobolectricTestRunner.class)
public class TopicActivityTest extends AppTestBase {

	/**
	 * TopicSelectActivityTest uses this too, because its screen has the same list id.
	 */
	static ListView topics(Activity a) {
		return ((PullToRefreshListView) a.findViewById(R.id.pullToRefreshListView_topic)).getListView();
	}

	@Test
	public void aTopicOpensItsGroup() throws Exception {
		TopicActivity a = openScreen(TopicActivity.class);
		ListView list = topics(a);
		// Three topics plus one leading row, so the topics are at positions 1 to 3.
		idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3 + 1);
		// A null view is enough for performItemClick; position 3 is the topic whose id is "3".
		list.performItemClick(null, 3, 3);
		TypeForm form = (TypeForm) nextStarted(a, PetGroupActivity.class).getSerializableExtra("param");
		assertEquals("3", form.getTopicId());

		click(a, com.ecommerce.R.id.txt_top_right);
		nextStarted(a, TopicSelectActivity.class);
	}
}
