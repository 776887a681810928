package com.evrovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.model.dao.bean.UserSetting;
import com.app.ecommerce.model.protocol.bean.PetGroupB;
import com.app.ecommerce.model.protocol.bean.PetGroupResultListB;
import com.app.ecommerce.util.SelectPhotoBtimp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.evrovel.petapp.AppTestBase;
import cn.evrovel.petapp.R;

/**
 * 动态 / 文章: a post's text, photos from the album (its own or the one the main tabs' menu opens) or
 * the camera, and topic, or an article's title, cropped cover and text, sent to the stand-in; an
 * empty post and a logged-out writer are refused.
 */
@RunWith(RobolectricTestRunner.class)
public class WriteFeedsActivityTest extends AppTestBase {

	@After
	public void emptySelection() {
		// This selection state is static and survives from one test to the next. Clearing the
		// pictures, the limit and the album keeps one test's photos out of the next.
		SelectPhotoBtimp.tempSelectBitmap.clear();
		SelectPhotoBtimp.max = 0;
		MediaStoreProvider.pictures.clear();
	}

	/** Opens the writing screen as the main tab's menu and the topic screens leave the settings. */
	static WriteFeedsActivity write(String type, String topicId, String topic) {
		// The screen takes its type and topic from the shared settings, not from the intent, so
		// they must be set before it opens.
		UserSetting s = RuntimeData.getInstance().getSettingData();
		s.setType(type);
		s.setTopicId(topicId);
		s.setTitle(topic);
		RuntimeData.getInstance().setSettingData(s);
		WriteFeedsActivity a = openScreen(WriteFeedsActivity.class);
		// the first text field has the focus, as the device gives it for an app of targetSdk 23
		// (Robolectric's activity answers getCurrentFocus with what the test sets)
		shadowOf(a).setCurrentFocus(a.findViewById("1".equals(type) ? R.id.edit_title_aricle : R.id.edit_write_wrietdynamic));
		return a;
	}

	/** Taps the grid's add cell (after the photos) and picks 拍照 or 从相册中选择 in its menu. */
	static void addPhoto(Activity a, int menuButton) {
		GridView grid = (GridView) a.findViewById(R.id.grid_photo_wrietdynamic);
		// The add cell sits right after the selected photos, so its position equals their count;
		// with no photos it is position 0.
		int add = SelectPhotoBtimp.tempSelectBitmap.size();
		grid.performItemClick(grid.getAdapter().getView(add, null, grid), add, add);
		// The add cell opens a popup menu, and the menu button is looked up in the latest popup's
		// content.
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(menuButton).performClick();
	}

	/** Runs the album opened by that intent: picks its first two pictures and presses 完成. */
	static AlbumActivity pickTwo(Intent pick) {
		AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, pick).setup().get();
		GridView pictures = (GridView) album.findViewById(R.id.gv_photo_album);
		// Toggles the first two cells, so the album must hold at least two pictures.
		for (int i = 0; i < 2; i++) {
			((ToggleButton) pictures.getAdapter().getView(i, null, pictures).findViewById(R.id.toggle_button)).performClick();
		}
		click(album, R.id.btn_ok_album);
		return album;
	}

	/**
	 * Reads the first entry the controller returns; the tests rely on the post just sent being
	 * that entry.
	 */
	static PetGroupResultListB newestPost() throws Exception {
		Answer<PetGroupB> newest = new Answer<PetGroupB>();
		ControllerFactory.getEvroVelController().toGetPetGroupB(newest, "", "1", "1");
		return newest.get().getResult().getList().get(0);
	}

	@Test
	public void postsTextAndAlbumPhotosUnderATopic() throws Exception {
		String me = registerNewAccount("13915000004", "abc123");
		markLoggedIn(me);
		WriteFeedsActivity a = write("0", "2", "养宠问答");
		assertEquals("动态", textOf(a, com.ecommerce.R.id.txt_top_center));
		assertEquals("养宠问答", textOf(a, R.id.txt_select_topic));
		typeText(a, R.id.edit_write_wrietdynamic, "第一次发帖");
		// After the five characters of 第一次发帖, the counter reads 235.
		assertEquals("235", textOf(a, R.id.btn_num_dynamic));

		// The pictures are put in place before the album opens, so the album lists them.
		putPictures("w1", "w2");
		addPhoto(a, R.id.writereview_photo_pw);
		Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
		AlbumActivity album = pickTwo(pick);
		// The album's result is handed back by hand, as the finished album's code and intent.
		shadowOf(a).receiveResult(pick, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
		// Two photos plus the add cell make three grid items.
		idleUntil(() -> ((GridView) a.findViewById(R.id.grid_photo_wrietdynamic)).getAdapter().getCount() == 3);

		click(a, com.ecommerce.R.id.txt_top_right);
		idleUntil(() -> ShadowToast.showedToast("上传成功"));
		assertTrue(a.isFinishing());
		// A successful send empties the shared selection.
		assertEquals(0, SelectPhotoBtimp.tempSelectBitmap.size());
		PetGroupResultListB sent = newestPost();
		assertEquals("第一次发帖", sent.getContent());
		assertEquals(2, sent.getImageUrl().size());

		// first in the community's list, and in my posts
		Activity community = openScreen(PetGroupActivity.class);
		ListView posts = PetGroupActivityTest.list(community);
		idleUntil(() -> PetGroupActivityTest.posts(posts) > 0);
		assertEquals("第一次发帖", PetGroupActivityTest.content(posts, 2));
		Activity mine = openScreen(UserFeedActivity.class);
		ListView my = UserFeedActivityTest.list(mine, R.id.pullToRefreshListView_userfeed);
		idleUntil(() -> my.getAdapter() != null && my.getAdapter().getCount() == 2);
		assertEquals("第一次发帖", PetGroupActivityTest.content(my, 1));
	}

	@Test
	public void photosPickedFromTheMainWriteMenuShowBackOnTheScreen() throws Exception {
		putPictures("m1", "m2");
		MainActivity main = openScreen(MainActivity.class);
		click(main, R.id.imgbtn_tabIcon_writefeeds);
		click(main, R.id.image_dialog_zhaopian);
		// The main screen starts both the album and the writing screen.
		Intent pick = shadowOf((Activity) main).getNextStartedActivityForResult().intent;
		ActivityController<WriteFeedsActivity> write = Robolectric.buildActivity(WriteFeedsActivity.class,
				nextStarted(main, WriteFeedsActivity.class)).setup();
		// the album opens over the writing screen, and answers the main tabs
		write.pause().stop();
		pickTwo(pick);
		// Only when it comes back to the front does the writing screen show the picked photos.
		write.restart().resume();
		// the grid's cells: the two pictures and the add cell
		idleUntil(() -> ((GridView) write.get().findViewById(R.id.grid_photo_wrietdynamic)).getChildCount() == 3);
	}

	@Test
	public void takesAPhotoAndBackDropsIt() throws Exception {
		// The camera flow goes through MediaStore, so a provider must be registered under its
		// authority.
		Robolectric.buildContentProvider(MediaStoreProvider.class).create(MediaStore.AUTHORITY);
		WriteFeedsActivity a = write("0", "", "");
		addPhoto(a, R.id.writereview_camera_pw);
		Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		Bitmap taken = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
		// The camera's picture comes back as a Bitmap under "data".
		shadowOf(a).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", taken));
		// One photo plus the add cell make two grid items.
		idleUntil(() -> ((GridView) a.findViewById(R.id.grid_photo_wrietdynamic)).getAdapter().getCount() == 2);
		assertEquals(1, SelectPhotoBtimp.tempSelectBitmap.size());

		// Leaving without sending drops the photo from the shared selection.
		click(a, com.ecommerce.R.id.btn_top_left);
		assertTrue(a.isFinishing());
		assertEquals(0, SelectPhotoBtimp.tempSelectBitmap.size());
	}

	@Test
	public void writesAnArticleWithACroppedCover() throws Exception {
		markLoggedIn(registerNewAccount("13915000005", "abc123"));
		WriteFeedsActivity a = write("1", "", "");
		assertEquals("文章", textOf(a, com.ecommerce.R.id.txt_top_center));
		click(a, R.id.rel_articl);
		cropAlbumPicture(a);
		assertTrue(isVisible(a, R.id.img_articl_cover));
		typeText(a, R.id.edit_title_aricle, "带豆豆去海边");
		typeText(a, R.id.editText_content_articl, "第一次看到海。");

		click(a, com.ecommerce.R.id.txt_top_right);
		idleUntil(() -> ShadowToast.showedToast("上传成功"));
		PetGroupResultListB sent = newestPost();
		// Type 1 is an article. Its type, title and text are joined by spaces to check all three
		// at once.
		assertEquals("1 带豆豆去海边 第一次看到海。", sent.getType() + " " + sent.getTitle() + " " + sent.getContent());
		// The cover comes back as an http address.
		assertTrue(sent.getCoverUrl().startsWith("http"));
	}

	@Test
	public void anEmptyPostOrALoggedOutWriterIsRefused() throws Exception {
		WriteFeedsActivity a = write("0", "", "");
		click(a, com.ecommerce.R.id.txt_top_right);
		// The empty-content check comes before the login check.
		assertTrue(ShadowToast.showedToast("请输入内容"));

		typeText(a, R.id.edit_write_wrietdynamic, "没登录");
		click(a, com.ecommerce.R.id.txt_top_right);
		// With text but no login, the send is refused and the login screen is started.
		idleUntil(() -> ShadowToast.showedToast("当前账号处于离线状态,请重新登录"));
		nextStarted(a, LoginActivity.class);
	}
}
