package com.evrovel.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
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
		return Robolectric.buildActivity(PetShowActivity.class, intent).setup().get();
	}

	private static PullToRefreshListView ptr(PetShowActivity a) {
		return (PullToRefreshListView) a.findViewById(R.id.pullToRefreshListView_showlist);
	}

	private static String price(ListView list, int position) {
		return ((TextView) Lists.line(list, position).findViewById(R.id.txt_dog_sale_price)).getText().toString();
	}

	private static View popup() {
		PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		return p.getContentView();
	}

	@Test
	public void anActivityListsItsPetsByPagesAndOpensThem() throws Exception {
		final PetShowActivity a = openActivity("11", "大型犬专场");
		final ListView list = ptr(a).getListView();
		// the loading lines, the activity's line, five pets
		idleUntil(() -> list.getCount() == 8);
		assertEquals("大型犬专场", ((TextView) Lists.line(list, 1).findViewById(R.id.txt_showlist_detial)).getText().toString());
		assertEquals("3000", price(list, 2));

		Lists.pull(ptr(a), false);
		idleUntil(() -> list.getCount() == 9);
		assertEquals("2200", price(list, 7));

		Lists.tap(list, 3);
		Intent detail = Lists.started(a);
		while (!detail.getComponent().getClassName().equals(PetDetialActivity.class.getName())) {
			detail = Lists.started(a);
		}
		assertEquals("1002", ((PetIdForm) detail.getSerializableExtra("param")).getPetId());
	}

	@Test
	public void sortingByPriceAndFilteringChangeTheList() throws Exception {
		final PetShowActivity a = openActivity("11", "大型犬专场");
		final ListView list = ptr(a).getListView();
		idleUntil(() -> list.getCount() == 8);

		a.findViewById(R.id.rel_click_price).performClick();
		popup().findViewById(R.id.rel_hingtolow).performClick();
		idleUntil(() -> "5200".equals(price(list, 2)));
		assertEquals("4500", price(list, 3));
		assertEquals("价格从高到低", ((TextView) a.findViewById(R.id.txt_price_show)).getText().toString());

		a.findViewById(R.id.rel_click_shaixuan).performClick();
		View filter = popup();
		((EditText) filter.findViewById(R.id.edit_min_price)).setText("3000");
		((EditText) filter.findViewById(R.id.edit_max_price)).setText("5000");
		filter.findViewById(R.id.btn_select_sex_woman).performClick();
		filter.findViewById(R.id.btn_submit_screen).performClick();
		// filtered lists have no activity line: the loading lines and 4500 (母, 3000..5000) and 3600
		idleUntil(() -> list.getCount() == 4);
		assertEquals("4500", price(list, 1));
		assertEquals("3600", price(list, 2));
	}

	@Test
	public void aSearchedBreedListsItsPets() throws Exception {
		IdFrom form = new IdFrom();
		form.setPetTypeName("布偶");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PetShowActivity.class);
		intent.putExtra("param", form);
		PetShowActivity a = Robolectric.buildActivity(PetShowActivity.class, intent).setup().get();
		final ListView list = ptr(a).getListView();
		idleUntil(() -> list.getCount() == 3);
		assertEquals("6000", price(list, 1));
		assertEquals("汪星人犬舍·", ((TextView) Lists.line(list, 1).findViewById(R.id.seller_name)).getText().toString());
	}
}
