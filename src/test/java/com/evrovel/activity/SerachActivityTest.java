/*
 * Drives the cat page's search screen in two tests. The first reads the hot-word tag box, taps its
 * first tag to fill the input, then types text to bring up the hint list. The second submits a
 * search from the keyboard, presses back, and reads what SPManager stored under "historySerachs".
 */
package com.evrovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.ecommerce.ui.view.TagListView;
import com.app.ecommerce.util.SPManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.evrovel.petapp.AppTestBase;
import cn.evrovel.petapp.R;

/**
 * 搜索 (the cat page's search): hot words from the stand-in, hints while typing, and the searches
 * kept when leaving.
 */
@RunWith(RobolectricTestRunner.class)
public class SerachActivityTest extends AppTestBase {

	@Test
	public void hotWordsFillTheBoxAndTypingShowsHints() throws Exception {
		final SerachActivity a = openScreen(SerachActivity.class);
		final TagListView tags = (TagListView) a.findViewById(R.id.mTagListView);
		// the most searched first
		idleUntil(() -> tags.getChildCount() == 4);
		TextView first = (TextView) tags.getChildAt(0);
		assertEquals("金毛", first.getText().toString());
		first.performClick();
		EditText input = (EditText) a.findViewById(R.id.search_et_input);
		assertEquals("金毛", input.getText().toString());

		// Only the text is set, with no key press, so the hint list must react to the text change
		// alone.
		input.setText("约克夏1");
		ListView tips = (ListView) a.findViewById(R.id.search_lv_tips);
		assertEquals(View.VISIBLE, tips.getVisibility());
		// at most four hints containing the text
		assertEquals(4, tips.getAdapter().getCount());
		// The first hint is built with getView and a null convertView, so its text is read from a
		// fresh row rather than a laid-out child.
		assertEquals("约克夏1", ((TextView) tips.getAdapter().getView(0, null, tips)
				.findViewById(R.id.txt_item_history)).getText().toString());
	}

	@Test
	public void theSearchesAreKeptWhenLeaving() {
		SerachActivity a = openScreen(SerachActivity.class);
		EditText input = (EditText) a.findViewById(R.id.search_et_input);
		input.setText("泰迪");
		// The keyboard's search action is what records the term; back is pressed afterwards so the
		// history is read once the screen is finishing.
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		a.findViewById(R.id.search_btn_back).performClick();
		assertTrue(a.isFinishing());
		// The history is stored as a list written out as text, so one search gives "[泰迪]".
		assertEquals("[泰迪]", SPManager.getInstance(a).getString("historySerachs"));
	}
}
