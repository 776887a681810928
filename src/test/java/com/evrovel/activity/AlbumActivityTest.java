/*
 * Drives the album screen against pictures placed in MediaStoreProvider. Toggling grid cells and
 * pressing 完成 fills the static SelectPhotoBtimp.tempSelectBitmap. GalleryActivity is then opened
 * on that selection and deletes from it. The selection and the picture list are static and outlive
 * each test, and the second test needs the album to have filled the selection before the gallery
 * is built.
 */
package com.evrovel.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ToggleButton;

import com.app.ecommerce.util.SelectPhotoBtimp;
import com.app.photoselect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import cn.evrovel.petapp.AppTestBase;

/**
 * 相册: the pictures of the device's media store, picked into the shared selection, and the
 * preview that deletes from it.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumActivityTest extends AppTestBase {

	@Before
	@After
	public void emptySelection() {
		SelectPhotoBtimp.tempSelectBitmap.clear();
		MediaStoreProvider.pictures.clear();
	}

	@Test
	public void picksPicturesFromTheMediaStore() throws Exception {
		putPictures("p1", "p2");
		AlbumActivity a = Robolectric.buildActivity(AlbumActivity.class).setup().get();
		GridView grid = (GridView) a.findViewById(R.id.gv_photo_album);
		assertEquals(2, grid.getAdapter().getCount());

		// getView with a null convertView inflates a fresh cell for position 1, which holds the
		// second picture, p2.
		ToggleButton toggle = (ToggleButton) grid.getAdapter().getView(1, null, grid).findViewById(R.id.toggle_button);
		toggle.performClick();
		// The button counts picked pictures against the maximum it shows, here one of five.
		assertEquals("完成(1/5)", textOf(a, R.id.btn_ok_album));
		// nothing is handed on until 完成
		assertEquals(0, SelectPhotoBtimp.tempSelectBitmap.size());

		click(a, R.id.btn_ok_album);
		assertEquals(1, SelectPhotoBtimp.tempSelectBitmap.size());
		assertEquals("p2", SelectPhotoBtimp.tempSelectBitmap.get(0).getImageId());
		// The album answers 完成 with result code 2, a bare number rather than a named constant.
		assertEquals(2, shadowOf(a).getResultCode());
	}

	@Test
	public void thePreviewDeletesTheShownPicture() throws Exception {
		putPictures("p1", "p2");
		AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class).setup().get();
		GridView grid = (GridView) album.findViewById(R.id.gv_photo_album);
		// Picking both cells in order leaves the selection as p1 then p2 after 完成.
		for (int i = 0; i < 2; i++) {
			((ToggleButton) grid.getAdapter().getView(i, null, grid).findViewById(R.id.toggle_button)).performClick();
		}
		click(album, R.id.btn_ok_album);

		// position is passed as a String and ID as an int; opening on index 1, the second picture,
		// gives 2/2.
		Intent open = new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class).putExtra("position", "1")
				.putExtra("ID", 1);
		GalleryActivity g = Robolectric.buildActivity(GalleryActivity.class, open).setup().get();
		assertEquals("2/2", textOf(g, com.ecommerce.R.id.txt_top_center));
		// Each top-right tap deletes the shown picture from the shared selection, and the counter
		// shrinks to what is left: removing p2 leaves 1/1.
		click(g, com.ecommerce.R.id.txt_top_right);
		assertEquals(1, SelectPhotoBtimp.tempSelectBitmap.size());
		assertEquals("p1", SelectPhotoBtimp.tempSelectBitmap.get(0).getImageId());
		assertEquals("1/1", textOf(g, com.ecommerce.R.id.txt_top_center));
		click(g, com.ecommerce.R.id.txt_top_right);
		assertEquals(0, SelectPhotoBtimp.tempSelectBitmap.size());
		// Deleting the last picture ends the preview with RESULT_OK.
		assertEquals(android.app.Activity.RESULT_OK, shadowOf(g).getResultCode());
	}
}
