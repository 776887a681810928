/*
 * Opens WebToActivity with a "url" extra and checks that the page view, found through
 * WebActivityTest.page, loads that address. It then checks that a title reported by the
 * WebChromeClient shows in the top bar, and that the top-left button finishes the screen.
 */
package com.evrovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.evrovel.petapp.AppTestBase;
import cn.evrovel.petapp.R;

/**
 * 网页 opened with an address (the "url" extra): loads it and shows its title; back closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class WebToActivityTest extends AppTestBase {

	@Test
	public void loadsTheAddressShowsItsTitleAndBackClosesIt() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebToActivity.class);
		intent.putExtra("url", "http://shop.example/protocol/consumer_guarrant.html");
		Activity a = Robolectric.buildActivity(WebToActivity.class, intent).setup().get();
		WebView page = WebActivityTest.page(a);
		assertEquals("http://shop.example/protocol/consumer_guarrant.html", shadowOf(page).getLastLoadedUrl());

		// The title is fed in by hand through the screen's own WebChromeClient, since
		// Robolectric's WebView loads no real page.
		shadowOf(page).getWebChromeClient().onReceivedTitle(page, "消费者保障协议");
		assertEquals("消费者保障协议", textOf(a, R.id.txt_top_center));
		assertTrue(isVisible(a, R.id.txt_top_center));

		// No history entries are pushed here, so the first back press finishes the screen.
		click(a, R.id.btn_top_left);
		assertTrue(a.isFinishing());
	}
}
