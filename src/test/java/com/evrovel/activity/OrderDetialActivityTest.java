/*
 * Tests the order settling screen against the test backend, with buyer 10003 settling seeded pets.
 * Helpers do four jobs: open the screen for one pet id and wait for its bottom bar; tick the
 * agreement, type the identity number and pay through a chosen channel; apply a coupon through the
 * coupon screen; and read an order back through the controller's user-order list. Each pay test
 * settles a different pet, so its order can be found by category name. PayTask, WXAPIFactory and
 * UPPayAssistEx answer paid only after a test calls answerNextPaid.
 */
package com.evrovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;

import com.alipay.sdk.app.PayTask;
import com.app.ecommerce.model.bean.OrderSeller;
import com.app.ecommerce.model.bean.ParamsTransportWay;
import com.app.ecommerce.model.bean.TransportWay;
import com.app.ecommerce.model.protocol.bean.OrderListBitem;
import com.evrovel.orderdetial.JiesuanCache;
import com.evrovel.shangjia.OrderStyle;
import com.evrovel.shangjia.ShangjiaOrderActivity;
import com.evrovel.shoppingpublish.FormTestBase;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import cn.evrovel.petapp.R;
import cn.evrovel.petapp.wxapi.WXPayEntryActivity;

/**
 * 确认订单: settling an order of pets (buyer 10003, seeded pets 9101-9107 of seller 10002), coupons
 * and the three pay channels, whose stand-ins answer unpaid unless the test asks them otherwise.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetialActivityTest extends FormTestBase {

	/** The settle screen's shared figures and the paid dialog start afresh, as in a new process. */
	@Before
	public void freshCache() throws Exception {
		// Static fields outlive a single test in the same JVM, so the private OrderStyle dialog
		// and every JiesuanCache figure are reset before each test; a static field is set with a
		// null target.
		java.lang.reflect.Field dialog = OrderStyle.class.getDeclaredField("dialog");
		dialog.setAccessible(true);
		dialog.set(null, null);
		JiesuanCache.totalPrice = 0.0;
		JiesuanCache.youhuiPrice = 0;
		JiesuanCache.youhuima = null;
		JiesuanCache.mAddress = null;
		JiesuanCache.isAllpayMap.clear();
		JiesuanCache.messageMap.clear();
	}

	/** The settle screen as the pet detail opens it for one pet, loaded. */
	private static ActivityController<OrderDetialActivity> settle(String petId) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetialActivity.class);
		// These extras mirror the pet detail's buy-now path: the buy type and a one-element ids
		// list, as PetDetialActivityTest checks.
		intent.putExtra("购买类型", "立即购买");
		intent.putStringArrayListExtra("ids", new ArrayList<String>(Arrays.asList(petId)));
		ActivityController<OrderDetialActivity> c = Robolectric.buildActivity(OrderDetialActivity.class, intent).setup();
		// Waiting for the bottom bar ensures the order data has loaded before any total is read.
		idleUntil(() -> isVisible(c.get(), R.id.rl_bottom_data));
		return c;
	}

	/** Ticks the agreement, types the identity number, picks the pay way and pays. */
	private static void pay(Activity a, int payWay) {
		a.<android.widget.CheckBox>findViewById(R.id.checkbox_queren).setChecked(true);
		// Paying needs both the ticked agreement and an identity number, as
		// payingNeedsTheAgreementAndTheIdentityNumber shows.
		typeText(a, R.id.orders_details_card, "110101199001011234");
		// payWay is the view id of the channel row, such as R.id.rl_zhifubao, and it is clicked
		// before the pay button.
		click(a, payWay);
		click(a, R.id.btn_click_topay);
	}

	/** The status of the buyer's order of that pet kind, as "my orders" lists it. */
	private static String statusOf(String kind) throws Exception {
		return orderOf(kind).getStatus();
	}

	/** The buyer's order of that pet kind, as "my orders" lists it. */
	private static OrderSeller orderOf(String kind) throws Exception {
		Answer<com.app.ecommerce.model.bean.OrderBySeller> list = new Answer<>();
		// The arguments are buyer 10003, page "1", size "50" and filter "0";
		// anotherAddressGivesItsTransportWay passes "1" instead.
		com.app.ecommerce.controller.impl.EvroVelControllerImpl.getInstance().togetUserOrder("10003", "1", "50", "0", list);
		// The match is on category name, so each test's pet kind must be unique among the buyer's
		// orders; with no match the method returns null, and statusOf then throws.
		for (OrderSeller o : list.get().getResult().getList()) {
			if (kind.equals(o.getCategoryName())) {
				return o;
			}
		}
		return null;
	}

	/** 优惠码: checks the code on the coupon screen, uses it and comes back to the settle screen. */
	private static YouhuiNumberActivity useCoupon(ActivityController<OrderDetialActivity> c, String code) throws Exception {
		click(c.get(), R.id.rl_youhui_number);
		YouhuiNumberActivity coupon = Robolectric
				.buildActivity(YouhuiNumberActivity.class, nextScreen(c.get())).setup().get();
		typeText(coupon, R.id.et_get_result, code);
		// This txt_top_right is the ecommerce library's id, not the app's R.
		click(coupon, com.ecommerce.R.id.txt_top_right);
		// Checking the code is a request, and the button reads 使用 only once the code is accepted.
		idleUntil(() -> "使用".equals(textOf(coupon, R.id.btn_canuse)));
		click(coupon, R.id.btn_canuse);
		assertTrue(coupon.isFinishing());
		// Cycling the settle screen through stop, restart and resume runs its return path, so it
		// shows what the coupon screen chose.
		c.pause().stop().restart().start().resume();
		return coupon;
	}

	@Test
	public void settlingShowsThePetsTotalTransportAddressAndCoupon() throws Exception {
		markLoggedIn("10003");
		ActivityController<OrderDetialActivity> c = settle("9101");
		OrderDetialActivity a = c.get();
		assertEquals("王小喵", textOf(a, R.id.txt_detial_name));
		assertEquals("北京市朝阳区望京街1号", textOf(a, R.id.txt_detial_address_info));
		ListView pets = a.findViewById(R.id.mylist_order_list);
		OrderListBitem shop = (OrderListBitem) pets.getAdapter().getItem(0);
		assertEquals("金毛", shop.getOrders().get(0).getCategoryName());
		assertEquals("同城专车送达", shop.getTransportWay());
		// deposit 500 (freight 200 in it) + freight 200
		assertEquals("￥500.0", textOf(a, R.id.txt_fianl_paynum));

		// An earlier started screen is discarded here, so the next read returns the one that the
		// address row starts.
		nextScreen(a);
		click(a, R.id.rel_toaddress_book);
		assertEquals(ShippingAddressActivity.class.getName(), nextScreen(a).getComponent().getClassName());
		click(a, R.id.txt_evrovel_xieyi);
		Intent page = nextScreen(a);
		assertEquals(WebToActivity.class.getName(), page.getComponent().getClassName());
		assertTrue(page.getStringExtra("url").contains("consumer_guarrant"));

		YouhuiNumberActivity coupon = useCoupon(c, "PET50");
		// The 50.00 discount off the 500.0 total gives the 450.0 asserted below.
		assertEquals("折扣金额 : 50.00", textOf(coupon, R.id.tv_back_result));
		assertEquals("PET50", textOf(a, R.id.tv_use_youhui));
		assertEquals("￥450.0", textOf(a, R.id.txt_fianl_paynum));
	}

	@Test
	public void aCouponUsedOnOneOrderIsNotSentWithTheNext() throws Exception {
		markLoggedIn("10003");
		ActivityController<OrderDetialActivity> first = settle("9101");
		useCoupon(first, "PET50");
		// The first screen is destroyed after its coupon was used, so the next settle must start
		// without it.
		first.pause().stop().destroy();

		Activity next = settle("9108").get();
		// 未使用 shows that the new screen carries no coupon.
		assertEquals("未使用", textOf(next, R.id.tv_use_youhui));
		pay(next, R.id.rl_zhifubao);
		idleUntil(() -> "支付宝支付失败".equals(ShadowToast.getTextOfLatestToast()));
		// the stand-in keeps the order's amount as paid for: price and freight, no discount
		assertEquals("3200.00", orderOf("比熊").getActualAmount());
	}

	@Test
	public void aNewOrderOpensOnTheDefaultAddressOfTheBook() throws Exception {
		// the buyer's first address is the book's default, the second is not
		String userId = newUserWithAddress("13990000041");
		// This second address is not the default, so the settle screen must still open on the
		// first address's street.
		saveAddress(userId, "13990000041", "文三路2号");
		OrderDetialActivity a = settle("2").get();
		assertEquals("浙江省杭州市西湖区文三路1号", textOf(a, R.id.txt_detial_address_info));
	}

	@Test
	public void anotherAddressGivesItsTransportWay() throws Exception {
		markLoggedIn("10003");
		// The buyer settles first, so the list read below has orders to ask a transport way for.
		settle("9108");
		ParamsTransportWay params = new ParamsTransportWay();
		params.setAddressId("9202");
		Answer<com.app.ecommerce.model.bean.OrderBySeller> list = new Answer<>();
		com.app.ecommerce.controller.impl.EvroVelControllerImpl.getInstance().togetUserOrder("10003", "1", "50", "1", list);
		ArrayList<String> ids = new ArrayList<String>();
		for (OrderSeller o : list.get().getResult().getList()) {
			ids.add(o.getOrderId());
		}
		params.setOrderIds(ids);
		Answer<TransportWay> way = new Answer<>();
		com.app.ecommerce.controller.impl.EvroVelControllerImpl.getInstance().toTransportWay(params, way);
		assertEquals("航空托运", way.get().getResult().getList().get(0).getTransportWay());
		// Freight is 200 per order, so for example two listed orders must give 400.
		assertEquals(ids.size() * 200, Double.parseDouble(way.get().getResult().getFreight()), 0.001);
	}

	@Test
	public void loggedOutItAsksForLogin() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetialActivity.class);
		intent.putExtra("购买类型", "立即购买");
		intent.putStringArrayListExtra("ids", new ArrayList<String>(Arrays.asList("9101")));
		// Without markLoggedIn, the screen sends the user to login straight from setup.
		Activity a = Robolectric.buildActivity(OrderDetialActivity.class, intent).setup().get();
		assertEquals(LoginActivity.class.getName(), nextScreen(a).getComponent().getClassName());
	}

	@Test
	public void payingNeedsTheAgreementAndTheIdentityNumber() throws Exception {
		markLoggedIn("10003");
		Activity a = settle("9101").get();
		// The agreement is checked before the identity number: the first toast asks for the
		// agreement, the second for the number.
		click(a, R.id.btn_click_topay);
		assertEquals("请先阅读并确认《消费者保障协议》", ShadowToast.getTextOfLatestToast());
		a.<android.widget.CheckBox>findViewById(R.id.checkbox_queren).setChecked(true);
		click(a, R.id.btn_click_topay);
		assertEquals("请先输入您的身份证号", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void alipayAnswersUnpaidAndTheOrderStaysUnpaid() throws Exception {
		markLoggedIn("10003");
		Activity a = settle("9102").get();
		pay(a, R.id.rl_zhifubao);
		idleUntil(() -> "支付宝支付失败".equals(ShadowToast.getTextOfLatestToast()));
		// "1" is the status of an order still unpaid; a paid deposit reads "2", as in the next
		// test.
		assertEquals("1", statusOf("泰迪"));
	}

	@Test
	public void alipayPaidMakesTheDepositPaidAndOffersTheOrders() throws Exception {
		markLoggedIn("10003");
		Activity a = settle("9105").get();
		// This is set before paying, so this payment answers paid.
		PayTask.answerNextPaid();
		pay(a, R.id.rl_zhifubao);
		idleUntil(() -> "支付宝支付成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("2", statusOf("柴犬"));
		AlertDialog done = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("恭喜购买成功", shadowOf(done).getTitle().toString());
		// The negative button of the success dialog leads to the orders list.
		done.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		assertEquals(ShangjiaOrderActivity.class.getName(), awaitScreen(a).getComponent().getClassName());
	}

	@Test
	public void wechatAnswersUnpaidOnItsPayResultPage() throws Exception {
		markLoggedIn("10003");
		Activity a = settle("9103").get();
		pay(a, R.id.rl_weixin);
		Intent answer = awaitScreen(a);
		// WeChat answers through WXPayEntryActivity, so the test builds it from the started intent
		// to read the result text.
		Activity result = Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup().get();
		assertEquals("您取消了支付", textOf(result, R.id.wx_result_tv));
		assertEquals("1", statusOf("柯基"));
	}

	@Test
	public void wechatPaidClosesTheSettleScreen() throws Exception {
		markLoggedIn("10003");
		Activity a = settle("9106").get();
		WXAPIFactory.answerNextPaid();
		pay(a, R.id.rl_weixin);
		Intent answer = awaitScreen(a);
		Activity result = Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup().get();
		assertEquals("支付成功", textOf(result, R.id.wx_result_tv));
		// A paid answer also finishes the settle screen, not only the result page.
		assertTrue(a.isFinishing());
		assertEquals("2", statusOf("边牧"));
	}

	/** The UnionPay plugin's screen answers, and its answer comes back to the settle screen. */
	private static void unionPay(Activity a) throws Exception {
		pay(a, R.id.rl_yinlian);
		Intent plugin = awaitScreen(a);
		assertEquals(PayActivity.class.getName(), plugin.getComponent().getClassName());
		Activity p = Robolectric.buildActivity(PayActivity.class, plugin).setup().get();
		// Robolectric does not route a started activity's result back by itself, so the plugin's
		// result code and data are delivered to the settle screen by hand.
		shadowOf(a).receiveResult(plugin, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
	}

	@Test
	public void unionPayAnswersUnpaidOrPaid() throws Exception {
		markLoggedIn("10003");
		Activity a = settle("9104").get();
		unionPay(a);
		assertEquals("您取消了支付", ShadowToast.getTextOfLatestToast());
		assertEquals("1", statusOf("萨摩耶"));

		// A second pet of another kind lets the paid order be told apart from the unpaid one
		// above.
		Activity b = settle("9107").get();
		UPPayAssistEx.answerNextPaid();
		unionPay(b);
		assertEquals("支付成功！", ShadowToast.getTextOfLatestToast());
		assertEquals("2", statusOf("拉布拉多"));
	}
}
