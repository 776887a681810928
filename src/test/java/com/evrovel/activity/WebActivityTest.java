package com.evrovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.app.ecommerce.model.form.WebForm;
import com.evrovel.web.LJWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.evrovel.petapp.AppTestBase;
import cn.evrovel.petapp.R;

/**
 * 网页: loads the page of the form it is handed; back steps back through the pages, then closes.
 */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest extends AppTestBase {

	/** The page view inside the screen's LJWebView. */
	static WebView page(Activity a) {
		// LJWebView holds the WebView as its first child, and the shadow calls need that inner
		// view.
		return (WebView) ((LJWebView) a.findViewById(R.id.web)).getChildAt(0);
	}

	@Test
	public void loadsTheAddressAndBackClosesIt() {
		WebForm form = new WebForm();
		form.setUrl("http://shop.example/help/vaccine.html");
		Activity a = openScreen(WebActivity.class, form);
		WebView page = page(a);
		assertEquals("http://shop.example/help/vaccine.html", shadowOf(page).getLastLoadedUrl());
		assertTrue(page.getSettings().getJavaScriptEnabled());

		// a link opens in the same page, and back returns from it first
		shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://shop.example/help/deworm.html");
		// The link is loaded into the same view instead of being handed to another app.
		assertEquals("http://shop.example/help/deworm.html", shadowOf(page).getLastLoadedUrl());
		shadowOf(page).pushEntryToHistory("http://shop.example/help/vaccine.html"); // as WebView keeps it
		shadowOf(page).pushEntryToHistory("http://shop.example/help/deworm.html");
		// With two entries in the history, back steps the page back once and keeps the screen
		// open.
		click(a, R.id.btn_top_left);
		assertEquals(1, shadowOf(page).getGoBackInvocations());
		assertFalse(a.isFinishing());
		// Once back has already stepped back, the next press closes the screen.
		click(a, R.id.btn_top_left);
		assertTrue(a.isFinishing());
	}
}
