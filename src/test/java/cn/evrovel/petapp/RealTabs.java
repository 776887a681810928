package cn.evrovel.petapp;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityGroup;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own shadows of TabActivity, TabHost and its TabSpec keep a detached stand-in tab host that
 * starts no tab's screen. These take their place and implement nothing, so MainActivity's tabs are
 * the framework's: its layout's TabHost, each tab's screen started in it by its LocalActivityManager.
 */
public final class RealTabs {

	/**
	 * Never instantiated; the class only groups the shadow classes below.
	 */
	private RealTabs() {
	}

	/**
	 * Extends ShadowActivityGroup so the activity group's own shadowing stays in place while
	 * TabActivity's shadow adds nothing.
	 */
	@Implements(TabActivity.class)
	public static class Activity extends ShadowActivityGroup {
	}

	@Implements(TabHost.class)
	public static class Host extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class Spec {
	}

	/**
	 * A tab's screen is launched by the activity thread, which asks whether the intent is an SDK
	 * sandbox's through the system context that Robolectric's thread has not: the app's are not.
	 */
	@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
	public static class Sandbox {
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			// Every intent counts as the app's own, so the tab launch never needs the system
			// context.
			return false;
		}
	}
}
