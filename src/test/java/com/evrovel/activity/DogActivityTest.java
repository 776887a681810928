/*
 * Opens DogActivity, waits for its pull-to-refresh list to load, and taps the banner, a floor's
 * first item, a floor's category pager and the search box. Each tap is checked for the screen it
 * starts and the extra it carries. The list holds a loading line, a banner line and one floor per
 * activity of the chosen animal: four lines on the dog tab, three on the bird tab. DogWidget.TYPE
 * is static and is changed by the tab buttons.
 */
package com.evrovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.ecommerce.model.form.IdFrom;
import com.app.ecommerce.model.form.PetIdForm;
import com.evrovel.bird.BridDetailsActivity;
import com.evrovel.dog.DogAdapter;
import com.evrovel.dog.DogWidget;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.evrovel.petapp.AppTestBase;
import cn.evrovel.petapp.R;

/**
 * 首页: the banners, the floors (self-run goods, categories, advertisements) by animal, paged,
 * and what each opens.
 */
@RunWith(RobolectricTestRunner.class)
public class DogActivityTest extends AppTestBase {

	@After
	public void dogTabAgain() {
		// Resets the static animal type that the bird tab changes, so the next test opens with the
		// same list as the first.
		DogWidget.TYPE = 0;
	}

	private static ListView list(DogActivity a) {
		// The pull-to-refresh wrapper is not itself a ListView; its inner list holds the lines.
		return ((PullToRefreshListView) a.findViewById(R.id.pullToRefreshListView_dog)).getListView();
	}

	@Test
	public void homeShowsTheDogFloorsAndOpensWhatIsTapped() throws Exception {
		final DogActivity a = openScreen(DogActivity.class);
		// the loading line, the banner line, one floor per dog activity (大型犬专场, 小型犬专场)
		idleUntil(() -> list(a).getCount() == 4);

		final ViewPager banner = (ViewPager) Lists.line(list(a), 1).findViewById(R.id.viewpage_action);
		idleUntil(() -> banner.getAdapter() != null);
		((View) banner.getAdapter().instantiateItem(banner, 100)).performClick();
		Intent adv = Lists.started(a);
		assertEquals(H5AdvActivity.class.getName(), adv.getComponent().getClassName());
		assertEquals("http://api.petshop.example:8980/petshop/page/banner-0-1.html",
				adv.getStringExtra(DogAdapter.H5ADVNAME));

		View floor = Lists.line(list(a), 2);
		RelativeLayout first = (RelativeLayout) floor.findViewById(R.id.parent_first);
		// The first item's second child carries the price with the ¥ sign.
		assertEquals("¥3500", ((TextView) first.getChildAt(1)).getText().toString());
		first.performClick();
		Intent pet = Lists.started(a);
		assertEquals(PetDetialActivity.class.getName(), pet.getComponent().getClassName());
		assertEquals("1", ((PetIdForm) pet.getSerializableExtra("param")).getPetId());

		ViewPager categories = (ViewPager) floor.findViewById(R.id.img_listdog_term);
		((View) categories.getAdapter().instantiateItem(categories, 0)).performClick();
		Intent show = Lists.started(a);
		assertEquals(PetShowActivity.class.getName(), show.getComponent().getClassName());
		assertEquals("11", ((IdFrom) show.getSerializableExtra("param")).getThemId());

		Lists.touch(a.findViewById(R.id.dog_home_search));
		assertEquals(TwoSearchActivity.class.getName(), Lists.started(a).getComponent().getClassName());
	}

	@Test
	public void theBirdTabShowsBirdsWithoutPricesAndOpensTheirDetail() throws Exception {
		final DogActivity a = openScreen(DogActivity.class);
		idleUntil(() -> list(a).getCount() == 4);
		a.findViewById(R.id.btn_yingwu).performClick();
		// The bird tab reloads the list, and three lines means one bird floor.
		idleUntil(() -> list(a).getCount() == 3);

		RelativeLayout first = (RelativeLayout) Lists.line(list(a), 2).findViewById(R.id.parent_first);
		// Birds show no price: the same child is GONE.
		assertEquals(View.GONE, ((ViewGroup) first).getChildAt(1).getVisibility());
		first.performClick();
		Intent bird = Lists.started(a);
		assertEquals(BridDetailsActivity.class.getName(), bird.getComponent().getClassName());
		assertEquals("5", ((PetIdForm) bird.getSerializableExtra("param")).getPetId());
	}

	@Test
	public void pullingUpPastTheLastFloorAddsNothingAndTheMessagesNeedALogin() throws Exception {
		final DogActivity a = openScreen(DogActivity.class);
		idleUntil(() -> list(a).getCount() == 4);
		PullToRefreshListView ptr = (PullToRefreshListView) a.findViewById(R.id.pullToRefreshListView_dog);
		// The pull starts a refresh at once, and when it ends the count is still four, so no floor
		// was added.
		Lists.pull(ptr, false);
		assertTrue(ptr.isRefreshing());
		idleUntil(() -> !ptr.isRefreshing());
		assertEquals(4, list(a).getCount());

		a.findViewById(R.id.dog_home_message).performClick();
		// Without a logged-in user, the messages button only shows 请登录.
		assertEquals("请登录", ShadowToast.getTextOfLatestToast());
	}
}
