// Plain stand-in for the Umeng sign-in/share SDK, which can't be had here: no platform
// (QQ, WeChat, Sina) can be reached, so every sign-in and share reports an error.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** One share: what to share, the platforms offered, and where the result goes. */
public class ShareAction {

	private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
	private String title;
	private String text;
	private String targetUrl;
	private UMShareListener listener;

	public ShareAction(Activity activity) {
	}

	public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
		displayList = platforms;
		return this;
	}

	public ShareAction withTitle(String title) {
		this.title = title;
		return this;
	}

	public ShareAction withText(String text) {
		this.text = text;
		return this;
	}

	public ShareAction withTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
		return this;
	}

	public ShareAction setCallback(UMShareListener listener) {
		this.listener = listener;
		return this;
	}

	/** Opens the board of platforms to share to; the stand-in has none and answers with an error. */
	public void open() {
		if (listener == null) {
			return;
		}
		final UMShareListener l = listener;
		// The library's board waits for the user to pick a platform. Here onError comes at once,
		// with a null platform.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				l.onError(null, new IllegalStateException("sharing is not available"));
			}
		});
	}
}
