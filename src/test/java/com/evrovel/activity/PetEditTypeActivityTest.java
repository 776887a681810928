/*
 * Follows a breed pick from start to end. The profile's breed cell starts the kinds list, a kind
 * starts its breed list, and a breed finishes both lists; the profile, resumed, then shows the
 * breed. Each screen is built by Robolectric from the intent the previous one started, because
 * Robolectric records started activities but does not launch them.
 */
package com.evrovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.app.ecommerce.model.protocol.bean.PetCategoryResultB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.evrovel.petapp.AppTestBase;
import cn.evrovel.petapp.R;

/**
 * 品类 and 品种: the kinds of pet and their breeds from the backend; the picked breed comes back to
 * the pet's profile.
 */
@RunWith(RobolectricTestRunner.class)
public class PetEditTypeActivityTest extends AppTestBase {

	@Test
	public void thePickedBreedComesBackToThePetProfile() throws Exception {
		// A fixed user id is marked logged in; only the pick flow is checked, so no account is
		// registered.
		markLoggedIn("10001");
		ActivityController<PetEditActivity> profile = Robolectric.buildActivity(PetEditActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), PetEditActivity.class)).setup();
		click(profile.get(), R.id.rel_use_pinlei);

		PetEditTypeActivity types = Robolectric.buildActivity(PetEditTypeActivity.class,
				nextStarted(profile.get(), PetEditTypeActivity.class)).setup().get();
		ListView kinds = (ListView) types.findViewById(R.id.list_pet_type);
		// The kinds arrive asynchronously, so the test waits for the adapter before reading it.
		idleUntil(() -> kinds.getAdapter() != null);
		assertEquals(3, kinds.getAdapter().getCount());
		// Position 1 is 猫咪, the kind clicked next.
		assertEquals("猫咪", ((PetCategoryResultB) kinds.getAdapter().getItem(1)).getName());
		kinds.performItemClick(null, 1, 1);

		PetTypeSelectNameActivity breeds = Robolectric.buildActivity(PetTypeSelectNameActivity.class,
				nextStarted(types, PetTypeSelectNameActivity.class)).setup().get();
		ListView names = (ListView) breeds.findViewById(R.id.list_pet_type_name);
		// The breed list is read without waiting, so the breeds of 猫咪 are already in the adapter
		// after setup.
		assertEquals(3, names.getAdapter().getCount());
		assertEquals("布偶猫", names.getAdapter().getItem(1));
		names.performItemClick(null, 1, 1);
		assertTrue(breeds.isFinishing());
		// Picking a breed closes both lists, so the profile is the screen the user comes back to.
		assertTrue(types.isFinishing());

		// Resuming the profile is what shows the picked breed's name in its breed cell.
		profile.pause().stop().restart().start().resume();
		assertEquals("布偶猫", textOf(profile.get(), R.id.txt_user_pinlei));
		profile.destroy();
	}
}
