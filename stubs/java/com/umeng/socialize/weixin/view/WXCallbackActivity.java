// Plain stand-in for the Umeng sign-in/share SDK, which can't be had here: no platform
// (QQ, WeChat, Sina) can be reached, so every sign-in and share reports an error.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

/** Screen that the WeChat app returns to after a sign-in or share; here nothing ever returns. */
public class WXCallbackActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// no WeChat answer to hand over
		finish();
	}
}
