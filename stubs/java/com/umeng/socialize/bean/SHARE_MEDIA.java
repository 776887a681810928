// Plain stand-in for the Umeng sign-in/share SDK, which can't be had here: no platform
// (QQ, WeChat, Sina) can be reached, so every sign-in and share reports an error.
package com.umeng.socialize.bean;

/** The platforms one signs in with or shares to. */
public enum SHARE_MEDIA {
	/**
	 * Only five platforms here; the SDK's own enum lists many more.
	 */
	QQ, QZONE, WEIXIN, WEIXIN_CIRCLE, SINA
}
