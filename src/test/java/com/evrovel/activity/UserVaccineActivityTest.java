/*
 * Tests the vaccine screen: firstPet waits for the pull list's adapter and builds the view of the
 * first pet, whose nested list holds its records newest first and whose labels show the next
 * vaccine and deworming dates. Each next-date button starts the record screen with a form naming
 * the pet and the record type.
 */
package com.evrovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.app.ecommerce.model.form.EditRecordFormB;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.evrovel.petapp.AppTestBase;
import cn.evrovel.petapp.R;

/**
 * 淘宠防疫: each pet's vaccine and deworming records with the next dates; the buttons open the
 * record screen for the pet.
 */
@RunWith(RobolectricTestRunner.class)
public class UserVaccineActivityTest extends AppTestBase {

	/** The first pet's row, once the records have come. */
	static View firstPet(Activity a) throws Exception {
		final ListView pets = ((PullToRefreshListView) a.findViewById(R.id.pullToRefreshListView_user_vaccine)).getListView();
		idleUntil(() -> pets.getAdapter() != null);
		// Position 0 is the pull header, so 1 is the first pet.
		return pets.getAdapter().getView(1, null, pets);
	}

	/** The record screen's form that the button opens. */
	private static EditRecordFormB opened(Activity a, View button) {
		button.performClick();
		Intent next = nextScreen(a);
		assertEquals(EditRecordActivity.class.getName(), next.getComponent().getClassName());
		return (EditRecordFormB) next.getSerializableExtra("param");
	}

	@Test
	public void thePetsRecordsAndNextDates() throws Exception {
		markLoggedIn("10001");
		Activity a = openScreen(UserVaccineActivity.class);
		View pet = firstPet(a);
		String records = listText((ListView) pet.findViewById(R.id.mylist_vaccine));
		// startsWith lets the pet have more records after these two.
		assertTrue(records, records.startsWith("2024-05-10 体内驱虫 \n2024-03-01 狂犬疫苗 \n"));
		// The next vaccine date is one year after the rabies vaccine of 2024-03-01, and the next
		// deworming, 2024-08-10, is three months after 2024-05-10.
		assertEquals("下次疫苗时间2025-03-01", ((android.widget.TextView) pet.findViewById(R.id.txt_next_vaccine_data)).getText().toString());
		assertEquals("下次驱虫时间2024-08-10", ((android.widget.TextView) pet.findViewById(R.id.txt_next_quchong_data)).getText().toString());

		EditRecordFormB vaccine = opened(a, pet.findViewById(R.id.btn_next_vaccine));
		assertEquals("1", vaccine.getPetId());
		// Record type "1" is the vaccine and "0" the deworming, as the two buttons send.
		assertEquals("1", vaccine.getRecordType());
		assertEquals("0", opened(a, pet.findViewById(R.id.btn_next_quchong)).getRecordType());
	}
}
