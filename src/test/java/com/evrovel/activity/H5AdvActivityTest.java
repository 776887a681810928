/*
 * Opens the advertisement screen with an address under DogAdapter.H5ADVNAME, the extra key the dog
 * list also uses. Robolectric's WebView shadow then confirms that exactly that address was the
 * last one loaded.
 */
package com.evrovel.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.evrovel.dog.DogAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.evrovel.petapp.AppTestBase;
import cn.evrovel.petapp.R;

/**
 * 广告页: loads the address it is opened with.
 */
@RunWith(RobolectricTestRunner.class)
public class H5AdvActivityTest extends AppTestBase {

	@Test
	public void loadsTheAdvertisementsPage() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), H5AdvActivity.class);
		intent.putExtra(DogAdapter.H5ADVNAME, "http://api.petshop.example:8980/petshop/page/banner-0-1.html");
		// setup() runs create, start and resume, so the page load requested during the screen's
		// start-up has already happened when the URL is read.
		H5AdvActivity a = Robolectric.buildActivity(H5AdvActivity.class, intent).setup().get();
		assertEquals("http://api.petshop.example:8980/petshop/page/banner-0-1.html",
				shadowOf((WebView) a.findViewById(R.id.webviewF)).getLastLoadedUrl());
	}
}
