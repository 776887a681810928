// Plain stand-in for the Umeng sign-in/share SDK, which can't be had here: no platform
// (QQ, WeChat, Sina) can be reached, so every sign-in and share reports an error.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** Result of a share, on the main thread; the platform is null when none was chosen. */
public interface UMShareListener {

	void onResult(SHARE_MEDIA platform);

	void onError(SHARE_MEDIA platform, Throwable t);

	void onCancel(SHARE_MEDIA platform);
}
