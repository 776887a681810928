/*
 * Opens the bird detail with a PetIdForm under "param" and waits for its ListView adapter before
 * checking the title, header and rows. The other tests press customer service before and after
 * login, and open pet 1, which is not a bird.
 */
package com.evrovel.bird;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.ecommerce.model.form.PetIdForm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.evrovel.petapp.AppTestBase;
import cn.evrovel.petapp.R;

/**
 * 鸟详情: the bird's photos and texts from the stand-in, and customer service.
 */
@RunWith(RobolectricTestRunner.class)
public class BridDetailsActivityTest extends AppTestBase {

	/** Opens the detail as the home page does: the bird's PetIdForm under "param". */
	private static BridDetailsActivity open(String petId) {
		PetIdForm form = new PetIdForm();
		form.setPetId(petId);
		// Every pet opened here gets animals "2", so pet 1 differs from pet 5 only by its id.
		form.setAnimals("2");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BridDetailsActivity.class);
		intent.putExtra("param", form);
		return Robolectric.buildActivity(BridDetailsActivity.class, intent).setup().get();
	}

	@Test
	public void showsTheBirdsPhotosAndTexts() throws Exception {
		final BridDetailsActivity a = open("5");
		final ListView list = (ListView) a.findViewById(R.id.lv_bird);
		// The adapter is set once the detail arrives, so its presence marks the load as done.
		idleUntil(() -> list.getAdapter() != null);
		assertEquals("虎皮鹦鹉", ((TextView) a.findViewById(R.id.txt_top_center)).getText().toString());
		// the header, a photo with its text, a text without a photo
		assertEquals(3, list.getCount());
		// Row 0 is the header, with the name repeated from the title.
		assertEquals("虎皮鹦鹉", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.head_birdnames)).getText().toString());
		View noPhoto = list.getAdapter().getView(2, null, list);
		// Row 2 has no photo, so its image view is GONE and only the text shows.
		assertEquals(View.GONE, noPhoto.findViewById(R.id.item_birddetail).getVisibility());
		assertEquals("会说简单的词", ((TextView) noPhoto.findViewById(R.id.item_birddesc)).getText().toString());
	}

	@Test
	public void customerServiceAsksForALoginAndThenReachesTheChatStandIn() throws Exception {
		BridDetailsActivity a = open("5");
		a.findViewById(R.id.connect_kefu).performClick();
		// Without login the button shows 请登录 and does nothing more.
		assertEquals("请登录", ShadowToast.getTextOfLatestToast());

		markLoggedIn("10001");
		a.findViewById(R.id.connect_kefu).performClick();
		// the chat stand-in has no server: the chat says so
		idleUntil(() -> "sorry,系统繁忙!".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void aPetThatIsNoBirdGivesTheNetworkError() throws Exception {
		open("1");
		// Pet 1 ends in the app's net_error string, read through getString so the test follows the
		// resource.
		idleUntil(() -> RuntimeEnvironment.getApplication().getString(R.string.net_error)
				.equals(ShadowToast.getTextOfLatestToast()));
	}
}
