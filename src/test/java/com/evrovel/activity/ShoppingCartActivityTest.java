/*
 * Checks the shopping cart of buyer 10003, whose lines the server groups by seller inside an outer
 * list. The lines helper lays out the outer list at a fixed size, so the rows and their nested
 * order lists have child views, and line finds a line view by its name. The tests read the grouped
 * rows, swipe a line open to delete it, check lines to pay for them and build the next screen from
 * the started intent, and pull down an empty cart for a new account. One total depends on whether
 * the delete test has already removed the breeding line.
 */
package com.evrovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.ecommerce.model.protocol.bean.OrderListBitem;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.evrovel.petapp.AppTestBase;
import cn.evrovel.petapp.R;

/**
 * 购物车 of the buyer 10003, whose cart the stand-in seeds with three of the seller 10002's pets:
 * 9009 on sale (line 3), 9010 for breeding (line 2) and 9008 already ordered (line 1).
 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCartActivityTest extends AppTestBase {

	private static ShoppingCartActivity open() throws Exception {
		markLoggedIn("10003");
		final ShoppingCartActivity a = openScreen(ShoppingCartActivity.class);
		// The cart counts as loaded once its bottom bar, tcqd_bottom, is visible.
		idleUntil(() -> isVisible(a, R.id.tcqd_bottom));
		return a;
	}

	/** The cart's line views (inside each seller's row), laid out as shown. */
	private static List<View> lines(ShoppingCartActivity a) {
		// Measures and lays out the list at 1080px wide and up to 4000px tall; a ListView has no
		// child views until it is laid out.
		ListView outer = (ListView) a.findViewById(android.R.id.list);
		outer.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
		outer.layout(0, 0, 1080, 4000);
		List<View> out = new ArrayList<View>();
		for (int i = 0; i < outer.getChildCount(); i++) {
			ListView orders = (ListView) outer.getChildAt(i).findViewById(R.id.qingdan_merchant_order);
			// A row without the nested order list gives null and is skipped.
			for (int j = 0; orders != null && j < orders.getChildCount(); j++) {
				out.add(orders.getChildAt(j));
			}
		}
		return out;
	}

	private static View line(ShoppingCartActivity a, String name) {
		for (View v : lines(a)) {
			// The name must match exactly, so "[配种]边境牧羊犬" and "边境牧羊犬" are different lines; null
			// comes back when neither matches.
			if (name.equals(((TextView) v.findViewById(R.id.order_right_line1)).getText().toString())) {
				return v;
			}
		}
		return null;
	}

	@Test
	public void theLinesComeGroupedBySeller() throws Exception {
		ShoppingCartActivity a = open();
		ListView outer = (ListView) a.findViewById(android.R.id.list);
		// Called only to lay out the list so that getChildAt below finds rows.
		lines(a);
		View seller = outer.getChildAt(1);
		assertEquals("汪星人犬舍", ((TextView) seller.findViewById(R.id.qingdan_merchant_name)).getText().toString());
		View sale = line(a, "边境牧羊犬");
		assertEquals("售价:￥5000", ((TextView) sale.findViewById(R.id.order_right_line4)).getText().toString());
		assertEquals("性别:公", ((TextView) sale.findViewById(R.id.order_right_line2)).getText().toString());
		assertTrue(line(a, "萨摩耶") != null);
	}

	@Test
	public void theSwipeMenuDeletesALine() throws Exception {
		final ShoppingCartActivity a = open();
		View row = line(a, "[配种]边境牧羊犬");
		View delete = row.findViewById(R.id.orders_item_delete);
		// swiped to the left, the row shows its 删除
		long t = SystemClock.uptimeMillis();
		// The drag moves from x 900 to 500, 400px left, in 50ms steps, while y changes by only
		// 2px, so it reads as a sideways swipe.
		row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 900, 50, 0));
		row.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 700, 52, 0));
		row.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 500, 52, 0));
		row.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 500, 52, 0));
		assertTrue(delete.getWidth() > 0);
		// When open, the delete button sits moved left by its full width: -200 for a 200px button.
		assertEquals(-delete.getWidth(), (int) delete.getTranslationX());
		delete.performClick();
		idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && line(a, "[配种]边境牧羊犬") == null);
		// Deleting the breeding line leaves the sale line of the same breed.
		assertTrue(line(a, "边境牧羊犬") != null);
	}

	@Test
	public void selectedLinesAreSettledWithTheirTotal() throws Exception {
		ShoppingCartActivity a = open();
		click(a, R.id.btn_click_pay);
		// Paying with nothing checked is refused with a toast.
		assertEquals("请先选择您要结算的商品", ShadowToast.getTextOfLatestToast());

		line(a, "边境牧羊犬").findViewById(R.id.orders_item_check).performClick();
		// Checking only the 5000 sale line gives a total of 5000.00.
		assertEquals("5000.00", textOf(a, R.id.txt_total_price));
		click(a, R.id.btn_click_pay);
		Intent settle = PetDetialActivityTest.nextScreen(a);
		assertEquals(OrderDetialActivity.class.getName(), settle.getComponent().getClassName());
		assertEquals("清单购买", settle.getStringExtra("购买类型"));
		// ids holds the checked line's id, 3, sent with the 清单购买 type.
		assertEquals("[3]", settle.getStringArrayListExtra("ids").toString());
		// the settle screen shows the line's pet
		final OrderDetialActivity order = Robolectric.buildActivity(OrderDetialActivity.class, settle).setup().get();
		idleUntil(() -> isVisible(order, R.id.rl_bottom_data));
		OrderListBitem shop = (OrderListBitem) ((ListView) order.findViewById(R.id.mylist_order_list)).getAdapter().getItem(0);
		assertEquals("边境牧羊犬", shop.getOrders().get(0).getCategoryName());

		// 全选 adds the other lines (the breeding one unless another test deleted it)
		String all = line(a, "[配种]边境牧羊犬") == null ? "8300.00" : "10300.00";
		click(a, R.id.img_check_all);
		assertEquals(all, textOf(a, R.id.txt_total_price));
	}

	@Test
	public void anEmptyCartIsReloadedByAPull() throws Exception {
		// A newly registered account has an empty cart, which the screen reports with 暂无数据.
		markLoggedIn(registerNewAccount("13951000001", "abc123"));
		ShoppingCartActivity a = openScreen(ShoppingCartActivity.class);
		idleUntil(() -> ShadowToast.showedToast("暂无数据"));
		final PullToRefreshListView cart = (PullToRefreshListView) a.findViewById(R.id.pullToRefreshListView_shopping_cart);
		// A pull down on the empty cart must still end its refresh.
		Lists.pull(cart, true);
		idleUntil(() -> !cart.isRefreshing());
	}
}
