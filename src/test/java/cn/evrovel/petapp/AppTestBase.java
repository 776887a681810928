package cn.evrovel.petapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.controller.IEvroVelController;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.model.dao.DaoManager;
import com.app.ecommerce.model.dao.bean.UserSetting;
import com.app.ecommerce.model.form.Form;
import com.app.ecommerce.model.protocol.bean.BaseModeB;
import com.app.ecommerce.model.protocol.bean.RegistCallBackB;
import com.app.ecommerce.model.protocol.bean.RegisterValidatorPhoneB;
import com.app.ecommerce.model.protocol.bean.UserInfoB;
import com.app.ecommerce.model.protocol.bean.UserRegisterB;
import com.app.ecommerce.util.EncoderByMd5;
import com.app.ecommerce.util.SPManager;
import com.app.photoselect.CropActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.Serializable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import petserver.PetServer;

/**
 * Base of the app's tests. The backend stand-in runs once per JVM. Robolectric makes a new
 * Application for every test in the same class loader, while the app's singletons live for the
 * process: after each test they are dropped, so that the next test's Application starts them
 * afresh, as a new process would.
 */
public abstract class AppTestBase {

	@BeforeClass
	public static void startServer() {
		PetServer.start();
	}

	@After
	public void dropSingletons() throws Exception {
		// destroy runs on the old instance first, because once the field is cleared it can no
		// longer be reached.
		RuntimeData.getInstance().destroy();
		clear(RuntimeData.class, "_instance");
		clear(DaoManager.class, "_instance");
		clear(SPManager.class, "_instance");
	}

	private static void clear(Class<?> cls, String field) throws Exception {
		// getDeclaredField finds only fields declared on that class. A renamed field throws here
		// and fails every test.
		Field f = cls.getDeclaredField(field);
		f.setAccessible(true);
		// A null receiver, since the fields are static.
		f.set(null, null);
	}

	/** Runs the main looper until the condition holds, for at most ten seconds. */
	protected static void idleUntil(java.util.concurrent.Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		// The condition is checked before each round. idle runs every task that is due, and the
		// sleep gives background threads time to post their answers.
		while (!condition.call() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		// Checked once more, so a condition met in the last round still passes.
		assertTrue("no answer in time", condition.call());
	}

	/** Starts the screen as the app opens it from inside: an intent naming its class. */
	protected static <T extends Activity> T openScreen(Class<T> screen) {
		// setup drives the screen through create, start and resume, as a real launch does.
		return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
	}

	/** Starts the screen as BaseActivity.goTo opens it: the form in the "param" extra. */
	protected static <T extends Activity> T openScreen(Class<T> screen, Serializable param) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
		// "param" must match the key the screens read their form from.
		intent.putExtra("param", param);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Pulls the pull-to-refresh list down from its top as a finger does, which reloads it. */
	protected static void pullDown(View list) {
		long t = SystemClock.uptimeMillis();
		// All three events share the down time t, so they form one gesture: 290 px downward in 100
		// ms, in the list's own coordinates.
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 300, 0));
	}

	/** Puts the text into the screen's EditText of that id. */
	protected static void typeText(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/** Clicks the view of that id; it must have a click listener. */
	protected static void click(Activity a, int id) {
		// performClick answers false when the view has no click listener, so the assertion fails.
		assertTrue(a.findViewById(id).performClick());
	}

	/** Whether the view of that id is set visible. */
	protected static boolean isVisible(Activity a, int id) {
		return a.findViewById(id).getVisibility() == View.VISIBLE;
	}

	/** The text the TextView (or EditText) of that id shows. */
	protected static String textOf(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The class name of the next screen the activity started. */
	protected static String nextStartedClassName(Activity a) {
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	/** The next screen the activity started other than the waiting spinner (JuhuaDialog), or null. */
	protected static Intent nextScreen(Activity a) {
		Intent i;
		// Started intents are consumed as they are read: spinner intents are dropped for good.
		while ((i = shadowOf(a).getNextStartedActivity()) != null) {
			if (!"com.evrovel.activity.JuhuaDialog".equals(i.getComponent().getClassName())) {
				return i;
			}
		}
		return null;
	}

	/** The next screen the activity opens (other than the spinner), once it has. */
	protected static Intent awaitScreen(Activity a) throws Exception {
		Intent[] next = new Intent[1];
		// The one-element array lets the lambda keep a found intent, so later rounds stop reading
		// and consuming the queue.
		idleUntil(() -> next[0] != null || (next[0] = nextScreen(a)) != null);
		return next[0];
	}

	/** The texts shown in each row of the list, as its adapter makes the rows: one row a line. */
	protected static String listText(ListView list) {
		StringBuilder sb = new StringBuilder();
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			// A null convertView makes the adapter build a fresh row each time. Rows are not
			// attached to the list.
			shownText(adapter.getView(i, null, list), sb);
			sb.append('\n');
		}
		return sb.toString();
	}

	private static void shownText(View v, StringBuilder sb) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		// A TextView with text, an EditText too, ends the walk in that branch. Each text is
		// followed by a space, so a row reads e.g. "Rex 3 \n".
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			sb.append(((TextView) v).getText()).append(' ');
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				shownText(((ViewGroup) v).getChildAt(i), sb);
			}
		}
	}

	/** The next intent the activity started for that screen, passing over others (the spinner). */
	protected static Intent nextStarted(Activity a, Class<? extends Activity> screen) {
		// Intents without a component are skipped. Those passed over are consumed, and when no
		// match is left this fails.
		for (Intent i = shadowOf(a).getNextStartedActivity(); i != null; i = shadowOf(a).getNextStartedActivity()) {
			if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) {
				return i;
			}
		}
		throw new AssertionError(screen.getSimpleName() + " not started");
	}

	/** A code other than the last one the stand-in sent to the phone. */
	protected static String wrongSmsCode(String phone) {
		// Always differs from the last code: "111111" when that code is "000000", else "000000".
		return "000000".equals(PetServer.start().lastSmsCode(phone)) ? "111111" : "000000";
	}

	/** Has an SMS code sent to the phone and checks it, as the register screen does. */
	protected static void verifyPhone(String phone) throws Exception {
		IEvroVelController controller = ControllerFactory.getEvroVelController();
		Answer<RegisterValidatorPhoneB> sent = new Answer<RegisterValidatorPhoneB>();
		controller.validPhone(sent, phone);
		assertEquals("0", sent.get().getErrorCode());
		Answer<BaseModeB> checked = new Answer<BaseModeB>();
		controller.toverifyCodeCheck(checked, phone, PetServer.start().lastSmsCode(phone));
		assertEquals("0", checked.get().getErrorCode());
	}

	/** A new account with that phone and password, registered through the controller; gives its user id. */
	protected static String registerNewAccount(String phone, String password) throws Exception {
		return registerNewAccount(phone, password, null, null);
	}

	/** A new account as the register and profile screens make it; gives its user id. */
	protected static String registerNewAccount(String phone, String password, String nickname, String sex)
			throws Exception {
		verifyPhone(phone);
		UserRegisterB user = new UserRegisterB();
		user.setAccount(phone);
		user.setMobile(phone);
		// The password travels MD5-encoded, as the screens send it. Nickname and sex may be null.
		user.setPassword(EncoderByMd5.EncoderByMd5(password));
		user.setNickName(nickname);
		user.setSex(sex);
		Answer<RegistCallBackB> registered = new Answer<RegistCallBackB>();
		ControllerFactory.getEvroVelController().toPostRegisetB(registered, user);
		assertEquals("0", registered.get().getErrorCode());
		return registered.get().getResult().getUserId();
	}

	/** Marks the user as logged in the way the login screen stores it: the settings' uuid, saved. */
	protected static void markLoggedIn(String userId) {
		UserSetting setting = RuntimeData.getInstance().getSettingData();
		setting.setUuid(userId);
		RuntimeData.getInstance().setSettingData(setting);
	}

	/** Logs in through the controller with the password as typed (sent MD5-encoded); gives the answer. */
	protected static UserInfoB logInThroughController(String phone, String password) throws Exception {
		Answer<UserInfoB> login = new Answer<UserInfoB>();
		ControllerFactory.getEvroVelController().toPostLogin(phone, EncoderByMd5.EncoderByMd5(password), login);
		return login.get();
	}

	/**
	 * With the photo menu of a CameraActivity showing: picks a picture from the album (a file
	 * written here), runs the crop screen as it is and hands its result back, as the device does.
	 */
	protected static void cropAlbumPicture(Activity a) throws Exception {
		Robolectric.buildContentProvider(MediaStoreProvider.class).create(MediaStore.AUTHORITY);
		File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "dog.png");
		Bitmap bitmap = Bitmap.createBitmap(200, 160, Bitmap.Config.ARGB_8888);
		// One solid colour, so the crop screen has a non-empty picture to show.
		bitmap.eraseColor(0xff3366cc);
		FileOutputStream out = new FileOutputStream(picture);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		ShadowActivity shadow = shadowOf(a);
		// The latest dialog must be the photo menu, or the lookup finds no album button.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_camera_pop_album).performClick();
		Intent pick = shadow.getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// The pick result hands back the file's Uri, as an album app would.
		shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

		// the crop screen runs as it is: it shows the picture, 确认 writes the cropped one
		Intent crop = shadow.getNextStartedActivityForResult().intent;
		assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
		CropActivity cropper = Robolectric.buildActivity(CropActivity.class, crop).setup().get();
		// The picture reaches the crop screen later, through the looper; 确认 is pressed only once
		// it shows.
		idleUntil(() -> ((ImageView) cropper.findViewById(R.id.src_pic)).getDrawable() != null);
		cropper.findViewById(R.id.btn_top_Right).performClick();
		assertTrue(cropper.isFinishing());
		// The crop screen's own result code and intent go back to the screen that asked for them.
		shadow.receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
	}

	/** Sets the picker's year / month / day wheels and presses 确定. */
	protected static void pickDate(Dialog picker, int year, int month, int day) {
		List<View> views = new ArrayList<View>();
		collect(picker.getWindow().getDecorView(), views);
		List<NumberPicker> wheels = new ArrayList<NumberPicker>();
		for (View v : views) {
			if (v instanceof NumberPicker) {
				wheels.add((NumberPicker) v);
			}
		}
		// The first three NumberPickers in tree order are taken as year, month and day. With fewer
		// than three this throws.
		wheels.get(0).setValue(year);
		wheels.get(1).setValue(month);
		wheels.get(2).setValue(day);
		for (View v : views) {
			// Every button labelled 确定 in the dialog is clicked, not only the first.
			if (v instanceof Button && "确定".equals(((Button) v).getText().toString())) {
				v.performClick();
			}
		}
	}

	protected static void collect(View v, List<View> out) {
		// Pre-order: a parent comes before its children.
		out.add(v);
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), out);
			}
		}
	}

	/** Puts the pictures into the media store, as files that a camera would have written. */
	public static void putPictures(String... names) throws Exception {
		// pictures is static: rows added here stay until they are removed.
		Robolectric.buildContentProvider(MediaStoreProvider.class).create(MediaStore.AUTHORITY);
		for (String name : names) {
			File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name + ".png");
			FileOutputStream out = new FileOutputStream(f);
			Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			// Values follow the columns _id, _data, bucket_display_name; the name serves as the
			// _id.
			MediaStoreProvider.pictures.add(new Object[] { name, f.getPath(), "Camera" });
		}
	}

	/**
	 * The device's media store, which Robolectric has not: it lists the pictures a test put there
	 * (putPictures), and an inserted image is written to a file, whose path the store answers as
	 * its _data column.
	 */
	public static class MediaStoreProvider extends ContentProvider {
		/** The listed pictures: _id, _data, bucket_display_name. */
		public static final List<Object[]> pictures = new ArrayList<Object[]>();
		private final List<File> files = new ArrayList<File>();

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			// Files are numbered from 1, and the id appended is the list size, so file(uri) maps
			// id n back to index n-1. The second insert gives media-2.jpg, id 2.
			File file = new File(getContext().getFilesDir(), "media-" + (files.size() + 1) + ".jpg");
			files.add(file);
			Uri item = ContentUris.withAppendedId(uri, files.size());
			try {
				// the resolver writes the image through this stream
				shadowOf(getContext().getContentResolver()).registerOutputStream(item, new FileOutputStream(file));
			} catch (FileNotFoundException e) {
				throw new IllegalStateException(e);
			}
			return item;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
					|| uri.equals(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI)) {
				// The cursor takes the caller's projection, so it must name exactly three columns,
				// or addRow throws. A thumbnails query answers with no rows.
				MatrixCursor list = new MatrixCursor(projection);
				for (int i = 0; uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI) && i < pictures.size(); i++) {
					list.addRow(pictures.get(i));
				}
				return list;
			}
			MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
			// Any other Uri is taken as an inserted item. Its _data is the file's path, and an
			// unknown id throws.
			cursor.addRow(new Object[] { file(uri).getAbsolutePath() });
			return cursor;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			// Every update reports one changed row and changes nothing.
			return 1;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return file(uri).delete() ? 1 : 0;
		}

		@Override
		public String getType(Uri uri) {
			return "image/jpeg";
		}

		private File file(Uri uri) {
			return files.get((int) ContentUris.parseId(uri) - 1);
		}
	}

	/** A callback that keeps what the controller hands it. */
	public static class Answer<T> extends RequestDataCallback<T> {
		/**
		 * called is volatile because dataCallback may run on another thread than get. value is
		 * written first, so once called reads true, value is visible.
		 */
		private volatile boolean called;
		private T value;

		@Override
		public void dataCallback(T obj) {
			value = obj;
			called = true;
		}

		/** Waits for the answer, running the main looper where it arrives. */
		public T get() throws Exception {
			// Fails after ten seconds without an answer. Later calls return the same value at
			// once.
			idleUntil(() -> called);
			return value;
		}
	}
}
