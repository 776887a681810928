/*
 * Opens CatActivity and waits for its advertisement and category lists to fill. It then follows a
 * category tap to PetShowActivity and the search box to TwoSearchActivity. Lists.started hands
 * back the next started intent, and the loop skips starts from other screens until PetShowActivity
 * appears.
 */
package com.evrovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.ecommerce.model.form.IdFrom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.evrovel.petapp.AppTestBase;
import cn.evrovel.petapp.R;

/**
 * 猫首页: the cat advertisements and categories from the stand-in; a category opens its pets, the
 * search box the search, whose word lists its pets.
 */
@RunWith(RobolectricTestRunner.class)
public class CatActivityTest extends AppTestBase {

	@Test
	public void showsTheAdvertisementsAndCategoriesAndOpensThem() throws Exception {
		final CatActivity a = openScreen(CatActivity.class);
		final AdapterView<?> ads = (AdapterView<?>) a.findViewById(R.id.cat_ad_list);
		final ListView categories = (ListView) a.findViewById(R.id.cat_category_list);
		// Both lists load asynchronously, so the test idles until the advertisements have an
		// adapter and exactly one category is listed.
		idleUntil(() -> ads.getAdapter() != null && categories.getCount() == 1);
		assertEquals(3, ads.getAdapter().getCount());
		assertEquals("猫咪专场", ((TextView) Lists.line(categories, 0).findViewById(R.id.txt_cat_category)).getText().toString());

		Lists.tap(categories, 0);
		Intent show = Lists.started(a);
		while (!show.getComponent().getClassName().equals(PetShowActivity.class.getName())) {
			show = Lists.started(a);
		}
		// The category's theme id, 21, travels as a serialized IdFrom under param.
		assertEquals("21", ((IdFrom) show.getSerializableExtra("param")).getThemId());

		// back leaves the page
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// A back key dispatched to the screen finishes it.
		assertTrue(a.isFinishing());
	}

	@Test
	public void theSearchBoxFindsTheTypedBreedsPets() throws Exception {
		CatActivity a = openScreen(CatActivity.class);
		Lists.touch(a.findViewById(R.id.dog_home_search));
		TwoSearchActivity search = Robolectric.buildActivity(TwoSearchActivity.class, nextStarted(a, TwoSearchActivity.class)).setup().get();
		// The shared search helper types 布偶 and returns the listed text, which must contain 6000.
		assertTrue(TwoSearchActivityTest.searched(search, "布偶", 1).contains("6000"));
	}
}
