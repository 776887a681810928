/*
 * Publishes and edits pets through the product form and the screens it starts, then reads the
 * results back through the controllers. Each side screen is built from the form's next started
 * intent while the form is paused, filled in and closed, and the form is resumed before its fields
 * are checked. sellerPets and petInfo wrap controller calls in an Answer whose get returns the
 * reply. The last test taps publish with fields left empty one at a time, checks each refusal
 * toast, and checks that no pet was stored.
 */
package com.evrovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.controller.impl.EvroVelControllerImpl;
import com.app.ecommerce.model.bean.PetManager;
import com.app.ecommerce.model.bean.PetShopping;
import com.app.ecommerce.model.bean.SelectImageItem;
import com.app.ecommerce.model.form.PetIdForm;
import com.app.ecommerce.model.protocol.bean.BaseModeB;
import com.app.ecommerce.model.protocol.bean.PeizhongPublisBean;
import com.app.ecommerce.model.protocol.bean.PetInfoBJ;
import com.app.ecommerce.util.SelectPhotoBtimp;
import com.evrovel.shoppingpublish.CkuNumeActivity;
import com.evrovel.shoppingpublish.FormTestBase;
import com.evrovel.shoppingpublish.MaginPublishActivity;
import com.evrovel.shoppingpublish.YiMiaoRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import cn.evrovel.petapp.R;

/**
 * 发布商品: a dog published through the form and its screens, edited, and what the form refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingPublishActivityTest extends FormTestBase {

	/**
	 * The single wheel id passed to pickInPopup for one-column choices such as the vaccine and the
	 * breed.
	 */
	private static final int[] DANJI = { R.id.id_danji };

	/** The seller's pets on sale (type "0") or in the warehouse ("1"). */
	static ArrayList<PetShopping> sellerPets(String userId, String type) throws Exception {
		Answer<PetManager> pets = new Answer<PetManager>();
		// The list from this one reply is returned; callers read its first pet or its size.
		EvroVelControllerImpl.getInstance().getPetManager(userId, type, "1", "20", pets);
		return pets.get().getResult().getList();
	}

	static PetInfoBJ petInfo(String petId) throws Exception {
		Answer<PetInfoBJ> pet = new Answer<PetInfoBJ>();
		// Fetches the pet's edit data by id; tests read its price, category, sex, immune list and
		// image lists.
		ControllerFactory.getEvroVelController().toGetEditpetInfo(pet, petId);
		return pet.get();
	}

	@Test
	public void aDogIsPublishedWithItsChipVaccineAddressAndDescription() throws Exception {
		String userId = newUserWithAddress("13990000021");
		Activity magin = openScreen(MaginPublishActivity.class);
		click(magin, R.id.img_dog_publish);
		ActivityController<ShoppingPublishActivity> form = Robolectric
				.buildActivity(ShoppingPublishActivity.class, shadowOf(magin).getNextStartedActivity()).setup();
		ShoppingPublishActivity a = form.get();
		addPhoto(a, R.id.txt_publish_add_photo);
		assertEquals("共1张图片", textOf(a, R.id.txt_publish_photo_count));

		// 芯片编号: the chip's pet fills category, birthday, colour and sex
		click(a, R.id.rel_publish_cku);
		// The form is paused while the chip screen is in front and resumed only after that screen
		// is confirmed, so the form's fields are read after its return.
		form.pause();
		Activity cku = Robolectric.buildActivity(CkuNumeActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
		typeText(cku, R.id.cku_number_edit, "CKU2016001");
		click(cku, R.id.man_cku);
		click(cku, R.id.cku_number_search);
		// The chip search answers later, so its breed name is awaited before confirming.
		idleUntil(() -> "金毛寻回犬".equals(textOf(cku, R.id.cku_nmu_chongwuname)));
		click(cku, com.ecommerce.R.id.txt_top_right);
		form.resume();
		assertEquals("金毛寻回犬", textOf(a, R.id.txt_publish_category));
		assertEquals("公", textOf(a, R.id.txt_publish_sex));

		// 疫苗记录: one record, its choice from the stand-in's list
		click(a, R.id.rel_publish_immune);
		form.pause();
		Activity records = Robolectric.buildActivity(YiMiaoRecordActivity.class, shadowOf(a).getNextStartedActivity())
				.setup().get();
		// The vaccine chooser is tapped again on each check until choicesShown reports the popup
		// open, since its list loads later.
		idleUntil(() -> {
			click(records, R.id.chooseyimiao);
			return choicesShown();
		});
		// Picks index 3 of the one wheel; the stored record reads "八联" for it.
		pickInPopup(DANJI, 3);
		click(records, R.id.choosedata);
		// The date dialog is confirmed with 确定; then the record is saved with the top-right button
		// and the screen is left with the top-left one.
		pressInLatestDialog("确定");
		click(records, com.ecommerce.R.id.txt_top_right);
		click(records, com.ecommerce.R.id.btn_top_left);
		form.resume();
		assertEquals("1条", textOf(a, R.id.txt_publish_immune));

		// 发货地址 from the book
		pickFirstAddress(form);
		assertEquals("浙江省杭州市西湖区文三路1号", textOf(a, R.id.txt_publish_address));

		describe(form, "毛色金黄", "已打两针疫苗");
		// "2条" counts the two description lines.
		assertEquals("2条", textOf(a, R.id.txt_publish_desc));

		typeText(a, R.id.edt_publish_price, "3000");
		typeText(a, R.id.edt_publish_deposit, "300");
		click(a, R.id.rel_publish_birthday);
		// pickDate(2016, 2, 3) is stored as "2016-03-03", so the month argument counts from 0 as
		// in Calendar.
		pickDate(2016, 2, 3);
		click(a, com.ecommerce.R.id.txt_top_right);
		// The form finishes only once publishing is done, so the finish is awaited before the
		// toast is read.
		idleUntil(a::isFinishing);
		assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

		PetShopping pet = sellerPets(userId, "0").get(0);
		assertEquals("金毛寻回犬", pet.getCategoryName());
		assertEquals("3000", pet.getPrice());
		assertEquals("2016-03-03", pet.getBirthday());
		// "1" is stored for 公, the sex chosen with man_cku on the chip screen.
		assertEquals("1", pet.getSex());
		assertEquals("CKU2016001", pet.getCkuNo());
		PetInfoBJ info = petInfo(pet.getPetId());
		assertEquals("八联", info.getResult().getImmuneList().get(0).getContent());
		// Header images and description images are stored under different names, pet- and desc-;
		// index 1 of the description images is checked.
		assertTrue(info.getResult().getHeaderImgList().get(0).contains("/petshop/upload/pet-"));
		assertTrue(info.getResult().getDescImgList().get(1).getImageUrl().contains("/petshop/upload/desc-"));
		// The detail page gives each description line followed by a space and a newline.
		assertEquals("毛色金黄 \n已打两针疫苗 \n", describedInDetail(pet.getPetId()));
		// The edit form shows the count and then the lines, separated by spaces.
		assertEquals("2条 毛色金黄 已打两针疫苗", describedInEditForm(ShoppingPublishActivity.class, pet.getPetId()));
	}

	@Test
	public void aPublishedPetOpensFilledInAndSavesItsChange() throws Exception {
		String userId = newUserWithAddress("13990000022");
		File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "cat.png");
		photo.createNewFile();
		SelectImageItem image = new SelectImageItem();
		image.setImagePath(photo.getPath());
		// The empty file added to SelectPhotoBtimp.tempSelectBitmap serves as the photo for the
		// direct publish call below.
		SelectPhotoBtimp.tempSelectBitmap.add(image);
		PeizhongPublisBean cat = new PeizhongPublisBean();
		cat.setPrice("2800");
		cat.setSex("0");
		cat.setBirthday("2016-01-25");
		cat.setAddressId(addressBook(userId).getResult().get(0).getAddressId() + "");
		Answer<BaseModeB> published = new Answer<BaseModeB>();
		// The pet is published through the controller rather than the form, so the edit test
		// starts from a stored pet; error code "0" means it was accepted.
		ControllerFactory.getEvroVelController().publishShopping("0", userId, "1", "1", cat, "202", published);
		assertEquals("0", published.get().getErrorCode());
		// The new user's only pet on sale.
		String petId = sellerPets(userId, "0").get(0).getPetId();

		PetIdForm param = new PetIdForm();
		param.setPetId(petId);
		param.setPetType("1");
		param.setAnimals("1");
		// as OrderManagerUtils.goShoppingPublish opens it
		Bundle extras = new Bundle();
		// The form opens the pet for editing when it finds a PetIdForm under "param".
		extras.putSerializable("param", param);
		Intent edit = new Intent(RuntimeEnvironment.getApplication(), ShoppingPublishActivity.class).putExtras(extras);
		ShoppingPublishActivity a = Robolectric.buildActivity(ShoppingPublishActivity.class, edit).setup().get();
		// The stored price appearing in the field shows that the pet's data has loaded.
		idleUntil(() -> "2800".equals(textOf(a, R.id.edt_publish_price)));
		assertEquals("布偶猫", textOf(a, R.id.txt_publish_category));
		// The stored sex "0" is shown as 母.
		assertEquals("母", textOf(a, R.id.txt_publish_sex));
		typeText(a, R.id.edt_publish_price, "2600");
		click(a, com.ecommerce.R.id.txt_top_right);
		idleUntil(a::isFinishing);

		PetInfoBJ saved = petInfo(petId);
		assertEquals("2600", saved.getResult().getPrice());
		assertEquals("布偶猫", saved.getResult().getCategoryName());
		assertEquals("0", saved.getResult().getSex());
		// Saving an edit changes the stored pet in place: the seller still has exactly one pet on
		// sale.
		assertEquals(1, sellerPets(userId, "0").size());
	}

	@Test
	public void anEmptyRequiredFieldIsRefusedAndNothingStored() throws Exception {
		String userId = newUserWithAddress("13990000023");
		ShoppingPublishActivity a = openScreen(ShoppingPublishActivity.class);
		// Each tap of publish stops at the first missing field, in the order photo, breed, price.
		click(a, com.ecommerce.R.id.txt_top_right);
		assertEquals("请添加宠物图片", ShadowToast.getTextOfLatestToast());
		addPhoto(a, R.id.txt_publish_add_photo);
		click(a, com.ecommerce.R.id.txt_top_right);
		assertEquals("请选择品种", ShadowToast.getTextOfLatestToast());
		idleUntil(() -> {
			click(a, R.id.rel_publish_category);
			return choicesShown();
		});
		// Picking index 2 on the breed wheel fills the breed, so the next refusal is for the
		// price.
		pickInPopup(DANJI, 2);
		click(a, com.ecommerce.R.id.txt_top_right);
		assertEquals("请填写价格", ShadowToast.getTextOfLatestToast());
		assertTrue(!a.isFinishing());
		// The on-sale "0" and warehouse "1" lists are added together, so a pet saved to either
		// would fail the test.
		assertEquals(0, sellerPets(userId, "0").size() + sellerPets(userId, "1").size());
	}
}
