/*
 * Checks, under Robolectric and logged in as 10002, that each entry of the 商家管理 screen starts its
 * own activity. The order entry must also carry a boolean extra set to false.
 */
package com.evrovel.shangjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.evrovel.peizhongpublish.PeiZhongPublishActivity;
import com.evrovel.shoppingpublish.MaginPublishActivity;
import com.evrovel.shoppingsetting.SellerShoppingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.evrovel.petapp.AppTestBase;
import cn.evrovel.petapp.R;

/** 商家管理, as the user centre opens it for a seller: each entry opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class PartnerManagerActivityTest extends AppTestBase {

	@Test
	public void eachEntryOpensItsScreen() {
		markLoggedIn("10002");
		Activity a = openScreen(PartnerManagerActivity.class);
		assertEquals("商家管理", textOf(a, com.ecommerce.R.id.txt_top_center));
		// Each click is followed at once by taking the next started intent, so every assertion
		// checks only the launch caused by that click.
		click(a, R.id.shangpin_fabu);
		assertEquals(MaginPublishActivity.class.getName(), nextStartedClassName(a));
		click(a, R.id.peizhong_fabu);
		assertEquals(PeiZhongPublishActivity.class.getName(), nextStartedClassName(a));
		click(a, R.id.shangpin_guanli);
		assertEquals(ShangpinManagerActivity.class.getName(), nextStartedClassName(a));
		click(a, R.id.shezhi);
		assertEquals(SellerShoppingActivity.class.getName(), nextStartedClassName(a));
		click(a, R.id.dingdan_guanli);
		// Here the whole intent is kept, not just its class name, because its extra is checked
		// too. The default of true passed to getBooleanExtra means a missing extra fails the
		// assertFalse.
		Intent orders = shadowOf(a).getNextStartedActivity();
		assertEquals(ShangjiaOrderActivity.class.getName(), orders.getComponent().getClassName());
		// the seller's orders, not the buyer's
		assertFalse(orders.getBooleanExtra(OrderStyle.YONGHU, true));
	}
}
