// Plain stand-in for the Umeng sign-in/share SDK, which can't be had here: no platform
// (QQ, WeChat, Sina) can be reached, so every sign-in and share reports an error.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** Signs in with a platform's app or web page. */
public class UMShareAPI {

	private static UMShareAPI instance;

	private final Handler handler = new Handler(Looper.getMainLooper());

	private UMShareAPI() {
	}

	public static synchronized UMShareAPI get(Context context) {
		if (instance == null) {
			instance = new UMShareAPI();
		}
		return instance;
	}

	/** Signs the user in with the platform; the stand-in answers with an error. */
	public void doOauthVerify(Activity activity, final SHARE_MEDIA platform,
			final UMAuthListener listener) {
		if (listener == null) {
			return;
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onError(platform, new IllegalStateException(platform
						+ " sign-in is not available"));
			}
		});
	}

	/** Hands over the result of a platform's sign-in screen; none is ever open here. */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
