/*
 * Opens each of the six CKU forms through FormTestBase.openScreen and checks its title, preset
 * texts and the toast each button answers with. The mating form's urgency choice changes the
 * amount. The date buttons take a date through pickDate. The chip form's address button goes
 * through a three-level province, city and district popup, and the chosen codes land in
 * SanJiUtils' static fields.
 */
package com.evrovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evrovel.cku.SanJiUtils;
import com.evrovel.shoppingpublish.FormTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.evrovel.petapp.R;

/**
 * The six CKU forms (CKUBaseActivity's): each opens under its title with the amount and 提交, its
 * choices and pickers fill the form, and its buttons answer with the toasts the code has (the forms
 * send nothing yet).
 */
@RunWith(RobolectricTestRunner.class)
public class CKUBaseActivityTest extends FormTestBase {

	/** Clicks the view and gives the toast it shows. */
	private static String toastOf(Activity a, int id) {
		// Only the latest toast is read, so the click must show one for the text to belong to it.
		click(a, id);
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void theOwnerChangeFormAnswersItsButtonsAndGoesBack() {
		QZBGActivity a = openScreen(QZBGActivity.class);
		assertEquals("犬主变更", textOf(a, R.id.cku_title_tv));
		// The amount reads 0.00 before anything is chosen.
		assertEquals("0.00", textOf(a, R.id.cku_item_bottom_pay_money));
		assertEquals("血统证书", textOf(a, R.id.cku_mu_left_xtzsh));
		assertEquals("查询按钮", toastOf(a, R.id.cku_pzzmtj_mu_btn));
		assertEquals("确认变更", toastOf(a, R.id.cku_qzbg_qrbg));
		assertEquals("提交按钮", toastOf(a, R.id.cku_item_bottom_btn_submit));
		click(a, R.id.cku_title_btn_back);
		// The back button finishes the form.
		assertTrue(a.isFinishing());
	}

	@Test
	public void theCertificateFormSubmitsTheChosenKind() {
		ZSBZActivity a = openScreen(ZSBZActivity.class);
		assertEquals("证书补做", textOf(a, R.id.cku_title_tv));
		// With nothing clicked the kind is 变更补做; each later choice replaces it in the submit
		// toast.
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
		// The birth-paper form fills sub_viewgroup with a single text view carrying the title
		// text.
		assertEquals("新生犬出生纸", ((TextView) frame.getChildAt(0)).getText().toString());
	}

	@Test
	public void theMatingFormPricesUrgencyAndSubmitsIt() {
		PZZMTJActivity a = openScreen(PZZMTJActivity.class);
		assertEquals("配种证明提交", textOf(a, R.id.cku_title_tv));
		assertEquals("父犬主人模拟数据", textOf(a, R.id.cku_pzzmtj_item_fqzr));
		assertEquals("父犬主查询按钮点击", toastOf(a, R.id.cku_pzzmtj_item_btn));
		assertEquals("母犬主查询按钮点击", toastOf(a, R.id.cku_pzzmtj_mu_btn));
		// Before any urgency choice is made, the submit toast reads 加急.
		assertEquals("加急", toastOf(a, R.id.cku_item_bottom_btn_submit));
		click(a, R.id.jiaji_rl_no);
		// Choosing 不加急 sets the amount to 80.0 and choosing 加急 sets it to 100.0, both printed as
		// doubles.
		assertEquals("80.0", textOf(a, R.id.cku_item_bottom_pay_money));
		assertEquals("不加急", toastOf(a, R.id.cku_item_bottom_btn_submit));
		click(a, R.id.jiaji_rl_yes);
		assertEquals("100.0", textOf(a, R.id.cku_item_bottom_pay_money));
		click(a, R.id.cku_riqi_btn);
		// Months are zero-based as in DatePicker: 2023, 4, 9 gives 2023-05-09, and later 2018, 0,
		// 31 gives 2018-01-31.
		pickDate(2023, 4, 9);
		assertEquals("2023-05-09", textOf(a, R.id.cku_riqi_btn));
	}

	@Test
	public void theChipFormAnswersItsButtons() {
		XSQXPMZActivity a = openScreen(XSQXPMZActivity.class);
		assertEquals("新生犬芯片埋植", textOf(a, R.id.cku_title_tv));
		assertEquals("查询按钮", toastOf(a, R.id.cku_xsqxpmz_btn_cx));
		assertEquals("请选择医院", toastOf(a, R.id.cku_xsqxpmz_btn_yiyuan));
		assertEquals("提交按钮", toastOf(a, R.id.cku_item_bottom_btn_submit));
		click(a, R.id.cku_xsqxpmz_btn_dizhi);
		// Indices 1, 0, 0 pick the second province and the first city and district, which puts
		// 浙江省杭州市西湖区 on the button.
		pickInPopup(new int[] { R.id.id_province, R.id.id_city, R.id.id_district }, 1, 0, 0);
		assertEquals("浙江省杭州市西湖区", textOf(a, R.id.cku_xsqxpmz_btn_dizhi));
		// the region's codes are kept for the form
		assertEquals("330000 330100 330106", SanJiUtils.provinceCode + " " + SanJiUtils.cityCode + " "
				+ SanJiUtils.districtCode);
	}

	@Test
	public void theReissueFormTakesTheSexAndAnswersItsButtons() {
		ZSHFActivity a = openScreen(ZSHFActivity.class);
		assertEquals("证书换发", textOf(a, R.id.cku_title_tv));
		assertEquals("母犬", toastOf(a, R.id.cku_zshf_rl_mu));
		assertEquals("公犬", toastOf(a, R.id.cku_zshf_rl_gong));
		assertEquals("犬种", toastOf(a, R.id.cku_zshf_qz));
		assertEquals("国外证书号码", toastOf(a, R.id.cku_zshf_gwzshm));
		assertEquals("提交", toastOf(a, R.id.cku_zshf_tijiao));
		assertEquals("底层的提交按钮", toastOf(a, R.id.cku_item_bottom_btn_submit));
		click(a, R.id.cku_zshf_csrq);
		pickDate(2018, 0, 31);
		assertEquals("2018-01-31", textOf(a, R.id.cku_zshf_csrq));
	}
}
