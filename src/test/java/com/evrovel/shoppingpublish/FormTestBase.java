package com.evrovel.shoppingpublish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.model.form.PetIdForm;
import com.app.ecommerce.model.protocol.bean.AddRessPostB;
import com.app.ecommerce.model.protocol.bean.BaseModeB;
import com.app.ecommerce.model.protocol.bean.ShoppingAdressB;
import com.evrovel.activity.ShippingAddressActivity;
import com.evrovel.activity.PetDetialActivityTest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import cn.evrovel.petapp.AppTestBase;
import cn.evrovel.petapp.R;
import kankan.wheel.widget.WheelView;

/**
 * Steps the address and publishing forms share: the wheel pickers, a photo through the camera
 * menu, a new user with an address.
 */
public abstract class FormTestBase extends AppTestBase {

	/** Turns the wheels of the latest picker popup (region or single choice) and presses 确定. */
	protected static void pickInPopup(int[] wheels, int... items) {
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		for (int i = 0; i < wheels.length; i++) {
			((WheelView) popup.getContentView().findViewById(wheels[i])).setCurrentItem(items[i]);
		}
		popup.getContentView().findViewById(R.id.txt_select_address_ok).performClick();
	}

	/** Sets the date dialog's wheels (month 0 = January) and presses 确定. */
	protected static void pickDate(int year, int month, int day) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((WheelView) dialog.findViewById(R.id.year)).setCurrentItem(year - 1990);
		((WheelView) dialog.findViewById(R.id.month)).setCurrentItem(month);
		((WheelView) dialog.findViewById(R.id.day)).setCurrentItem(day - 1);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling runs the work the dialog posted before the test reads the form.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Presses the button of that text in the latest dialog (the date picker's 确定). */
	protected static void pressInLatestDialog(String text) {
		assertTrue(press(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
	}

	private static boolean press(View v, String text) {
		// The search is depth-first, and the first Button with exactly that text is pressed.
		if (v instanceof android.widget.Button && text.equals(((android.widget.Button) v).getText().toString())) {
			return v.performClick();
		}
		if (v instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
				if (press(((android.view.ViewGroup) v).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}

	/** The latest picker popup's single-choice wheel shows more than the empty item. */
	protected static boolean choicesShown() {
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// This is null before any popup has opened. The empty item is always there, so more than
		// one value means the choices arrived.
		return popup != null && ((WheelView) popup.getContentView().findViewById(R.id.id_danji)).getDisplayedValues().length > 1;
	}

	/** 发货地址: picks the first address of the book that the publishing form opens. */
	protected static void pickFirstAddress(ActivityController<? extends Activity> form) throws Exception {
		click(form.get(), R.id.rel_publish_address);
		// The form is paused while the book is in front and resumed once an address is picked.
		form.pause();
		Activity book = Robolectric.buildActivity(ShippingAddressActivity.class,
				nextStarted(form.get(), ShippingAddressActivity.class)).setup().get();
		ListView list = (ListView) book.findViewById(R.id.list_address_book);
		// The adapter is set once the book has loaded. Laying out afterwards makes row 0 exist.
		idleUntil(() -> list.getAdapter() != null);
		layOut(list);
		list.performItemClick(list.getChildAt(0), 0, 0);
		form.resume();
	}

	/** Lays the list out so that its rows exist. */
	protected static void layOut(ListView list) {
		// Only rows within the 1600 px height get views.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 1600);
	}

	/** Chooses a picture from the album after the view's click opened the camera menu, crops it, 确认. */
	protected static void addPhoto(Activity a, int openMenu) throws Exception {
		a.findViewById(openMenu).performClick();
		cropAlbumPicture(a);
	}

	/** 商品描述: on the form's row, a picture with its text for each text, 保存. */
	protected static void describe(ActivityController<? extends PublishFormActivity> form, String... texts)
			throws Exception {
		ShoppingDescActivity d = openDescription(form.get());
		form.pause();
		LinearLayout rows = (LinearLayout) d.findViewById(R.id.dec_rongqi);
		for (String text : texts) {
			click(d, R.id.add_shopping_desc);
			cropAlbumPicture(d);
			// The new picture's row is the last child.
			ViewGroup row = (ViewGroup) rows.getChildAt(rows.getChildCount() - 1);
			// 编辑 shows the text box
			((ViewGroup) row.getChildAt(0)).getChildAt(1).performClick();
			((EditText) row.findViewWithTag("imageDesc")).setText(text);
		}
		saveDescription(d);
		form.resume();
	}

	/** Opens the form's 商品描述 page. */
	protected static ShoppingDescActivity openDescription(Activity form) {
		click(form, R.id.rel_publish_desc);
		return Robolectric.buildActivity(ShoppingDescActivity.class, nextStarted(form, ShoppingDescActivity.class))
				.setup().get();
	}

	/** 保存 on the 商品描述 page, once it has drawn its rows (it keeps a copy of what it shows). */
	protected static void saveDescription(ShoppingDescActivity d) {
		// Only main-looper tasks due within 100 ms run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		click(d, com.ecommerce.R.id.txt_top_right);
	}

	/** The pet's form as its seller's list opens it to edit it, filled in. */
	protected static PublishFormActivity editForm(Class<? extends PublishFormActivity> screen, String petId)
			throws Exception {
		PetIdForm param = new PetIdForm();
		param.setPetId(petId);
		PublishFormActivity form = openScreen(screen, param);
		// The edit form counts as filled once its address shows.
		idleUntil(() -> !textOf(form, R.id.txt_publish_address).isEmpty());
		return form;
	}

	/** The pet's description as its edit form shows it: the row's count, then each text of its 商品描述 page. */
	protected static String describedInEditForm(Class<? extends PublishFormActivity> screen, String petId)
			throws Exception {
		PublishFormActivity form = editForm(screen, petId);
		// This starts with the row's count, such as "2条". Each text is then added after one space.
		StringBuilder shown = new StringBuilder(textOf(form, R.id.txt_publish_desc));
		LinearLayout rows = (LinearLayout) openDescription(form).findViewById(R.id.dec_rongqi);
		for (int i = 0; i < rows.getChildCount(); i++) {
			shown.append(' ').append(((EditText) rows.getChildAt(i).findViewWithTag("imageDesc")).getText());
		}
		return shown.toString();
	}

	/** The pet's description as its detail shows it to a buyer: a row's texts a line. */
	protected static String describedInDetail(String petId) throws Exception {
		return listText((ListView) PetDetialActivityTest.open(petId, false).findViewById(R.id.list_dogdetial_show));
	}

	/** A new user, logged in, with one address saved through the controller; gives the user id. */
	protected static String newUserWithAddress(String phone) throws Exception {
		String userId = registerNewAccount(phone, "123456");
		markLoggedIn(userId);
		saveAddress(userId, phone, "文三路1号");
		return userId;
	}

	/** One more address of the user, in 浙江省杭州市西湖区, saved through the controller. */
	protected static void saveAddress(String userId, String phone, String street) throws Exception {
		AddRessPostB address = new AddRessPostB();
		// An empty id saves a new address.
		address.setAddressId("");
		address.setUserId(userId);
		address.setRecvName("王五");
		address.setMobile(phone);
		address.setPostcode("310012");
		address.setCity("浙江省杭州市西湖区");
		address.setAddress(street);
		Answer<BaseModeB> saved = new Answer<BaseModeB>();
		ControllerFactory.getEvroVelController().toPostAddressB(address, saved);
		// Error code "0" means the address was saved.
		assertEquals("0", saved.get().getErrorCode());
	}

	/** The user's address book as the stand-in keeps it. */
	protected static ShoppingAdressB addressBook(String userId) throws Exception {
		Answer<ShoppingAdressB> book = new Answer<ShoppingAdressB>();
		ControllerFactory.getEvroVelController().toGetAddressBook(book, userId);
		return book.get();
	}
}
