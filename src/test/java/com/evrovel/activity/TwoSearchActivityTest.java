package com.evrovel.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.ecommerce.model.form.IdFrom;
import com.app.ecommerce.ui.view.PagerTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.evrovel.petapp.AppTestBase;
import cn.evrovel.petapp.R;

/**
 * 宠物搜索 (the home page's search): the categories by tab, and a search by breed.
 */
@RunWith(RobolectricTestRunner.class)
public class TwoSearchActivityTest extends AppTestBase {

	/** The category list of the page shown (the pager adds the pages in their order). */
	private static ListView categories(TwoSearchActivity a) {
		ViewPager pager = (ViewPager) a.findViewById(R.id.pager);
		// The page index is used as the child index, which holds only while the pager's children
		// stay in page order.
		return (ListView) pager.getChildAt(pager.getCurrentItem()).findViewById(android.R.id.list);
	}

	@Test
	public void theTabsListTheCategoriesOfTheirAnimal() throws Exception {
		final TwoSearchActivity a = openScreen(TwoSearchActivity.class);
		PagerTab tabs = (PagerTab) a.findViewById(R.id.tab);
		assertEquals("狗", ((TextView) tabs.getChildAt(0)).getText().toString());
		// four dog breeds: two lines of three, below the loading line
		idleUntil(() -> categories(a).getCount() == 3);

		// The tab click moves the pager, checked on the next line.
		tabs.getChildAt(1).performClick();
		assertEquals(1, ((ViewPager) a.findViewById(R.id.pager)).getCurrentItem());
		// The second animal's breeds fill one line, so its count is the loading line plus one.
		idleUntil(() -> categories(a).getAdapter() != null && categories(a).getCount() == 2);
		// The line is built straight from the adapter; its child 1 is the second breed, whose pet
		// id is "202".
		ViewGroup line = (ViewGroup) categories(a).getAdapter().getView(1, null, categories(a));
		line.getChildAt(1).performClick();
		Intent show = Lists.started(a);
		assertEquals(PetShowActivity.class.getName(), show.getComponent().getClassName());
		assertEquals("202", ((IdFrom) show.getSerializableExtra("param")).getPetId());
	}

	@Test
	public void aSearchOpensTheBreedsListAndAnEmptyOneIsRefused() {
		TwoSearchActivity a = openScreen(TwoSearchActivity.class);
		EditText input = (EditText) a.findViewById(R.id.search_autotextvew);
		// An empty box is refused with a toast and starts nothing.
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

		input.setText("金毛");
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		Intent show = Lists.started(a);
		assertEquals(PetShowActivity.class.getName(), show.getComponent().getClassName());
		assertEquals("金毛", ((IdFrom) show.getSerializableExtra("param")).getPetTypeName());
	}

	/** The prices of the first pets that the search for the breed lists. */
	private static String searched(String breed, int pets) throws Exception {
		// Each call searches from a screen of its own.
		return searched(openScreen(TwoSearchActivity.class), breed, pets);
	}

	/** The prices of the first pets that a search for the breed on that search screen lists. */
	static String searched(TwoSearchActivity a, String breed, int pets) throws Exception {
		EditText input = (EditText) a.findViewById(R.id.search_autotextvew);
		input.setText(breed);
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// The started intent is only recorded, so the breeds list is built from it here.
		PetShowActivity show = Robolectric.buildActivity(PetShowActivity.class, Lists.started(a)).setup().get();
		ListView list = PetShowActivityTest.ptr(show).getListView();
		idleUntil(() -> list.getCount() > pets);
		StringBuilder prices = new StringBuilder();
		for (int i = 1; i <= pets; i++) {
			prices.append(PetShowActivityTest.price(list, i)).append(' ');
		}
		// Trimming drops the space after the last price.
		return prices.toString().trim();
	}

	@Test
	public void aSearchListsTheDogsOnSaleOfTheBreed() throws Exception {
		// the seeded dogs on sale, not the sold 9107 拉布拉多 and 9101 金毛
		assertEquals("1500 2800 3600", searched("拉布拉多", 3));
		// The prices come in list order, not sorted.
		assertEquals("3500 4500 5200 3000 2800", searched("金毛", 5));
	}
}
