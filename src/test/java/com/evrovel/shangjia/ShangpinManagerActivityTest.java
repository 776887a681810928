package com.evrovel.shangjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.ecommerce.model.form.PetIdForm;
import com.evrovel.activity.PetDetialActivity;
import com.evrovel.activity.PetDetialActivityTest;
import com.evrovel.activity.ShoppingPublishActivity;
import com.evrovel.shoppingpublish.FormTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import cn.evrovel.petapp.R;

/** 商品管理 of the seller 10002: the pets on sale and those in the warehouse, from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShangpinManagerActivityTest extends FormTestBase {

	/** The rows shown (the list's loading lines left out), laid out. */
	private static List<View> rows(ShangpinManagerActivity a) {
		ListView list = (ListView) a.findViewById(android.R.id.list);
		// The list is measured tall enough that every row gets a view, because a ListView only
		// creates rows within its height.
		list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
		list.layout(0, 0, 1080, 20000);
		List<View> out = new ArrayList<View>();
		for (int i = 0; i < list.getChildCount(); i++) {
			// Only item rows have order_right_line3, so the loading lines are left out.
			if (list.getChildAt(i).findViewById(R.id.order_right_line3) != null) {
				out.add(list.getChildAt(i));
			}
		}
		return out;
	}

	private static View row(ShangpinManagerActivity a, String price) {
		for (View v : rows(a)) {
			// Rows are matched on the price as the row formats it.
			if (a.getString(R.string.order_details_spsj, price).equals(text(v, R.id.order_right_line3))) {
				return v;
			}
		}
		return null;
	}

	/** The warehouse's row at that price, once the warehouse shows it. */
	private static View warehouseRow(ShangpinManagerActivity a, String price) throws Exception {
		// The warehouse tab replaces the rows when its list arrives.
		click(a, R.id.shangpin_guanli_rl_cangku);
		idleUntil(() -> row(a, price) != null);
		return row(a, price);
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	private static ShangpinManagerActivity open() throws Exception {
		markLoggedIn("10002");
		final ShangpinManagerActivity a = openScreen(ShangpinManagerActivity.class);
		idleUntil(() -> !rows(a).isEmpty());
		return a;
	}

	@Test
	public void theSellersPetsByStateOpenTheirDetailInSellerMode() throws Exception {
		final ShangpinManagerActivity a = open();
		// on sale: 9001 金毛寻回犬 at 3000
		View golden = row(a, "3000");
		assertEquals("金毛寻回犬", text(golden, R.id.order_right_line1));
		assertEquals("下架", text(golden, R.id.spgl_xiajia));
		ListView list = (ListView) a.findViewById(android.R.id.list);
		list.performItemClick(golden, list.getPositionForView(golden), 0);
		Intent detail = PetDetialActivityTest.nextScreen(a);
		assertEquals(PetDetialActivity.class.getName(), detail.getComponent().getClassName());
		// The merchant extra opens the detail in seller mode.
		assertTrue(detail.getBooleanExtra("merchant", false));
		assertEquals("9001", ((PetIdForm) detail.getSerializableExtra("param")).getPetId());

		// the warehouse: 9007 萨摩耶 at 3580, taken down
		click(a, R.id.shangpin_guanli_rl_cangku);
		// The wait is for both conditions, so the list has fully switched from the pets on sale to
		// the warehouse.
		idleUntil(() -> row(a, "3000") == null && row(a, "3580") != null);
		assertEquals("已下架", text(row(a, "3580"), R.id.order_right_line1_status));
	}

	@Test
	public void aWarehousePetIsPutUpFromTheList() throws Exception {
		final ShangpinManagerActivity a = open();
		// 9007 萨摩耶 at 3580, taken down: 上架 moves it to the pets on sale
		warehouseRow(a, "3580").findViewById(R.id.spgl_xiajia).performClick();
		idleUntil(() -> row(a, "3580") == null);
		click(a, R.id.shangpin_guanli_rl_chushou);
		idleUntil(() -> row(a, "3580") != null);
		// On sale, the second button reads 分享.
		assertEquals("分享", text(row(a, "3580"), R.id.spgl_shanchu));
		// and 下架 takes it back
		row(a, "3580").findViewById(R.id.spgl_xiajia).performClick();
		idleUntil(() -> row(a, "3580") == null);
	}

	@Test
	public void theSoldPetsAreNotOnSaleAndShowTheirFields() throws Exception {
		final ShangpinManagerActivity a = open();
		ListView list = (ListView) a.findViewById(android.R.id.list);
		// the sold pets (9101-9108 at 3000.00) are in the warehouse, not on sale
		assertNull(row(a, "3000.00"));
		// No field of any row may print "null".
		assertFalse(listText(list).contains("null"));
		assertEquals("已付全额", text(warehouseRow(a, "3000.00"), R.id.order_right_line1_status));
		assertFalse(listText(list).contains("null"));
	}

	@Test
	public void aCorgiIsEditedAmongTheDogBreedsAndStaysACorgi() throws Exception {
		final ShangpinManagerActivity a = open();
		// 9003 柯基 at 4200, taken down: 编辑商品 opens the publishing form
		warehouseRow(a, "4200").findViewById(R.id.spgl_bianyi).performClick();
		ActivityController<ShoppingPublishActivity> form = Robolectric.buildActivity(ShoppingPublishActivity.class,
				nextStarted(a, ShoppingPublishActivity.class)).setup();
		ShoppingPublishActivity f = form.get();
		// The form is filled after it opens, so the test waits for the price before changing
		// anything.
		idleUntil(() -> "4200".equals(textOf(f, R.id.edt_publish_price)));
		// the breeds offered are the dogs': 金毛寻回犬, 拉布拉多, 泰迪, 柯基
		idleUntil(() -> {
			click(f, R.id.rel_publish_category);
			return choicesShown();
		});
		// Item 3 of the dog breeds is 柯基.
		pickInPopup(new int[] { R.id.id_danji }, 3);
		assertEquals("柯基", textOf(f, R.id.txt_publish_category));
		pickFirstAddress(form);
		click(f, com.ecommerce.R.id.txt_top_right);
		idleUntil(f::isFinishing);
		// saved, it is on sale (beside 9004 at 4500) as 柯基; 下架 takes it back to the warehouse
		click(a, R.id.shangpin_guanli_rl_chushou);
		// Waiting for both rows shows that the on-sale list has reloaded.
		idleUntil(() -> row(a, "4500") != null && row(a, "4200") != null);
		assertEquals("柯基", text(row(a, "4200"), R.id.order_right_line1));
		row(a, "4200").findViewById(R.id.spgl_xiajia).performClick();
		idleUntil(() -> row(a, "4200") == null);
	}
}
