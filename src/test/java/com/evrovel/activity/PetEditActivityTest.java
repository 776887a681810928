/*
 * Drives the pet profile screen under Robolectric against the backend the test base talks to. The
 * first test adds a pet through the form, reads it back with the user-info call, reopens the
 * screen with a form built from that pet and renames it. The second test checks that a blank
 * nickname or an unchosen breed stops the save with a toast. open passes a PetEditFrom under
 * "param" only when editing, petsOf reads saved pets through the controller, and formOf copies the
 * fields the user centre copies. A chosen breed reaches the profile through PetEditWidget's static
 * fields, so a test sets them and cycles the activity to see them shown.
 */
package com.evrovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RadioButton;

import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.model.form.PetEditFrom;
import com.app.ecommerce.model.protocol.bean.UserInfoB;
import com.app.ecommerce.model.protocol.bean.UserPetListB;
import com.app.ecommerce.util.SelectPhotoBtimp;
import com.evrovel.petedit.PetEditWidget;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.evrovel.petapp.AppTestBase;
import cn.evrovel.petapp.R;

/**
 * 宠物资料: a pet of the user's, added (the user centre's last grid cell opens it without a form) or
 * changed (a pet's cell opens it with a PetEditFrom), saved on the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class PetEditActivityTest extends AppTestBase {

	/**
	 * Other tests also add items to this list, so without the clear their pictures could reach
	 * this test's save.
	 */
	@Before
	public void noPendingPhotos() {
		// a static list of the app's, kept for the process: the tests share one
		SelectPhotoBtimp.tempSelectBitmap.clear();
	}

	/** Opens the screen as UserActivity.toEditPet does. */
	private static ActivityController<PetEditActivity> open(PetEditFrom form) {
		// A null form puts no extra, which is the add case; a form opens the screen on an existing
		// pet with its fields filled in.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PetEditActivity.class);
		if (form != null) {
			intent.putExtra("param", form);
		}
		// setup() runs create, start and resume, so views can be found and clicked at once.
		return Robolectric.buildActivity(PetEditActivity.class, intent).setup();
	}

	/**
	 * Reads the pets from the backend rather than from the screen, so the asserts see what was
	 * really saved; the Answer takes the controller's callback and get() hands back its reply.
	 */
	private static List<UserPetListB> petsOf(String userId) throws Exception {
		Answer<UserInfoB> info = new Answer<UserInfoB>();
		ControllerFactory.getEvroVelController().getUserInfoB(userId, info);
		return info.get().getResult().getPets();
	}

	/** The form the user centre builds from a pet of its list (UserWidget). */
	private static PetEditFrom formOf(UserPetListB pet) {
		// The id goes to setId, and that is what makes a later save change this pet rather than
		// add another, as the count of one after renaming shows.
		PetEditFrom form = new PetEditFrom();
		form.setBirthday(pet.getBirthday());
		form.setCategory(pet.getCategory());
		form.setCategoryName(pet.getCategoryName());
		form.setId(pet.getPetid());
		form.setImgUrl(pet.getImgUrl());
		form.setNickName(pet.getNickName());
		form.setSex(pet.getSex());
		form.setUserId(pet.getUserId());
		return form;
	}

	@Test
	public void aNewPetIsSavedAndOpeningItAgainShowsIt() throws Exception {
		// A new account per test keeps its pet list empty at the start, so the size checks of 1
		// hold whatever other tests saved.
		String userId = registerNewAccount("13940000001", "secret1");
		markLoggedIn(userId);
		ActivityController<PetEditActivity> screen = open(null);
		PetEditActivity a = screen.get();
		typeText(a, R.id.edittext_petedit_nickname, "团子");
		a.findViewById(R.id.rb_petedit_female).performClick();
		click(a, R.id.rel_use_brithday);
		pickDate(ShadowDialog.getLatestDialog(), 2020, 3, 5);
		// The picked date shows zero-padded, year-month-day: 2020, 3, 5 becomes 2020-03-05.
		assertEquals("2020-03-05", textOf(a, R.id.txt_user_brithday));
		click(a, R.id.circl_user_avatar);
		cropAlbumPicture(a);
		click(a, R.id.rel_use_pinlei);
		// nextStarted takes the breed screen's intent; that screen is not run here, and its result
		// is set by hand just below.
		nextStarted(a, PetEditTypeActivity.class);
		// what the breed list leaves on picking 布偶猫 (PetEditTypeActivityTest), shown on return
		PetEditWidget.petTypeId = "12";
		PetEditWidget.petTypeName = "布偶猫";
		// Cycling through restart and resume makes the screen reread the static breed fields, as
		// it does on coming back from the breed list.
		screen.pause().stop().restart().start().resume();
		assertEquals("布偶猫", textOf(a, R.id.txt_user_pinlei));
		click(a, R.id.btn_petedit_conmit);
		idleUntil(a::isFinishing);
		assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
		// Destroyed before the read-back, so the first screen is gone before the same pet is
		// opened again.
		screen.destroy();

		List<UserPetListB> pets = petsOf(userId);
		assertEquals(1, pets.size());
		UserPetListB pet = pets.get(0);
		assertEquals("团子", pet.getNickName());
		// Female is stored as sex 0, and the second test shows sex 1 checking the male button.
		assertEquals(0, pet.getSex());
		assertEquals("12", pet.getCategory());
		// The cropped avatar was uploaded and its URL sits under the server's upload path; the
		// message argument prints the actual URL if the check fails.
		assertTrue(pet.getImgUrl(), pet.getImgUrl().startsWith("http://api.petshop.example:8980/petshop/upload/pet-"));

		PetEditActivity again = open(formOf(pet)).get();
		assertEquals("团子", textOf(again, R.id.edittext_petedit_nickname));
		assertEquals("2020-03-05", textOf(again, R.id.txt_user_brithday));
		assertEquals("布偶猫", textOf(again, R.id.txt_user_pinlei));
		assertTrue(((RadioButton) again.findViewById(R.id.rb_petedit_female)).isChecked());
		// changed and saved again: the same pet, renamed, its breed kept
		typeText(again, R.id.edittext_petedit_nickname, "团团");
		click(again, R.id.btn_petedit_conmit);
		// Waiting for the finish waits for the save's reply, so the list read next already has the
		// change.
		idleUntil(again::isFinishing);
		pets = petsOf(userId);
		assertEquals(1, pets.size());
		assertEquals("团团", pets.get(0).getNickName());
		assertEquals("布偶猫", pets.get(0).getCategoryName());
		// No new photo was picked, so the saved image URL is kept as it was.
		assertEquals(pet.getImgUrl(), pets.get(0).getImgUrl());
	}

	@Test
	public void aMissingNameOrBreedIsAskedForAndNothingIsSent() throws Exception {
		String userId = registerNewAccount("13940000002", "secret2");
		markLoggedIn(userId);
		// Id 99 makes this an edit. Sex 1 is checked as the male button just below.
		PetEditFrom form = new PetEditFrom();
		form.setId(99);
		form.setNickName("豆豆");
		form.setBirthday("2015-03-01");
		form.setCategory("1");
		form.setCategoryName("金毛");
		form.setSex(1);
		ActivityController<PetEditActivity> screen = open(form);
		PetEditActivity a = screen.get();
		assertTrue(((RadioButton) a.findViewById(R.id.rb_petedit_male)).isChecked());
		typeText(a, R.id.edittext_petedit_nickname, "");
		click(a, R.id.btn_petedit_conmit);
		// The nickname check runs on commit and shows a toast; the screen stays open.
		assertEquals("请填写宠物昵称", ShadowToast.getTextOfLatestToast());
		screen.destroy();

		// a new pet after that one: its breed is not carried over
		PetEditActivity b = open(null).get();
		typeText(b, R.id.edittext_petedit_nickname, "小白");
		click(b, R.id.rel_use_brithday);
		pickDate(ShadowDialog.getLatestDialog(), 2021, 1, 2);
		click(b, R.id.btn_petedit_conmit);
		// The nickname and date are filled in, so the missing breed is the only thing that can
		// stop this save.
		assertEquals("请选择宠物种类", ShadowToast.getTextOfLatestToast());
		assertFalse(b.isFinishing());
		// An empty list for this account shows that neither refused save reached the backend.
		assertTrue(petsOf(userId).isEmpty());
	}
}
