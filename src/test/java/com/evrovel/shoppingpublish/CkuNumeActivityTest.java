package com.evrovel.shoppingpublish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.app.ecommerce.model.protocol.bean.PetInfoBjres;
import com.evrovel.utils.PublishTemp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.evrovel.petapp.AppTestBase;
import cn.evrovel.petapp.R;

/**
 * 芯片编号: a lookup needs a number and a sex; a number the stand-in doesn't know keeps nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class CkuNumeActivityTest extends AppTestBase {

	@Test
	public void anUnknownNumberKeepsNothing() throws Exception {
		// PublishTemp.allInfo is static. It is fresh here so that the final check sees only this
		// test.
		PublishTemp.allInfo = new PetInfoBjres();
		Activity a = openScreen(CkuNumeActivity.class);
		typeText(a, R.id.cku_number_edit, "CKU2016001");
		click(a, R.id.cku_number_search);
		// Without a sex chosen, the search is refused with this toast.
		assertEquals("请输入正确的CKU", ShadowToast.getTextOfLatestToast());

		// the right number with the other sex is not found either
		click(a, R.id.woman_cku);
		click(a, R.id.cku_number_search);
		// With 女 chosen the lookup runs but finds nothing, so the name stays empty.
		idleUntil(() -> isVisible(a, R.id.chongwu_infos));
		assertEquals("", textOf(a, R.id.cku_nmu_chongwuname));
		click(a, com.ecommerce.R.id.txt_top_right);
		assertEquals("查询信息有误", ShadowToast.getTextOfLatestToast());
		assertTrue(a.isFinishing());
		// Confirming a failed lookup keeps no number.
		assertNull(PublishTemp.allInfo.getCkuNo());
	}
}
