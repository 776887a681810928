/*
 * Publishes a breeding offer through the form screen, entering a new sending address on
 * ShoppingPublishAressActivity along the way. The offer is then read back through getPetManager
 * and FormTestBase's detail and edit-form helpers. The second test publishes an offer straight
 * through the controller with one photo and one description image. It then opens the offer in the
 * edit form, saves its description page and opens it again. Both tests use FormTestBase for
 * photos, popups, dates and descriptions.
 */
package com.evrovel.peizhongpublish;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.LinearLayout;

import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.controller.impl.EvroVelControllerImpl;
import com.app.ecommerce.model.bean.PetManager;
import com.app.ecommerce.model.bean.PetShopping;
import com.app.ecommerce.model.bean.SelectImageItem;
import com.app.ecommerce.model.protocol.bean.BaseModeB;
import com.app.ecommerce.model.protocol.bean.PeizhongPublisBean;
import com.app.ecommerce.util.SelectPhotoBtimp;
import com.evrovel.shoppingpublish.FormTestBase;
import com.evrovel.shoppingpublish.PublishFormActivity;
import com.evrovel.shoppingpublish.ShoppingPublishAressActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import cn.evrovel.petapp.R;

/**
 * 发布配种: a breeding offer with a sending address typed in on the way.
 */
@RunWith(RobolectricTestRunner.class)
public class PeiZhongPublishActivityTest extends FormTestBase {

	@Test
	public void aBreedingOfferIsPublishedWithANewSendingAddressAndADescription() throws Exception {
		// A fresh account is used, so the pet list read at the end holds only this offer and
		// get(0) is it.
		String userId = registerNewAccount("13990000031", "123456");
		markLoggedIn(userId);
		ActivityController<PeiZhongPublishActivity> form = Robolectric.buildActivity(PeiZhongPublishActivity.class).setup();
		PeiZhongPublishActivity a = form.get();
		addPhoto(a, R.id.txt_publish_add_photo);
		// The category click is repeated until choicesShown() is true, so the test does not depend
		// on when the category choices are ready.
		idleUntil(() -> {
			click(a, R.id.rel_publish_category);
			return choicesShown();
		});
		// Index 1 in the single-column picker reads back as 拉布拉多 below; the sex picked at index 1
		// reads back as "0".
		pickInPopup(new int[] { R.id.id_danji }, 1);
		click(a, R.id.rel_publish_sex);
		pickInPopup(new int[] { R.id.id_danji }, 1);
		click(a, R.id.rel_publish_birthday);
		// The month is zero-based: 5 here is stored as "2015-06-18".
		pickDate(2015, 5, 18);
		typeText(a, R.id.edt_publish_price, "1500");

		// 新的发货地址: typed in, kept in the user's book, its id used
		click(a, R.id.rel_publish_new_address);
		// The form is paused while the address screen is in front and resumed afterwards, so it
		// can show the new address.
		form.pause();
		Activity address = Robolectric.buildActivity(ShoppingPublishAressActivity.class,
				shadowOf(a).getNextStartedActivity()).setup().get();
		typeText(address, R.id.edittext_update_name, "钱七");
		typeText(address, R.id.edittext_update_phone, "13990000031");
		typeText(address, R.id.edittext_update_bianma, "610041");
		typeText(address, R.id.edittext_update_addressinfo, "人民南路4号");
		click(address, R.id.rel_select_city);
		// Province, city and district columns at indexes 3, 0 and 1 read back as 四川省成都市武侯区, placed
		// before the street.
		pickInPopup(new int[] { R.id.id_province, R.id.id_city, R.id.id_district }, 3, 0, 1);
		click(address, com.ecommerce.R.id.txt_top_right);
		form.resume();
		// The full address is shown as province, city, district and street joined with no
		// separators.
		idleUntil(() -> "四川省成都市武侯区人民南路4号".equals(textOf(a, R.id.txt_publish_address)));
		describe(form, "父母均有证书", "可上门配种");

		click(a, com.ecommerce.R.id.txt_top_right);
		idleUntil(a::isFinishing);
		Answer<PetManager> pets = new Answer<PetManager>();
		// The offer is checked as stored on the server, not as shown on the screen.
		EvroVelControllerImpl.getInstance().getPetManager(userId, "0", "1", "20", pets);
		PetShopping offer = pets.get().getResult().getList().get(0);
		assertEquals("2", offer.getType());
		assertEquals("拉布拉多", offer.getCategoryName());
		assertEquals("0", offer.getSex());
		assertEquals("2015-06-18", offer.getBirthday());
		assertEquals("1500", offer.getPrice());
		// In the detail, each description line ends with a space and a newline; the edit form
		// shows the line count 2条 followed by the lines joined with spaces.
		assertEquals("父母均有证书 \n可上门配种 \n", describedInDetail(offer.getPetId()));
		assertEquals("2条 父母均有证书 可上门配种", describedInEditForm(PeiZhongPublishActivity.class, offer.getPetId()));
	}

	@Test
	public void anEditedOffersDescriptionOpensAgainWithEachPictureOnce() throws Exception {
		// newUserWithAddress gives a user with one address already in the book, and its id goes
		// into the offer below.
		String userId = newUserWithAddress("13990000032");
		putPictures("offer", "offer-desc");
		File dir = RuntimeEnvironment.getApplication().getFilesDir();
		SelectImageItem photo = new SelectImageItem();
		photo.setImagePath(new File(dir, "offer.png").getPath());
		// The cover photo goes through the static SelectPhotoBtimp.tempSelectBitmap list; the bean
		// itself carries no photo.
		SelectPhotoBtimp.tempSelectBitmap.add(photo);
		PeizhongPublisBean offer = new PeizhongPublisBean();
		offer.setCategoryId("102");
		offer.setPrice("1500");
		offer.setSex("1");
		offer.setBirthday("2015-06-18");
		offer.setAddressId(addressBook(userId).getResult().get(0).getAddressId() + "");
		// The description image is the file that putPictures wrote as "offer-desc", plus ".png".
		offer.setDescImg(new String[] { new File(dir, "offer-desc.png").getPath() });
		Answer<BaseModeB> published = new Answer<BaseModeB>();
		ControllerFactory.getEvroVelController().publishPeizhong("0", userId, "2", "1", offer, published);
		// Error code "0" means the publish was accepted; otherwise the test stops here.
		assertEquals("0", published.get().getErrorCode());
		Answer<PetManager> pets = new Answer<PetManager>();
		EvroVelControllerImpl.getInstance().getPetManager(userId, "0", "1", "20", pets);

		PublishFormActivity form = editForm(PeiZhongPublishActivity.class, pets.get().getResult().getList().get(0).getPetId());
		// its 商品描述 page: 保存, then opened again
		saveDescription(openDescription(form));
		assertEquals(1, ((LinearLayout) openDescription(form).findViewById(R.id.dec_rongqi)).getChildCount());
	}
}
