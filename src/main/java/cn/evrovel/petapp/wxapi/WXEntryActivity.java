/*
 * Lets the social SDK's WeChat callback activity handle results, adding only its own layout.
 */
package cn.evrovel.petapp.wxapi;

import android.os.Bundle;

import cn.evrovel.petapp.R;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wx_entry);
	}
}
