/*
 * Tests the pet detail screen in buyer mode and seller mode against seller 10002's seeded pets.
 * open builds the screen from a PetIdForm in the "param" extra, adds "merchant" for the seller
 * view, and idles until the bottom button bar shows. The buttons change meaning with the mode and
 * the pet's state, so tests read button texts before and after clicks. clickUntil waits for a text
 * to change after a request, and nextScreen skips the loading spinner's JuhuaDialog starts that
 * come before the real next screen.
 */
package com.evrovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.app.ecommerce.controller.impl.EvroVelControllerImpl;
import com.app.ecommerce.model.form.PetIdForm;
import com.app.ecommerce.model.protocol.bean.BaseModeB;
import com.app.ecommerce.model.protocol.bean.PetDetilsItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.evrovel.petapp.AppTestBase;
import cn.evrovel.petapp.R;

/**
 * 宠物详情 as a buyer (the shop's lists open it with the pet's form) and as its seller (商品管理 opens it
 * with "merchant"), against the stand-in's pets 9001 ... 9010 of the seller 10002.
 */
@RunWith(RobolectricTestRunner.class)
public class PetDetialActivityTest extends AppTestBase {

	static final String SELLER = "10002";

	/** Opens the pet's detail as its openers do, and waits for the stand-in's answer. */
	public static PetDetialActivity open(String petId, boolean seller) throws Exception {
		PetIdForm form = new PetIdForm();
		form.setPetId(petId);
		form.setPetName("宠物" + petId);
		form.setPetType("1");
		Bundle b = new Bundle();
		b.putSerializable("param", form);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PetDetialActivity.class).putExtras(b);
		if (seller) {
			intent.putExtra("merchant", true);
		}
		final PetDetialActivity a = Robolectric.buildActivity(PetDetialActivity.class, intent).setup().get();
		idleUntil(() -> isVisible(a, R.id.ll_btn_below));
		return a;
	}

	/** The next screen the activity started, past the waiting spinner's. */
	public static Intent nextScreen(Activity a) {
		Intent i;
		do {
			i = shadowOf(a).getNextStartedActivity();
		} while (i != null && JuhuaDialog.class.getName().equals(i.getComponent().getClassName()));
		return i;
	}

	/** Clicks the view and waits until the button shows the text. */
	static void clickUntil(final Activity a, int click, final int watch, final String text) throws Exception {
		click(a, click);
		// The watched view may differ from the clicked one, as when submitting for review changes
		// the other button.
		idleUntil(() -> text.equals(textOf(a, watch)));
	}

	private static String row(ListView list, int i) {
		Object item = list.getAdapter().getItem(i);
		// A PetDetilsItem row gives its text directly; any other item is rendered and read from
		// its txt_vaccine_info view.
		return item instanceof PetDetilsItem ? ((PetDetilsItem) item).getText()
				: ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.txt_vaccine_info)).getText().toString();
	}

	@Test
	public void aBuyerSeesThePetFromTheStandIn() throws Exception {
		PetDetialActivity a = open("9001", false);
		// the pet's two photos in the carousel
		ViewPager photos = (ViewPager) ((ViewGroup) a.findViewById(R.id.my_view_pager)).getChildAt(0);
		// The carousel's first child is the ViewPager, whose adapter count is the number of
		// photos.
		assertEquals(2, photos.getAdapter().getCount());
		assertEquals("¥3000", textOf(a, R.id.txt_detial_sale_price));
		assertEquals("¥500", textOf(a, R.id.txt_detial_order_price));
		assertEquals("金毛寻回犬", textOf(a, R.id.txt_dogtype_detial));
		assertEquals("Golden Retriever", textOf(a, R.id.txt_dogtype_detial_en));
		assertEquals("CKU-2016-0305", textOf(a, R.id.txt_detial_ckuno));
		assertEquals("公", textOf(a, R.id.txt_detial_sex_dog));
		assertEquals("05 March 2016", textOf(a, R.id.txt_detials_britahday_en));
		// Only the suffix is fixed; the shop name before " · " is not asserted.
		assertTrue(textOf(a, R.id.details_shanghu_name).endsWith(" · 北京"));
		assertEquals("加入购物车", textOf(a, R.id.btn_add_collection));
		assertEquals("立即购买", textOf(a, R.id.btn_to_ordle_detial));

		ListView immune = (ListView) a.findViewById(R.id.list_yimiao_detial);
		assertEquals(2, immune.getAdapter().getCount());
		assertEquals("第二次疫苗 (四联疫苗)", row(immune, 1));
		ListView disinsect = (ListView) a.findViewById(R.id.list_quchong_detial);
		assertEquals("第一次驱虫  (体内)", row(disinsect, 0));

		// the three tabs: the seller's pictures, the breed's introduction, the shop's after-sale terms
		ListView show = (ListView) a.findViewById(R.id.list_dogdetial_show);
		assertEquals("性格温顺，已会定点如厕", row(show, 0));
		click(a, R.id.btn_dog_introduction);
		// The list is looked up again after each tab click instead of reusing the earlier
		// reference.
		show = (ListView) a.findViewById(R.id.list_dogdetial_show);
		assertEquals("金毛寻回犬：友善、聪明，适合家庭饲养", row(show, 0));
		// The introduction tab hides details_info_one.
		assertFalse(isVisible(a, R.id.details_info_one));
		click(a, R.id.btn_after_sale_support);
		show = (ListView) a.findViewById(R.id.list_dogdetial_show);
		assertEquals("售出七天内患犬瘟、细小包退", row(show, 0));
	}

	@Test
	public void loggedOutCartAndBuyAskForLogin() throws Exception {
		PetDetialActivity a = open("9001", false);
		click(a, R.id.btn_add_collection);
		// When logged out, both the cart and the buy buttons start the login screen instead of
		// acting.
		assertEquals(LoginActivity.class.getName(), nextScreen(a).getComponent().getClassName());
		click(a, R.id.btn_to_ordle_detial);
		assertEquals(LoginActivity.class.getName(), nextScreen(a).getComponent().getClassName());
	}

	@Test
	public void aBuyerPutsItInTheCartOrBuysItNow() throws Exception {
		markLoggedIn("10001");
		PetDetialActivity a = open("9002", false);
		// The button's text turns to 已加入购物车 once the backend accepts; a second click on the same
		// screen is read without idling, so it only repeats that text as a toast.
		clickUntil(a, R.id.btn_add_collection, R.id.btn_add_collection, "已加入购物车");
		assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
		click(a, R.id.btn_add_collection);
		assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());
		// a second add is refused by the stand-in
		a = open("9002", false);
		click(a, R.id.btn_add_collection);
		idleUntil(() -> "您已经添加过了".equals(ShadowToast.getTextOfLatestToast()));

		click(a, R.id.btn_to_ordle_detial);
		Intent buy = nextScreen(a);
		assertEquals(OrderDetialActivity.class.getName(), buy.getComponent().getClassName());
		assertEquals("立即购买", buy.getStringExtra("购买类型"));
		// The ids extra is a one-element list holding this pet's id.
		assertEquals("[9002]", buy.getStringArrayListExtra("ids").toString());
	}

	@Test
	public void aTakenPetOffersNoBuying() throws Exception {
		PetDetialActivity a = open("9008", false);
		assertEquals("宠物已经被抱走", textOf(a, R.id.btn_kefu));
		assertFalse(isVisible(a, R.id.btn_add_collection));
		assertFalse(isVisible(a, R.id.btn_to_ordle_detial));
	}

	@Test
	public void customerServiceAndSharingReachTheirStandIns() throws Exception {
		markLoggedIn(SELLER);
		// the seller's ordered pet keeps the customer-service button
		PetDetialActivity a = open("9008", true);
		// In seller mode, the same taken pet keeps its customer-service label.
		assertEquals("联系客服", textOf(a, R.id.btn_kefu));
		click(a, R.id.btn_kefu);
		// The customer-service request answers with a busy toast.
		idleUntil(() -> "sorry,系统繁忙!".equals(ShadowToast.getTextOfLatestToast()));

		a = open("9001", false);
		// imgbtn_top_right is the share button, and sharing answers that it is unavailable.
		click(a, R.id.imgbtn_top_right);
		idleUntil(() -> "分享暂不可用".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void theSellerTakesItDownAndPutsItUp() throws Exception {
		markLoggedIn(SELLER);
		PetDetialActivity a = open("9004", true);
		// For a listed pet, the seller's buttons read take-down and share; once taken down they
		// read put-up, edit and delete.
		assertEquals("下架", textOf(a, R.id.btn_add_collection));
		assertEquals("分享", textOf(a, R.id.btn_to_ordle_detial));
		clickUntil(a, R.id.btn_add_collection, R.id.btn_add_collection, "上架");
		assertEquals("编辑商品", textOf(a, R.id.btn_kefu));
		assertEquals("删除", textOf(a, R.id.btn_to_ordle_detial));
		clickUntil(a, R.id.btn_add_collection, R.id.btn_add_collection, "下架");
		assertEquals("上架成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theSellerSubmitsForReview() throws Exception {
		markLoggedIn(SELLER);
		PetDetialActivity a = open("9005", true);
		assertEquals("提交审核", textOf(a, R.id.btn_to_ordle_detial));
		// Submitting is watched on btn_add_collection, which turns to 正在审核中 while the submit
		// button hides.
		clickUntil(a, R.id.btn_to_ordle_detial, R.id.btn_add_collection, "正在审核中");
		assertFalse(isVisible(a, R.id.btn_to_ordle_detial));
	}

	@Test
	public void theSellerReadsTheFailureReasonAndDeletes() throws Exception {
		markLoggedIn(SELLER);
		final PetDetialActivity a = open("9006", true);
		click(a, R.id.btn_add_collection);
		// For a pet that failed review, the first button shows the reason in a dialog.
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("图片不清晰，请重新上传", shadowOf(dialog).getMessage().toString());
		dialog.dismiss();

		click(a, R.id.btn_to_ordle_detial);
		idleUntil(() -> a.isFinishing());
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		// Reopening with the same intent shows the pet is gone: a not-exist toast appears and
		// there is no button bar.
		final PetDetialActivity gone = Robolectric.buildActivity(PetDetialActivity.class,
				a.getIntent()).setup().get();
		idleUntil(() -> "该宠物不存在".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(isVisible(gone, R.id.ll_btn_below));
	}

	@Test
	public void editingOpensThePublishingFormWithThePet() throws Exception {
		markLoggedIn(SELLER);
		PetDetialActivity a = open("9003", true);
		assertEquals("编辑商品", textOf(a, R.id.btn_kefu));
		click(a, R.id.btn_kefu);
		Intent edit = nextScreen(a);
		assertEquals(ShoppingPublishActivity.class.getName(), edit.getComponent().getClassName());
		// The publishing form receives the pet's form under "param", the same key the detail
		// screen reads.
		assertEquals("9003", ((PetIdForm) edit.getSerializableExtra("param")).getPetId());
		// the publishing form comes filled in with the pet
		final Activity form = Robolectric.buildActivity(ShoppingPublishActivity.class, edit).setup().get();
		// The form fills after a request, so the test waits for the price field.
		idleUntil(() -> "4200".equals(textOf(form, R.id.edt_publish_price)));
		assertEquals("柯基", textOf(form, R.id.txt_publish_category));
	}

	@Test
	public void theStandInRefusesWhatAPetsStateForbids() throws Exception {
		markLoggedIn(SELLER);
		PetDetialActivity a = open("9003", true);
		// another screen took it up meanwhile: the stand-in refuses a second 上架
		Answer<BaseModeB> up = new Answer<BaseModeB>();
		// Putting 9003 up through the controller directly (errorCode "0") makes the screen's own
		// put-up a second one, which the backend refuses.
		EvroVelControllerImpl.getInstance().getUpPet("9003", up);
		assertEquals("0", up.get().getErrorCode());
		click(a, R.id.btn_add_collection);
		idleUntil(() -> "该商品不能上架".equals(ShadowToast.getTextOfLatestToast()));
		// A refused put-up leaves the button bar in place.
		assertTrue(isVisible(a, R.id.ll_btn_below));
		Answer<BaseModeB> down = new Answer<BaseModeB>();
		// Taking 9003 down again returns it to the state this test found it in.
		EvroVelControllerImpl.getInstance().getDownPet("9003", down);
		assertEquals("0", down.get().getErrorCode());
	}
}
