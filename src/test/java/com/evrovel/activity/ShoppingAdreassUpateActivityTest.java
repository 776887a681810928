/*
 * Checks the screen that creates or edits a shipping address: text fields, a three-wheel region
 * popup, and a save button that finishes the screen on success. savedNewAddress registers an
 * account, fills the form and saves it, and the tests then read the account's book with
 * addressBook. One test edits the address from a copied AddressForm, another through the book's
 * row menu, where the saved district code must survive. The last test checks the order of the
 * form's refusals and that nothing is saved after them.
 */
package com.evrovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.app.ecommerce.model.form.AddressForm;
import com.app.ecommerce.model.protocol.bean.ShoppingAdressListB;
import com.app.ecommerce.ui.view.ShoppingCartListView;
import com.evrovel.shoppingpublish.FormTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.evrovel.petapp.R;

/**
 * 新建/修改地址: the fields, the region wheels, saved on the stand-in; what the form refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingAdreassUpateActivityTest extends FormTestBase {

	/**
	 * The three wheel ids in province, city and district order, passed to pickInPopup with one
	 * index for each.
	 */
	private static final int[] REGION = { R.id.id_province, R.id.id_city, R.id.id_district };

	private static void fill(Activity a, String name, String phone, String street) {
		// Always types the postcode 518057; the region is picked separately through the popup.
		typeText(a, R.id.edittext_update_name, name);
		typeText(a, R.id.edittext_update_phone, phone);
		typeText(a, R.id.edittext_update_bianma, "518057");
		typeText(a, R.id.edittext_update_addressinfo, street);
	}

	/** A new account's first address, 广东 深圳 福田区, saved from the form; the account's id. */
	private static String savedNewAddress(String phone) throws Exception {
		String userId = registerNewAccount(phone, "123456");
		markLoggedIn(userId);
		Activity a = openScreen(ShoppingAdreassUpateActivity.class);
		fill(a, "赵六", phone, "科技园路1号");
		click(a, R.id.rel_select_city);
		// Wheel indices 0, 1 and 1 pick 广东, 深圳 and 福田区, which the text joins as checked next.
		pickInPopup(REGION, 0, 1, 1);
		assertEquals("广东省深圳市福田区", textOf(a, R.id.txt_update_address));
		// txt_top_right, from com.ecommerce.R, is the save button; a successful save finishes the
		// screen, which the wait looks for.
		click(a, com.ecommerce.R.id.txt_top_right);
		idleUntil(a::isFinishing);
		return userId;
	}

	@Test
	public void aNewAddressIsSavedAndAnOldOneChanged() throws Exception {
		String userId = savedNewAddress("13990000011");
		ShoppingAdressListB saved = addressBook(userId).getResult().get(0);
		assertEquals("赵六", saved.getRecvName());
		assertEquals("广东省深圳市福田区", saved.getCity());

		// 修改: the book hands the form over filled in
		AddressForm form = new AddressForm();
		form.setAddressId(saved.getAddressId());
		form.setRecvName(saved.getRecvName());
		form.setMobile(saved.getMobile());
		form.setPostcode(saved.getPostcode());
		form.setCity(saved.getCity());
		form.setAddress(saved.getAddress());
		Bundle param = new Bundle();
		param.putSerializable("param", form);
		Activity edit = Robolectric.buildActivity(ShoppingAdreassUpateActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ShoppingAdreassUpateActivity.class).putExtras(param))
				.setup().get();
		assertEquals("赵六", textOf(edit, R.id.edittext_update_name));
		typeText(edit, R.id.edittext_update_addressinfo, "科技园路2号");
		click(edit, com.ecommerce.R.id.txt_top_right);
		idleUntil(edit::isFinishing);
		// Still one address, now with the new street, shows that the addressId turned the save
		// into an update.
		assertEquals(1, addressBook(userId).getResult().size());
		assertEquals("科技园路2号", addressBook(userId).getResult().get(0).getAddress());
	}

	@Test
	public void anAddressEditedFromTheBookKeepsItsRegionCodes() throws Exception {
		String userId = savedNewAddress("13990000013");
		String district = addressBook(userId).getResult().get(0).getDistrictCode();
		// another region is picked on a new address that is not saved
		click(openScreen(ShoppingAdreassUpateActivity.class), R.id.rel_select_city);
		pickInPopup(REGION, 1, 0, 0);

		// 编辑 in the book's row menu, only the street changed
		Activity book = openScreen(ShippingAddressActivity.class);
		ShoppingCartListView list = (ShoppingCartListView) book.findViewById(R.id.list_address_book);
		idleUntil(() -> list.getAdapter() != null);
		// Lays out the book's list so its row views exist as children.
		layOut(list);
		((ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(1)).getChildAt(0).performClick();
		Activity edit = Robolectric.buildActivity(ShoppingAdreassUpateActivity.class,
				PetDetialActivityTest.nextScreen(book)).setup().get();
		typeText(edit, R.id.edittext_update_addressinfo, "科技园路2号");
		click(edit, com.ecommerce.R.id.txt_top_right);
		idleUntil(edit::isFinishing);
		assertEquals("科技园路2号", addressBook(userId).getResult().get(0).getAddress());
		assertEquals(district, addressBook(userId).getResult().get(0).getDistrictCode());
	}

	@Test
	public void anEmptyFieldOrABadPhoneIsRefused() throws Exception {
		String userId = registerNewAccount("13990000012", "123456");
		markLoggedIn(userId);
		Activity a = openScreen(ShoppingAdreassUpateActivity.class);
		// The name is left empty while the other fields are valid, so the name check is the one
		// that fails.
		fill(a, "", "13990000012", "科技园路1号");
		click(a, com.ecommerce.R.id.txt_top_right);
		assertEquals("请填写收货人姓名", ShadowToast.getTextOfLatestToast());
		typeText(a, R.id.edittext_update_name, "赵六");
		click(a, com.ecommerce.R.id.txt_top_right);
		// With a name but no region, the region check fails next; the name is checked before the
		// region.
		assertEquals("请选择您的地区", ShadowToast.getTextOfLatestToast());

		click(a, R.id.rel_select_city);
		pickInPopup(REGION, 1, 0, 0);
		// A seven-digit phone fails only after the name and region checks pass.
		typeText(a, R.id.edittext_update_phone, "1399000");
		click(a, com.ecommerce.R.id.txt_top_right);
		idleUntil(() -> "手机号码格式不正确".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(!a.isFinishing());
		// After the three refusals the account's book is still empty.
		assertEquals(0, addressBook(userId).getResult().size());
	}
}
