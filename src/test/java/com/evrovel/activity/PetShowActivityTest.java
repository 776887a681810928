/*
 * Tests the pet list screen, opened with an IdFrom under "param" either for an activity (its id
 * and text) or for a searched breed name. Position 0 is the loading line. In an activity's list,
 * position 1 is the activity's line, so pets start at 2; filtered and breed lists start their pets
 * at 1. The tests load pages of five by pulling, open a pet's detail, sort by price from a popup,
 * and filter by price range, sex and city.
 */
package com.evrovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.ecommerce.model.form.IdFrom;
import com.app.ecommerce.model.form.PetIdForm;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import cn.evrovel.petapp.AppTestBase;
import cn.evrovel.petapp.R;

/**
 * 宠物列表: the pets of an activity or category, five a page, sorted by price, filtered, and each
 * opening its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class PetShowActivityTest extends AppTestBase {

	/** Opens the list as the home page's categories do: the activity's id, picture and text. */
	static PetShowActivity openActivity(String activityId, String text) {
		IdFrom form = new IdFrom();
		form.setThemId(activityId);
		form.setThemDetialdec(text);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PetShowActivity.class);
		intent.putExtra("param", form);
		// setup() runs the screen up to resume, which starts the first load.
		return Robolectric.buildActivity(PetShowActivity.class, intent).setup().get();
	}

	/** Opens the list as a search does: the breed's name only. */
	private static PetShowActivity openBreed(String name) {
		IdFrom form = new IdFrom();
		form.setPetTypeName(name);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PetShowActivity.class);
		intent.putExtra("param", form);
		// Only the breed name is set, so the list has no activity line.
		return Robolectric.buildActivity(PetShowActivity.class, intent).setup().get();
	}

	static PullToRefreshListView ptr(PetShowActivity a) {
		return (PullToRefreshListView) a.findViewById(R.id.pullToRefreshListView_showlist);
	}

	static String price(ListView list, int position) {
		return ((TextView) Lists.line(list, position).findViewById(R.id.txt_dog_sale_price)).getText().toString();
	}

	private static View popup() {
		// Both the sort menu and the filter are popups, so their buttons are looked up in the
		// newest popup's content view.
		PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		return p.getContentView();
	}

	@Test
	public void anActivityListsItsPetsByPagesAndOpensThem() throws Exception {
		final PetShowActivity a = openActivity("11", "大型犬专场");
		final ListView list = ptr(a).getListView();
		// the loading line, the activity's line, five pets
		idleUntil(() -> list.getCount() == 7);
		assertEquals("大型犬专场", ((TextView) Lists.line(list, 1).findViewById(R.id.txt_showlist_detial)).getText().toString());
		assertEquals("3500", price(list, 2));

		// (the other tests' published pets come after the seeded ones)
		Lists.pull(ptr(a), false);
		idleUntil(() -> list.getCount() > 7);
		// The next page is appended after the first five pets, so position 7 is its first pet.
		assertEquals("3600", price(list, 7));

		// Position 3 is the second pet.
		Lists.tap(list, 3);
		Intent detail = Lists.started(a);
		// Other intents can be started before the detail, so started intents are taken off until
		// the pet detail's own.
		while (!detail.getComponent().getClassName().equals(PetDetialActivity.class.getName())) {
			detail = Lists.started(a);
		}
		assertEquals("6", ((PetIdForm) detail.getSerializableExtra("param")).getPetId());
	}

	@Test
	public void sortingByPriceAndFilteringChangeTheList() throws Exception {
		final PetShowActivity a = openActivity("11", "大型犬专场");
		final ListView list = ptr(a).getListView();
		idleUntil(() -> list.getCount() == 7);

		a.findViewById(R.id.rel_click_price).performClick();
		popup().findViewById(R.id.rel_hingtolow).performClick();
		// The list reloads asynchronously after a sort, so the test waits until the first four
		// pets' prices are in descending order.
		idleUntil(() -> Double.parseDouble(price(list, 2)) >= Double.parseDouble(price(list, 3))
				&& Double.parseDouble(price(list, 3)) >= Double.parseDouble(price(list, 4))
				&& Double.parseDouble(price(list, 4)) >= Double.parseDouble(price(list, 5)));
		assertEquals("价格从高到低", ((TextView) a.findViewById(R.id.txt_price_show)).getText().toString());

		a.findViewById(R.id.rel_click_shaixuan).performClick();
		View filter = popup();
		((EditText) filter.findViewById(R.id.edit_min_price)).setText("3000");
		((EditText) filter.findViewById(R.id.edit_max_price)).setText("5000");
		// The filter takes a price range of 3000 to 5000 and female only.
		filter.findViewById(R.id.btn_select_sex_woman).performClick();
		// the cities, two a line, from the stand-in: 北京 first
		final ViewGroup cities = (ViewGroup) filter.findViewById(R.id.city_parentview);
		// The cities are loaded into the popup after it opens, so the test waits for the first
		// line of buttons.
		idleUntil(() -> cities.getChildCount() > 0);
		Button beijing = (Button) ((ViewGroup) cities.getChildAt(0)).getChildAt(0);
		assertEquals("北京", beijing.getText().toString());
		beijing.performClick();
		filter.findViewById(R.id.btn_submit_screen).performClick();
		// filtered lists have no activity line: the loading line and the one female in 北京 at 3000..5000
		idleUntil(() -> list.getCount() == 2);
		// The one match, at position 1, is priced 4500.
		assertEquals("4500", price(list, 1));
	}

	@Test
	public void aSearchedBreedListsItsPetsAndSortsThemByPrice() throws Exception {
		PetShowActivity a = openBreed("布偶");
		final ListView list = ptr(a).getListView();
		idleUntil(() -> list.getCount() >= 2);
		// A breed list has no activity line, so its first pet is at position 1.
		assertEquals("6000", price(list, 1));
		// The seller's name is shown with a trailing "·".
		assertEquals("汪星人犬舍·", ((TextView) Lists.line(list, 1).findViewById(R.id.seller_name)).getText().toString());

		PetShowActivity golden = openBreed("金毛");
		final ListView dogs = ptr(golden).getListView();
		// More than five rows means the loading line and at least five golden retrievers, so there
		// are enough rows for the four-row sort check.
		idleUntil(() -> dogs.getCount() > 5);
		golden.findViewById(R.id.rel_click_price).performClick();
		popup().findViewById(R.id.rel_hingtolow).performClick();
		idleUntil(() -> Double.parseDouble(price(dogs, 1)) >= Double.parseDouble(price(dogs, 2))
				&& Double.parseDouble(price(dogs, 2)) >= Double.parseDouble(price(dogs, 3))
				&& Double.parseDouble(price(dogs, 3)) >= Double.parseDouble(price(dogs, 4)));
		// Every pet row, from position 1 on, names 金毛, so the search returns only that breed.
		for (int i = 1; i < dogs.getCount(); i++) {
			assertTrue(((TextView) Lists.line(dogs, i).findViewById(R.id.txt_dog_name)).getText().toString().contains("金毛"));
		}
	}
}
