package com.evrovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.evrovel.petapp.AppTestBase;
import cn.evrovel.petapp.R;

/**
 * The six CKU forms (CKUBaseActivity's): each opens under its title with the amount and 提交, its
 * choices and pickers fill the form, and its buttons answer with the toasts the code has (the forms
 * send nothing yet).
 */
@RunWith(RobolectricTestRunner.class)
public class CKUBaseActivityTest extends AppTestBase {

	/** Clicks the view and gives the toast it shows. */
	private static String toastOf(Activity a, int id) {
		click(a, id);
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void theOwnerChangeFormAnswersItsButtonsAndGoesBack() {
		QZBGActivity a = openScreen(QZBGActivity.class);
		assertEquals("犬主变更", textOf(a, R.id.cku_title_tv));
		assertEquals("0.00", textOf(a, R.id.cku_item_bottom_pay_money));
		assertEquals("血统证书", textOf(a, R.id.cku_mu_left_xtzsh));
		assertEquals("查询按钮", toastOf(a, R.id.cku_pzzmtj_mu_btn));
		assertEquals("确认变更", toastOf(a, R.id.cku_qzbg_qrbg));
		assertEquals("提交按钮", toastOf(a, R.id.cku_item_bottom_btn_submit));
		click(a, R.id.cku_title_btn_back);
		assertTrue(a.isFinishing());
	}

	@Test
	public void theCertificateFormSubmitsTheChosenKind() {
		ZSBZActivity a = openScreen(ZSBZActivity.class);
		assertEquals("证书补做", textOf(a, R.id.cku_title_tv));
		assertEquals("证书补做提交按钮,补做类型:变更补做", toastOf(a, R.id.cku_item_bottom_btn_submit));
		click(a, R.id.cku_zsbz_dsbz);
		assertEquals("证书补做提交按钮,补做类型:丢失补做", toastOf(a, R.id.cku_item_bottom_btn_submit));
		click(a, R.id.cku_zsbz_dlbz);
		assertEquals("证书补做提交按钮,补做类型:代理补做", toastOf(a, R.id.cku_item_bottom_btn_submit));
		assertEquals("证书补做查询按钮", toastOf(a, R.id.cku_pzzmtj_mu_btn));
		assertEquals("证书补做确认补做按钮", toastOf(a, R.id.cku_zsbz_queren_buzuo));
	}

	@Test
	public void theBirthPaperFormShowsItsText() {
		XSQCSZActivity a = openScreen(XSQCSZActivity.class);
		assertEquals("新生犬出生纸", textOf(a, R.id.cku_title_tv));
		FrameLayout frame = (FrameLayout) a.findViewById(R.id.sub_viewgroup);
		assertEquals("新生犬出生纸", ((TextView) frame.getChildAt(0)).getText().toString());
	}
}
