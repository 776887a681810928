/*
 * Records a deworming for pet 1 as a logged-in user. It then opens UserVaccineActivity and reads
 * the first pet's record list to find the new record there. The top-bar save refuses the form
 * while the text or date is missing, and the screen finishes only once both are set and the save
 * has gone through.
 */
package com.evrovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.app.ecommerce.model.form.EditRecordFormB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.evrovel.petapp.AppTestBase;
import cn.evrovel.petapp.R;

/**
 * 记录驱虫 / 记录疫苗: a record with its date is sent for the pet and then listed; an empty field is
 * refused.
 */
@RunWith(RobolectricTestRunner.class)
public class EditRecordActivityTest extends AppTestBase {

	@Test
	public void aDewormingIsRecordedAndListed() throws Exception {
		markLoggedIn("10001");
		EditRecordFormB form = new EditRecordFormB();
		form.setPetId("1");
		// Record type 0 opens the deworming variant, titled 记录驱虫.
		form.setRecordType("0");
		Activity a = openScreen(EditRecordActivity.class, form);
		assertEquals("记录驱虫", textOf(a, com.ecommerce.R.id.txt_top_center));

		click(a, com.ecommerce.R.id.txt_top_right);
		assertEquals("请填写记录", ShadowToast.getTextOfLatestToast());
		typeText(a, R.id.edit_recod_info, "体外驱虫滴剂");
		click(a, com.ecommerce.R.id.txt_top_right);
		assertEquals("请选择日期", ShadowToast.getTextOfLatestToast());
		assertFalse(a.isFinishing());

		click(a, R.id.rel_click_select_data);
		// The month is zero-based, so 2020, 1, 15 shows as 2020-01-15.
		pickDate(ShadowDialog.getLatestDialog(), 2020, 1, 15);
		assertEquals("2020-01-15", textOf(a, R.id.txt_recod_time));
		click(a, com.ecommerce.R.id.txt_top_right);
		idleUntil(a::isFinishing);

		String records = listText((ListView) UserVaccineActivityTest.firstPet(openScreen(UserVaccineActivity.class))
				.findViewById(R.id.mylist_vaccine));
		// The new record is the last line of the list text, and the whole list becomes the failure
		// message.
		assertTrue(records, records.endsWith("2020-01-15 体外驱虫滴剂 \n"));
	}
}
