/*
 * Tests the address book screen against addresses stored for a new user, comparing what the list
 * shows with addressBook(userId). openBook starts the screen with a given intent, waits for the
 * list's adapter and lays the list out, so rows exist as children. The first test makes the second
 * address the default and then deletes the first through its row menu and confirmation. The second
 * test opens the book with "ACTIVITYTYPE" set to "ShoppingPublishActivity": tapping a row finishes
 * the screen and puts the address into PublishTemp.allInfo.
 */
package com.evrovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;

import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.model.protocol.bean.ShoppingAdressB;
import com.app.ecommerce.ui.view.ShoppingCartListView;
import com.evrovel.shoppingpublish.FormTestBase;
import com.evrovel.utils.PublishTemp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.evrovel.petapp.R;

/**
 * 地址管理: the book from the stand-in, a default, a delete, and an address picked for a form.
 */
@RunWith(RobolectricTestRunner.class)
public class ShippingAddressActivityTest extends FormTestBase {

	/**
	 * layOut is needed because getChildAt only returns rows that have been laid out; without it,
	 * getChildAt(0) in the tests would be null.
	 */
	private static ShoppingCartListView openBook(Intent intent) throws Exception {
		ShippingAddressActivity a = Robolectric.buildActivity(ShippingAddressActivity.class, intent).setup().get();
		ShoppingCartListView list = (ShoppingCartListView) a.findViewById(R.id.list_address_book);
		idleUntil(() -> list.getAdapter() != null);
		layOut(list);
		return list;
	}

	/**
	 * A bare intent opens the book in its own mode; the form test adds an extra to change that.
	 */
	private static Intent book() {
		return new Intent(RuntimeEnvironment.getApplication(), ShippingAddressActivity.class);
	}

	@Test
	public void theBookFollowsADefaultAndADelete() throws Exception {
		String userId = newUserWithAddress("13990000001");
		saveAddress(userId, "13990000001", "文二路2号");
		ShoppingCartListView list = openBook(book());
		// newUserWithAddress gives one address and saveAddress a second, so two rows; the one
		// created with the user is shown first.
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("浙江省杭州市西湖区文三路1号", textOf(list.getChildAt(0), R.id.txt_address_info));

		// the second becomes the default: tap it, 保存
		int second = addressBook(userId).getResult().get(1).getAddressId();
		// Tapping row 1 only selects it; the choice is kept when the top-right 保存 is tapped.
		list.performItemClick(list.getChildAt(1), 1, 1);
		ShippingAddressActivity a = (ShippingAddressActivity) list.getContext();
		a.findViewById(com.ecommerce.R.id.txt_top_right).performClick();
		assertTrue(a.isFinishing());
		// The chosen id reaches the runtime settings at once, while the stored isDefault flag of
		// that address is awaited until it reads "0".
		assertEquals(String.valueOf(second), RuntimeData.getInstance().getSettingData().getAddress_id());
		idleUntil(() -> "0".equals(addressBook(userId).getResult().get(1).getIsDefault()));

		// the first is deleted through its row's 删除 and the confirmation
		list = openBook(book());
		// The row's second child holds the swipe menu, and that menu's second button is 删除.
		ViewGroup menu = (ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(1);
		menu.getChildAt(1).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		// In this confirmation the negative button is the one that deletes.
		confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// list is reassigned above, so it is copied into a local that the lambda can capture.
		ShoppingCartListView shown = list;
		idleUntil(() -> shown.getAdapter().getCount() == 1);
		ShoppingAdressB left = addressBook(userId);
		assertEquals(1, left.getResult().size());
		// Only the address made default earlier remains.
		assertEquals(second, left.getResult().get(0).getAddressId());
	}

	@Test
	public void aFormPicksAnAddress() throws Exception {
		String userId = newUserWithAddress("13990000002");
		ShoppingCartListView list = openBook(book().putExtra("ACTIVITYTYPE", "ShoppingPublishActivity"));
		ShippingAddressActivity a = (ShippingAddressActivity) list.getContext();
		// In the form-picking mode the title reads 发货地址.
		assertEquals("发货地址", textOf(a, com.ecommerce.R.id.txt_top_center));
		list.performItemClick(list.getChildAt(0), 0, 0);
		assertTrue(a.isFinishing());
		assertEquals(String.valueOf(addressBook(userId).getResult().get(0).getAddressId()),
				PublishTemp.allInfo.getAddressId());
		assertEquals("浙江省杭州市西湖区文三路1号", PublishTemp.allInfo.getAddress());
	}

	/**
	 * Reads the text of the TextView with that id inside the given view, here a list row.
	 */
	private static String textOf(android.view.View row, int id) {
		return ((android.widget.TextView) row.findViewById(id)).getText().toString();
	}
}
