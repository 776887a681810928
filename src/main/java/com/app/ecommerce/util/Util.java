package com.app.ecommerce.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;

/**
 * App-wide helpers: package and manifest data, network state, APK install and download texts.
 */
public class Util {

	/**
	 * The server address named in the manifest's meta-data "url"; null when none is given.
	 */
	public static String getUrl(Context ctx) {
		return getMetaData(ctx, "url");
	}

	/**
	 * The channel named in the manifest's meta-data "UMENG_CHANNEL"; null when none is given.
	 */
	public static String getChannel(Context ctx) {
		return getMetaData(ctx, "UMENG_CHANNEL");
	}

	/**
	 * Meta-data declared as a number comes back as its String.valueOf text.
	 */
	private static String getMetaData(Context ctx, String name) {
		try {
			ApplicationInfo info = ctx.getPackageManager().getApplicationInfo(
					ctx.getPackageName(), PackageManager.GET_META_DATA);
			Bundle meta = info.metaData;
			if (meta != null && meta.get(name) != null) {
				return String.valueOf(meta.get(name));
			}
		} catch (Exception e) {
			// Any failure, including an unknown package, is logged and gives null.
			MLog.e(e.getMessage());
		}
		return null;
	}

	public static boolean isURL(String url) {
		return !TextUtils.isEmpty(url)
				&& (url.startsWith("http://") || url.startsWith("https://"));
	}

	public static int getVersionCode(Context ctx) {
		try {
			return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// 0 also means the package could not be found.
			return 0;
		}
	}

	public static String getAppName(Context ctx) {
		return String.valueOf(ctx.getApplicationInfo().loadLabel(ctx.getPackageManager()));
	}

	public static boolean isNetworkAvailable(Context ctx) {
		ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		// Only a connected network counts; a connecting one or a missing ConnectivityManager reads
		// as offline.
		return info != null && info.isConnected();
	}

	public static boolean isWIFIConnected(Context ctx) {
		ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	public static void setWIFIEnabled(Context ctx, boolean enabled) {
		// The application context is used so the Wi-Fi service does not hold on to an activity.
		WifiManager wm = (WifiManager) ctx.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		if (wm != null) {
			wm.setWifiEnabled(enabled);
		}
	}

	/**
	 * Mobile data has no public switch: the hidden ConnectivityManager.setMobileDataEnabled is
	 * called where the system still has it.
	 */
	public static void setMobileDataEnabled(Context ctx, boolean enabled) {
		try {
			ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
			// Reflection: a missing method or a refused permission is caught and only logged, and
			// the caller is not told.
			Method method = ConnectivityManager.class.getMethod("setMobileDataEnabled", boolean.class);
			method.invoke(cm, enabled);
		} catch (Exception e) {
			MLog.e(e.getMessage());
		}
	}

	/**
	 * Opens the system installer for the APK at path.
	 */
	public static void openAPK(Context ctx, String path) {
		// A missing or empty path returns silently without opening the installer.
		if (TextUtils.isEmpty(path) || !new File(path).exists()) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// Required because ctx may not be an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
		ctx.startActivity(intent);
	}

	/**
	 * Seconds as "m<minute>s<second>", e.g. 125 -> "2分5秒".
	 */
	public static String formatTime(int seconds, String second, String minute) {
		if (seconds < 60) {
			return seconds + second;
		}
		// There is no hour unit: 125 gives 2, minute, 5, second, and 3700 gives 61 minutes 40.
		return (seconds / 60) + minute + (seconds % 60) + second;
	}

	/**
	 * Bytes per second as B/s, KB/s or MB/s.
	 */
	public static String formatSpeed(double bytesPerSecond) {
		// Thresholds are in 1024 steps, so 1536 B/s is "1.5KB/s". The default locale may print the
		// decimal as a comma.
		if (bytesPerSecond < 1024) {
			return String.format("%.0fB/s", bytesPerSecond);
		} else if (bytesPerSecond < 1024 * 1024) {
			return String.format("%.1fKB/s", bytesPerSecond / 1024);
		}
		return String.format("%.1fMB/s", bytesPerSecond / (1024 * 1024));
	}

	/**
	 * True when the top task is no longer this app.
	 */
	public static boolean isApplicationBroughtToBackground(Context ctx) {
		ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the topmost task is checked. Newer Android versions may report only the caller's
		// own tasks.
		List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
		if (tasks != null && !tasks.isEmpty()) {
			ComponentName top = tasks.get(0).topActivity;
			return top != null && !top.getPackageName().equals(ctx.getPackageName());
		}
		// If no task is reported, the app counts as in the foreground.
		return false;
	}
}
