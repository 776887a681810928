// Plain stand-in for the Umeng sign-in/share SDK, which can't be had here: no platform
// (QQ, WeChat, Sina) can be reached, so every sign-in and share reports an error.
package com.umeng.socialize;

import java.util.Map;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Result of a sign-in, on the main thread. On success the map holds the user on that platform:
 * "openid", "access_token", "nickname", "avatar" (a picture URL) and "gender" ("男" or "女").
 */
public interface UMAuthListener {

	void onComplete(SHARE_MEDIA platform, Map<String, String> data);

	void onError(SHARE_MEDIA platform, Throwable t);

	void onCancel(SHARE_MEDIA platform);
}
