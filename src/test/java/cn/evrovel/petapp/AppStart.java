/*
 * Drives one launch of the app under Robolectric. With PetServer running, the first launcher
 * activity the package manager finds is built through setup, and the main looper is run for three
 * seconds. The screen's decor view is then walked for visible texts and drawn into a PNG.
 */
package cn.evrovel.petapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.List;

import petserver.PetServer;

/**
 * The start (README): starts the backend stand-in; Robolectric creates the Application from the manifest and launches the
 * manifest's launcher activity, lets it settle, prints the texts on the screen and writes it to
 * target/start.png. A runner, not a test: it asserts nothing, and surefire runs it only by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws Exception {
		PetServer.start();
		System.out.println("Application started: " + RuntimeEnvironment.getApplication().getClass().getName());
		// The package restriction keeps the query to activities the app itself declares.
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(main, 0);
		if (launchers.isEmpty()) {
			System.out.println("No launcher activity is in the build yet: the Application started alone.");
			return;
		}
		Class<? extends Activity> cls = Class.forName(launchers.get(0).activityInfo.name)
				.asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(cls, main).setup().get();
		// About thirty rounds of idling with 100 ms sleeps give work that finishes off the main
		// thread time to post its results back and have them run.
		long end = System.currentTimeMillis() + 3000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(100);
		}
		View root = activity.getWindow().getDecorView();
		System.out.println("Screen: " + cls.getName());
		printTexts(root);
		// Math.max keeps each side at least 1, since Bitmap.createBitmap refuses a zero width or
		// height, as a view that was never laid out would give.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
				Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen written to target/start.png");
	}

	private static void printTexts(View view) {
		// Hidden views and their whole subtrees are skipped; buttons and edit fields are TextViews
		// too, so their texts print.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
