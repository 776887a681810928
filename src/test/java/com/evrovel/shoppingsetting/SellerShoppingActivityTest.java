/*
 * Drives the 店铺设置 screen of seller 10002 under Robolectric and checks what 保存 writes by reading
 * the seller record back through the controller. pickPicture writes a real PNG, answers the album
 * request with its Uri, builds CropActivity from the crop intent and hands its result back, just
 * as each request is answered in turn. openTerms opens the 售后保障 page and waits until its pictures
 * are stored as files. One test adds a logo and a term, renames the shop and reopens it. Another
 * checks the order of refusals on 保存, and the last checks where the address row leads.
 */
package com.evrovel.shoppingsetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.model.protocol.bean.SellerRegisterDetail;
import com.app.ecommerce.model.protocol.bean.SellerRegisterInfo;
import com.app.ecommerce.util.FileUtils;
import com.app.photoselect.CropActivity;
import com.evrovel.shoppingpublish.ShoppingDescActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import cn.evrovel.petapp.AppTestBase;
import cn.evrovel.petapp.R;

/** 店铺设置 of the seller 10002 and its 售后保障 page, against the stand-in's getSellerInfo / saveSellerDetail. */
@RunWith(RobolectricTestRunner.class)
public class SellerShoppingActivityTest extends AppTestBase {

	private static SellerShoppingActivity open() throws Exception {
		markLoggedIn("10002");
		// Registers MediaStoreProvider under the media store authority before the screen opens, so
		// the picture flow's media store calls have a provider to reach.
		Robolectric.buildContentProvider(MediaStoreProvider.class).create(MediaStore.AUTHORITY);
		final SellerShoppingActivity a = openScreen(SellerShoppingActivity.class);
		// The screen counts as loaded once the saved phone number fills its field.
		idleUntil(() -> !textOf(a, R.id.edittext_input_phone).isEmpty());
		return a;
	}

	/** Picks a picture from the album through the camera menu and confirms the crop screen, as a user does. */
	private static void pickPicture(Activity a, int color) throws Exception {
		// The colour goes into the file name, so two pictures made in one test do not overwrite
		// each other.
		File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "pic" + color + ".png");
		// A 120×80 bitmap filled with one colour and written as PNG gives the crop screen a real
		// image to decode.
		Bitmap bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		FileOutputStream out = new FileOutputStream(picture);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		ShadowActivity shadow = shadowOf(a);
		// The camera menu dialog must already be showing, so callers click its opener first.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_camera_pop_album).performClick();
		Intent pick = shadow.getNextStartedActivityForResult().intent;
		// Answering with RESULT_OK and the file's Uri makes the activity start the crop screen for
		// a result, which the next line collects.
		shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		Intent crop = shadow.getNextStartedActivityForResult().intent;
		CropActivity cropper = Robolectric.buildActivity(CropActivity.class, crop).setup().get();
		// Confirming before the source picture is decoded into its ImageView would crop nothing,
		// so the test waits for a drawable.
		idleUntil(() -> ((android.widget.ImageView) cropper.findViewById(R.id.src_pic)).getDrawable() != null);
		cropper.findViewById(R.id.btn_top_Right).performClick();
		shadow.receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
	}

	/** Opens 售后保障 from the settings, with the terms the shop has, and waits for them to be kept locally. */
	private static ShoppingDescActivity openTerms(SellerShoppingActivity a, final int rows) throws Exception {
		click(a, R.id.shouhou_baozhang);
		Intent terms = shadowOf(a).getNextStartedActivity();
		assertEquals(ShoppingDescActivity.class.getName(), terms.getComponent().getClassName());
		final ShoppingDescActivity d = Robolectric.buildActivity(ShoppingDescActivity.class, terms).setup().get();
		// The page must open with one row per saved term.
		assertEquals(rows, ((LinearLayout) d.findViewById(R.id.dec_rongqi)).getChildCount());
		// Waits until FileUtils.SDPATH holds at least one file per row. The list can be null while
		// the directory does not exist, so it is checked before its length.
		idleUntil(() -> new File(FileUtils.SDPATH).list() != null && new File(FileUtils.SDPATH).list().length >= rows);
		return d;
	}

	private static SellerRegisterDetail saved() throws Exception {
		Answer<SellerRegisterInfo> info = new Answer<SellerRegisterInfo>();
		ControllerFactory.getEvroVelController().getSeller("10002", info);
		return info.get().getResult();
	}

	@Test
	public void theShopIsChangedAndShownAgain() throws Exception {
		SellerShoppingActivity a = open();
		assertEquals("13800000002", textOf(a, R.id.edittext_input_phone));
		assertEquals("已编辑", ((com.evrovel.widget.MoreViewGroup) a.findViewById(R.id.shouhou_baozhang)).getRightText());
		// The saved term count is read first, so the later checks work for any number of seeded
		// terms.
		int terms = saved().getSellerSecurity().size();

		// a new logo through the camera menu
		click(a, R.id.add_photo);
		pickPicture(a, 0xff33aa66);

		// one more after-sale term with its photo and text
		ShoppingDescActivity d = openTerms(a, terms);
		click(d, R.id.add_shopping_desc);
		pickPicture(d, 0xffcc6633);
		LinearLayout rows = (LinearLayout) d.findViewById(R.id.dec_rongqi);
		assertEquals(terms + 1, rows.getChildCount());
		// The new row is appended after the existing ones, at index terms.
		EditText text = (EditText) rows.getChildAt(terms).findViewWithTag("imageDesc");
		text.setText("终身免费咨询");
		// the page draws its new row before 保存 (which keeps a copy of what it shows)
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		click(d, com.ecommerce.R.id.txt_top_right);
		// 保存 finishes the page at once, without waiting for a reply.
		assertTrue(d.isFinishing());

		typeText(a, R.id.edittext_input_name, "汪星人名犬");
		typeText(a, R.id.edittext_input_phone, "13900000002");
		click(a, R.id.save_infos);
		idleUntil(a::isFinishing);
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

		SellerRegisterDetail shop = saved();
		assertEquals(terms + 1, shop.getSellerSecurity().size());
		assertEquals("终身免费咨询", shop.getSellerSecurity().get(terms).getText());
		// The portrait is passed as the failure message, so a failed check shows the actual path.
		assertTrue(shop.getPortrait(), shop.getPortrait().contains("/petshop/upload/shop-"));
		SellerShoppingActivity again = open();
		assertEquals("汪星人名犬", textOf(again, R.id.edittext_input_name));
		assertEquals("13900000002", textOf(again, R.id.edittext_input_phone));
	}

	@Test
	public void savingChecksTermsNameAndPhone() throws Exception {
		SellerShoppingActivity a = open();
		click(a, R.id.save_infos);
		// Saving before the terms page has been opened is refused with the no-terms toast. The
		// next line opens that page and saves it unchanged, so the later checks reach the name and
		// the phone.
		assertEquals("您现在没有任何一条售后保障", ShadowToast.getTextOfLatestToast());

		click(openTerms(a, saved().getSellerSecurity().size()), com.ecommerce.R.id.txt_top_right);
		// A name of only a space is refused like an empty one.
		typeText(a, R.id.edittext_input_name, " ");
		click(a, R.id.save_infos);
		assertEquals("请输入商家名称", ShadowToast.getTextOfLatestToast());
		typeText(a, R.id.edittext_input_name, "汪星人犬舍");
		// A seven-digit number is refused as a phone number.
		typeText(a, R.id.edittext_input_phone, "1380000");
		click(a, R.id.save_infos);
		assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theAddressRowOpensTheSendingAddressForm() throws Exception {
		SellerShoppingActivity a = open();
		click(a, R.id.shipping_address);
		Intent address = shadowOf(a).getNextStartedActivity();
		assertEquals(com.evrovel.shoppingpublish.ShoppingPublishAressActivity.class.getName(),
				address.getComponent().getClassName());
		// The extra names SellerShoppingActivity as the opener of the address form.
		assertEquals("SellerShoppingActivity", address.getStringExtra("ACTIVITYTYPE"));
	}
}
