/*
 * Drives the order list, its detail, the price form and the payment plugin under Robolectric, on
 * orders 9301-9309. Every screen is built by hand from the intent the previous one started, and
 * results go back through receiveResult. The login set by markLoggedIn decides whose orders load,
 * so it is always set before a screen is built. Changes made in one step, such as a new price or a
 * deletion, must show up in screens opened later in the same test. The last test calls the
 * controller directly, and each Answer is read once its reply has arrived.
 */
package com.evrovel.shangjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import com.app.ecommerce.controller.impl.EvroVelControllerImpl;
import com.app.ecommerce.model.bean.OrderSeller;
import com.app.ecommerce.model.protocol.bean.BaseModeB;
import com.app.ecommerce.ui.view.HorizontalListView;
import com.evrovel.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.evrovel.petapp.AppTestBase;
import cn.evrovel.petapp.R;

/**
 * 订单管理: the buyer's orders (10001, user mode as the user centre opens it) and the seller's
 * (10002, seller mode as the partner centre opens it), on the seeded orders 9301-9309.
 */
@RunWith(RobolectricTestRunner.class)
public class ShangjiaOrderActivityTest extends AppTestBase {

	/** The order list as its opener starts it, loaded. */
	private static Activity orders(boolean user) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShangjiaOrderActivity.class);
		// True opens the buyer's listing and false the seller's; the tests pair true with 10001
		// and false with 10002.
		intent.putExtra("用户", user);
		Activity a = Robolectric.buildActivity(ShangjiaOrderActivity.class, intent).setup().get();
		// Loading ends with either the list or the empty-state view visible, so the wait returns
		// for an account with orders and for one without.
		idleUntil(() -> isVisible(a, R.id.dingdan_pullto_listview) || isVisible(a, R.id.order_wushuju));
		return a;
	}

	private static ListView list(Activity a) {
		// The pull-to-refresh widget holds an inner ListView; adapters and item clicks live on
		// that inner list.
		return a.<com.handmark.pulltorefresh.library.PullToRefreshListView>findViewById(R.id.dingdan_pullto_listview)
				.getListView();
	}

	/** The orders the list shows (its own adapter, inside the pull-to-refresh list's header and footer). */
	private static ListAdapter shown(Activity a) {
		ListAdapter adapter = list(a).getAdapter();
		// Once header or footer views are added, the ListView wraps its adapter. Unwrapping gives
		// back the adapter whose positions count only orders, so getItem(0) is the first order and
		// not the header.
		return adapter instanceof WrapperListAdapter ? ((WrapperListAdapter) adapter).getWrappedAdapter() : adapter;
	}

	/** The order's place among the orders shown, or -1. */
	private static int rowOf(Activity a, String orderId) {
		// The adapter is fetched again on every pass, so a search made while a tab reloads sees
		// the current data. Each item is cast to OrderSeller.
		for (int i = 0; i < shown(a).getCount(); i++) {
			if (orderId.equals(((OrderSeller) shown(a).getItem(i)).getOrderId())) {
				return i;
			}
		}
		// Returning -1 lets callers test presence with >= 0 and absence with < 0 inside idleUntil.
		return -1;
	}

	/** The order's line as the list draws it. */
	private static View row(Activity a, String orderId) {
		// The row is built from the adapter with no recycled view, so it works whether or not the
		// row is laid out on screen.
		return shown(a).getView(rowOf(a, orderId), null, list(a));
	}

	/** Taps the status tab of that position. */
	private static void tapTab(Activity a, int position) {
		HorizontalListView tabs = a.findViewById(R.id.dingdan_titles_horiz);
		// The child index is taken as the tab position, which relies on every tab being laid out
		// starting from the first.
		View tab = tabs.getChildAt(position);
		// The tap goes to the child's centre in the parent's coordinates. For example, a tab at
		// left 200 and width 100 is hit at x = 250.
		float x = tab.getLeft() + tab.getWidth() / 2f;
		float y = tab.getTop() + tab.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		// A down and an up at the same point, 50 ms apart, form a tap that goes through the
		// horizontal list's own touch handling rather than a direct click on the child.
		tabs.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		tabs.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** Opens the order's detail from the list, loaded. */
	private static Activity detail(Activity list, String orderId) throws Exception {
		return detailScreen(list, orderId).get();
	}

	private static ActivityController<OrderDetilsActivity> detailScreen(Activity list, String orderId) throws Exception {
		ListView l = list(list);
		// The adapter row is shifted by one for the ListView position; for example, an order at
		// adapter row 0 is clicked at position 1.
		l.performItemClick(l, rowOf(list, orderId) + 1, 0); // after the list's header line
		// Robolectric records started activities without launching them, so the detail is built
		// from the recorded intent.
		ActivityController<OrderDetilsActivity> c = Robolectric.buildActivity(OrderDetilsActivity.class, nextScreen(list)).setup();
		// The detail counts as loaded once the view intent_ok is visible.
		idleUntil(() -> isVisible(c.get(), R.id.intent_ok));
		return c;
	}

	/** The seller's unpaid orders (partner centre → 订单管理, tab 待付款), loaded. */
	private static Activity sellersUnpaidOrders() throws Exception {
		// This preference is written before the list is built, along with the seller login; the
		// seller listing in these tests is only opened with both in place.
		SpUtils.putString(RuntimeEnvironment.getApplication(), "USERORSHOPPING", "1");
		markLoggedIn("10002");
		Activity a = orders(false);
		tapTab(a, 1);
		// Waiting for 9301 to appear confirms that tab 1's filtered load has finished.
		idleUntil(() -> rowOf(a, "9301") >= 0);
		return a;
	}

	@Test
	public void loggedOutItAsksForLogin() {
		// An empty user id counts as logged out. Only create() runs, and the toast and finish must
		// both happen within it.
		markLoggedIn("");
		Activity a = Robolectric.buildActivity(ShangjiaOrderActivity.class).create().get();
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		assertTrue(a.isFinishing());
	}

	@Test
	public void theBuyerSeesHerOrdersByStatus() throws Exception {
		markLoggedIn("10001");
		Activity a = orders(true);
		// Both 9301 and 9308 appear in the first, unfiltered load.
		assertTrue(rowOf(a, "9301") >= 0);
		assertTrue(rowOf(a, "9308") >= 0);
		assertEquals("汪星人犬舍", ((TextView) row(a, "9301").findViewById(R.id.shangjia_order_username)).getText().toString());
		assertEquals("立即支付", ((TextView) row(a, "9301").findViewById(R.id.shangjia_order_btnright)).getText().toString());

		HorizontalListView tabs = a.findViewById(R.id.dingdan_titles_horiz);
		assertEquals(7, tabs.getChildCount());
		tapTab(a, 5);
		// 9301 leaving the list marks the end of tab 5's reload. After that, every remaining order
		// must have status "7".
		idleUntil(() -> rowOf(a, "9301") < 0);
		assertTrue(rowOf(a, "9309") >= 0);
		for (int i = 0; i < shown(a).getCount(); i++) {
			assertEquals("7", ((OrderSeller) shown(a).getItem(i)).getStatus());
		}
		assertEquals("订单已完成", ((TextView) row(a, "9309").findViewById(R.id.shangjia_order_zhuangtai)).getText().toString());
	}

	@Test
	public void anUnpaidOrderIsPaidOrCancelledFromItsDetail() throws Exception {
		markLoggedIn("10001");
		Activity d = detail(orders(true), "9302");
		assertEquals("待付款", textOf(d, R.id.tv_title_zhuangtai));
		assertEquals("立即支付", textOf(d, R.id.order_details_xgjg));
		// Payment fails with the toast 支付宝支付失败, and the order must stay unpaid.
		click(d, R.id.order_details_xgjg);
		idleUntil(() -> "支付宝支付失败".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("待付款", textOf(d, R.id.tv_title_zhuangtai));

		// Cancelling turns the order into 订单已失效, and the same button then offers 删除订单.
		click(d, R.id.order_details_qxdd);
		idleUntil(() -> "订单已失效".equals(textOf(d, R.id.tv_title_zhuangtai)));
		assertEquals("删除订单", textOf(d, R.id.order_details_qxdd));
	}

	@Test
	public void aSentOrderIsReceivedAndADoneOneDeleted() throws Exception {
		markLoggedIn("10001");
		Activity a = orders(true);
		Activity sent = detail(a, "9306");
		assertEquals("确认收货", textOf(sent, R.id.order_details_lxmj));
		click(sent, R.id.order_details_lxmj);
		idleUntil(() -> "订单已完成".equals(textOf(sent, R.id.tv_title_zhuangtai)));

		// The list activity a is reused, so the detail of 9307 opens from the list as it was
		// loaded before 9306 was received.
		Activity done = detail(a, "9307");
		click(done, R.id.order_details_qxdd);
		idleUntil(done::isFinishing);
		// A fresh list must lack the deleted 9307 but still show 9306, which was received but not
		// deleted.
		Activity again = orders(true);
		assertEquals(-1, rowOf(again, "9307"));
		assertTrue(rowOf(again, "9306") >= 0);
	}

	@Test
	public void theSellerChangesAnUnpaidOrdersPrice() throws Exception {
		Activity a = sellersUnpaidOrders();
		View line = row(a, "9303");
		assertEquals("豆豆妈", ((TextView) line.findViewById(R.id.shangjia_order_username)).getText().toString());
		TextView change = line.findViewById(R.id.shangjia_order_btnright);
		assertEquals("修改价格", change.getText().toString());
		change.performClick();
		// The started intent is kept because the same object must later be handed back to
		// receiveResult for the list to match it to its request.
		Intent asked = nextScreen(a);
		Activity p = Robolectric.buildActivity(ChangePriceActivity.class, asked).setup().get();
		assertEquals("售价: ￥2600.00", textOf(p, R.id.xgjg_shoujia));
		p.<android.widget.CheckBox>findViewById(R.id.checkbox_queren).setChecked(true);
		typeText(p, R.id.xgjg_before_shoujia, "12.345");
		// Input is cut to two decimals while typing: 12.345 becomes 12.34.
		assertEquals("12.34", textOf(p, R.id.xgjg_before_shoujia));
		typeText(p, R.id.xgjg_before_shoujia, "2千");
		typeText(p, R.id.xgjg_before_dingjin, "300");
		typeText(p, R.id.xgjg_before_yunfei, "100");
		click(p, R.id.btn_queren);
		assertEquals("定金必须大于0", ShadowToast.getTextOfLatestToast());
		// After a refused 确认 the screen stays open, so the price can be typed again on the same
		// form.
		assertFalse(p.isFinishing());

		typeText(p, R.id.xgjg_before_shoujia, "2800.5");
		click(p, R.id.btn_queren);
		idleUntil(p::isFinishing);
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		// The list gets only the result code, with no data, and must still show 价格修改成功.
		shadowOf(a).receiveResult(asked, shadowOf(p).getResultCode(), null);
		assertEquals("价格修改成功", ShadowToast.getTextOfLatestToast());

		markLoggedIn("10001");
		Activity d = detail(orders(true), "9303");
		assertEquals("￥2800.50", textOf(d, R.id.order_details_val_jine));
		// The payable amount is the price plus the 100 freight typed: 2800.50 + 100 = 2900.50.
		assertEquals("￥2900.50", textOf(d, R.id.order_details_val_yingfu));
	}

	@Test
	public void theOrderDetailShowsThePriceChangedFromIt() throws Exception {
		// The controller is kept so the test can drive the detail's lifecycle around the price
		// screen.
		ActivityController<OrderDetilsActivity> c = detailScreen(sellersUnpaidOrders(), "9301");
		OrderDetilsActivity d = c.get();
		assertEquals("修改价格", textOf(d, R.id.order_details_xgjg));
		click(d, R.id.order_details_xgjg);
		Intent asked = nextScreen(d);
		Activity p = Robolectric.buildActivity(ChangePriceActivity.class, asked).setup().get();
		// The detail is paused and stopped while the price screen covers it. It is then restarted,
		// given the result and resumed, in the order Android delivers a result before onResume.
		c.pause().stop();
		p.<android.widget.CheckBox>findViewById(R.id.checkbox_queren).setChecked(true);
		typeText(p, R.id.xgjg_before_shoujia, "2000");
		typeText(p, R.id.xgjg_before_dingjin, "300");
		typeText(p, R.id.xgjg_before_yunfei, "100");
		click(p, R.id.btn_queren);
		idleUntil(p::isFinishing);
		c.restart();
		// Unlike the list test, the detail gets the result intent as well as the code.
		shadowOf(d).receiveResult(asked, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
		c.resume();
		// 2000 + 100 freight gives the payable 2100.00.
		idleUntil(() -> "￥2000.00".equals(textOf(d, R.id.order_details_val_jine)));
		assertEquals("￥2100.00", textOf(d, R.id.order_details_val_yingfu));
	}

	@Test
	public void theDetailStillShowsTheUnionPayPluginsAnswer() throws Exception {
		markLoggedIn("10001");
		Activity d = detail(orders(true), "9301");
		// Selecting the 银联 row first makes the pay button start the plugin's PayActivity.
		click(d, R.id.rl_yinlian);
		click(d, R.id.order_details_xgjg);
		Intent plugin = awaitScreen(d);
		Activity p = Robolectric.buildActivity(com.unionpay.uppay.PayActivity.class, plugin).setup().get();
		// The plugin's own result code and intent are passed back unchanged, and the detail must
		// report a cancelled payment.
		shadowOf(d).receiveResult(plugin, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
		assertEquals("您取消了支付", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theTitleBarShowsTheScreensTitle() throws Exception {
		markLoggedIn("10001");
		Activity a = orders(true);
		assertTrue(isVisible(a, com.ecommerce.R.id.txt_top_center));
		assertEquals("订单管理", textOf(a, com.ecommerce.R.id.txt_top_center));
		Activity d = detail(a, "9301");
		assertTrue(isVisible(d, com.ecommerce.R.id.txt_top_center));
		assertEquals("我的订单", textOf(d, com.ecommerce.R.id.txt_top_center));
	}

	@Test
	public void theStandInRefusesWhatTheOrderStatusForbids() throws Exception {
		// Each call takes a fresh Answer and is checked by the error message of its reply. The
		// refusals cover: a price change on 9304, a change by the buyer 10001, a price with three
		// decimals, deleting unpaid 9301, and confirming receipt of unsent 9305.
		EvroVelControllerImpl c = EvroVelControllerImpl.getInstance();
		Answer<BaseModeB> paidPrice = new Answer<>();
		c.getModifyPrice("10002", "9304", "100", paidPrice);
		assertEquals("只能修改待付款订单的价格", paidPrice.get().getErrorMessage());
		Answer<BaseModeB> notSeller = new Answer<>();
		c.getModifyPrice("10001", "9301", "100", notSeller);
		assertEquals("订单不存在", notSeller.get().getErrorMessage());
		Answer<BaseModeB> threeDecimals = new Answer<>();
		c.getModifyPrice("10002", "9301", "100.125", threeDecimals);
		assertEquals("金额须为数字，最多两位小数", threeDecimals.get().getErrorMessage());
		Answer<BaseModeB> unpaidDelete = new Answer<>();
		c.getDelOrder("10001", new java.util.ArrayList<String>(java.util.Arrays.asList("9301")), unpaidDelete);
		assertEquals("只能删除已完成或已失效的订单", unpaidDelete.get().getErrorMessage());
		Answer<BaseModeB> unsentReceipt = new Answer<>();
		c.getConfirmReceipt("10001", "9305", unsentReceipt);
		assertEquals("商家发货后才能确认收货", unsentReceipt.get().getErrorMessage());
	}
}
