package com.app.ecommerce.util;

import java.util.Map;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cn.evrovel.petapp.R;

import com.app.ecommerce.eventbus.bean.LoginEventB;
import com.evrovel.cku.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.greenrobot.event.EventBus;

/**
 * 第三方登录及快捷分享工具类 (through the Umeng SDK). The sign-in methods are static and act for
 * the activity of the last instance made; a sign-in that succeeds posts a LoginEventB on
 * EventBus, one that fails or is cancelled shows a toast.
 */
public class LoginAndShareUtil {

	/**
	 * Static: every static call and listener uses the activity of the last instance made. That
	 * activity stays referenced until another instance replaces it.
	 */
	private static Activity mActivity;
	// 分享的网页地址, null to share the app only
	private String webUrl;

	public LoginAndShareUtil(Activity activity) {
		// Each new instance redirects the sign-in and share toasts to this activity.
		mActivity = activity;
	}

	public LoginAndShareUtil(Activity activity, String webUrl) {
		this(activity);
		this.webUrl = webUrl;
	}

	/** QQ登录 */
	public static void QQlogin() {
		login(SHARE_MEDIA.QQ);
	}

	/** 微信登录 */
	public static void WXlogin() {
		login(SHARE_MEDIA.WEIXIN);
	}

	/** 新浪微博登录 */
	public static void sinaLogin() {
		login(SHARE_MEDIA.SINA);
	}

	/** Hands a sign-in screen's result to the SDK; called from the activity's onActivityResult. */
	public static void onActivityResults(int requestCode, int resultCode, Intent data) {
		// If no instance was ever made, the result is dropped instead of being handed to the SDK.
		if (mActivity != null) {
			UMShareAPI.get(mActivity).onActivityResult(requestCode, resultCode, data);
		}
	}

	/** 分享: opens the board of platforms with the page (or the app) to share. */
	public void addCustomPlatforms() {
		if (mActivity == null) {
			return;
		}
		ShareAction action = new ShareAction(mActivity)
				.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
						SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA)
				.withTitle(mActivity.getString(R.string.loginshare_share_title))
				.withText(mActivity.getString(R.string.loginshare_share_text))
				.setCallback(shareListener);
		// A null or empty URL sets no target, so only the title and text are shared.
		if (!TextUtils.isEmpty(webUrl)) {
			action.withTargetUrl(webUrl);
		}
		action.open();
	}

	private static void login(SHARE_MEDIA platform) {
		if (mActivity == null) {
			return;
		}
		// The outcome arrives later in authListener, not as a return value.
		UMShareAPI.get(mActivity).doOauthVerify(mActivity, platform, authListener);
	}

	private static String platformName(SHARE_MEDIA platform) {
		if (platform == SHARE_MEDIA.WEIXIN) {
			return mActivity.getString(R.string.loginshare_weixin);
		} else if (platform == SHARE_MEDIA.SINA) {
			return mActivity.getString(R.string.loginshare_sina);
		}
		// Every platform other than WEIXIN and SINA is named as QQ in the error toast.
		return mActivity.getString(R.string.loginshare_qq);
	}

	private static final UMAuthListener authListener = new UMAuthListener() {

		@Override
		public void onComplete(SHARE_MEDIA platform, Map<String, String> data) {
			// Unlike the other callbacks, this one does not need mActivity. A key missing from
			// data leaves that field null in the posted event.
			LoginEventB event = new LoginEventB();
			event.setNickName(data.get("nickname"));
			event.setImgUrl(data.get("avatar"));
			event.setSex(data.get("gender"));
			event.setOpenid(data.get("openid"));
			event.setAccess_token(data.get("access_token"));
			EventBus.getDefault().post(event);
		}

		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			// The listeners are static and outlive any one activity. This check only covers the
			// case where no instance was ever made.
			if (mActivity != null) {
				ToastUtil.showShort(mActivity, mActivity.getString(
						R.string.loginshare_unavailable, platformName(platform)));
			}
		}

		@Override
		public void onCancel(SHARE_MEDIA platform) {
			if (mActivity != null) {
				ToastUtil.showShort(mActivity, R.string.loginshare_cancel);
			}
		}
	};

	private static final UMShareListener shareListener = new UMShareListener() {

		@Override
		public void onResult(SHARE_MEDIA platform) {
			if (mActivity != null) {
				ToastUtil.showShort(mActivity, R.string.loginshare_share_success);
			}
		}

		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			if (mActivity != null) {
				ToastUtil.showShort(mActivity, R.string.loginshare_share_unavailable);
			}
		}

		@Override
		public void onCancel(SHARE_MEDIA platform) {
			if (mActivity != null) {
				ToastUtil.showShort(mActivity, R.string.loginshare_share_cancel);
			}
		}
	};
}
