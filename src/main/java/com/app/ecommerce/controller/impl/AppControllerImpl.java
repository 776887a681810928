/*
 * Application-level controller that mostly forwards to the shared RuntimeData singleton, keeps
 * small flags in SPManager preferences, and starts the configured background service with an
 * integer "type" extra that selects the job. start first sends any pending update notification,
 * then checks for a new version only when a callback is supplied. A lazily created key-to-object
 * map lets one screen hand objects to another through setTempData and getTempData, or
 * removeTempData and clearTempData.
 */
package com.app.ecommerce.controller.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.app.ecommerce.controller.IAppController;
import com.app.ecommerce.controller.IFunctionRouter;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.download.DownloadTask;
import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.model.dao.bean.UpdataB;
import com.app.ecommerce.model.net.HTTPCaller;
import com.app.ecommerce.model.net.HttpResponseHandler;
import com.app.ecommerce.model.protocol.UserDetailP;
import com.app.ecommerce.util.SPManager;
import com.app.ecommerce.util.Util;
import com.google.gson.Gson;

import java.util.HashMap;

import org.apache.http.Header;

public class AppControllerImpl implements IAppController {

	/**
	 * Created on the first getInstance call and reused for every later call.
	 */
	private static AppControllerImpl _instance = null;
	private Gson gson = null;

	/**
	 * Stays null until the first setTempData call; the read, remove and clear methods treat null
	 * as an empty map.
	 */
	private HashMap<String, Object> tempDataMap = null;

	private AppControllerImpl() {
		gson = new Gson();
	}

	public static AppControllerImpl getInstance() {
		if (_instance == null) {
			_instance = new AppControllerImpl();
		}
		return _instance;
	}

	private void updateNotify() {
		// Proceeds only when no code is stored (0 or less) or the stored code equals the installed
		// version code, e.g. stored 5 with installed 5 sends, while stored 5 with installed 4 does
		// nothing.
		int code = SPManager.getInstance(RuntimeData.getInstance().getContext()).getInt("code");
		if (code <= 0 || code == Util.getVersionCode(RuntimeData.getInstance().getContext())) {
			String notifyUrl = SPManager.getInstance(RuntimeData.getInstance().getContext()).getString("updateNotifyUrl");
			if (!TextUtils.isEmpty(notifyUrl)) {
				HTTPCaller.Instance().get(notifyUrl, RuntimeData.getInstance().getServerHeader(), new HttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
						// Clearing the URL only on success means the notification is sent once,
						// while a failed request leaves it stored to be retried on the next start.
						SPManager.getInstance(RuntimeData.getInstance().getContext()).putString("updateNotifyUrl", "");
					}
				});
			}
		}
	}

	private void ACT() {
	}

	@Override
	public void openNetwork() {
		Context ctx = RuntimeData.getInstance().getContext();
		Util.setWIFIEnabled(ctx, true);
		Util.setMobileDataEnabled(ctx, true);
	}

	@Override
	public boolean isNetAvailable() {
		Context ctx = RuntimeData.getInstance().getContext();
		return Util.isNetworkAvailable(ctx);
	}

	@Override
	public boolean isAutoLogin() {
		return RuntimeData.getInstance().getConfigData().isAutoLogin();
	}

	@Override
	public boolean isRememberPassword() {
		return RuntimeData.getInstance().getConfigData().isSavePassword();
	}

	@Override
	public void addShortcut(Context ctx, int icon, String hostActivity) {
		// The flag is written before the broadcast, so the shortcut is requested at most once even
		// if the launcher ignores it.
		if (!SPManager.getInstance(ctx).getBoolean("shortcut")) {
			SPManager.getInstance(ctx).putBoolean("shortcut", true);
			Intent addShortCutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
			addShortCutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, Util.getAppName(ctx));
			// Asks the launcher not to add a second icon when one with this name already exists.
			addShortCutIntent.putExtra("duplicate", false);
			Intent launchIntent = new Intent(Intent.ACTION_MAIN);
			launchIntent.setClassName(ctx, hostActivity);
			addShortCutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launchIntent);
			Parcelable iconResource = Intent.ShortcutIconResource.fromContext(ctx, icon);
			addShortCutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource);
			ctx.sendBroadcast(addShortCutIntent);
		}
	}

	@Override
	public String getUrl(String apiName) {
		return RuntimeData.getInstance().getURL(apiName);
	}

	@Override
	public void startService() {
		Context ctx = RuntimeData.getInstance().getContext();
		// The service class comes from the app configuration, and the "type" extra tells that
		// service which job to run.
		Intent service = new Intent(ctx, RuntimeData.getInstance().getAppConfig().service);
		service.putExtra("type", 0);
		ctx.startService(service);
	}

	@Override
	public void downSoft(DownloadTask down) {
		Context ctx = RuntimeData.getInstance().getContext();
		Intent service = new Intent(ctx, RuntimeData.getInstance().getAppConfig().service);
		service.putExtra("type", 2);

		Bundle bundle = new Bundle();
		// The task travels to the service as a Serializable extra under the key "down".
		bundle.putSerializable("down", down);
		service.putExtras(bundle);
		ctx.startService(service);
	}

	@Override
	public void startUpdate() {
		Context ctx = RuntimeData.getInstance().getContext();
		Intent service = new Intent(ctx, RuntimeData.getInstance().getAppConfig().service);
		service.putExtra("type", 3);
		ctx.startService(service);
	}

	@Override
	public void setCurrentActivity(Activity act) {
		RuntimeData.getInstance().setCurrentActivity(act);
	}

	@Override
	public Activity getCurrentActivity() {
		return RuntimeData.getInstance().getCurrentActivity();
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getTempData(String key, boolean remove) {
		if (tempDataMap == null) {
			return null;
		}
		if (remove) {
			return (T) tempDataMap.remove(key);
		} else {
			return (T) tempDataMap.get(key);
		}
	}

	@Override
	public void removeTempData(String key) {
		if (tempDataMap != null) {
			tempDataMap.remove(key);
		}
	}

	@Override
	public void clearTempData() {
		if (tempDataMap != null) {
			tempDataMap.clear();
		}
	}

	@Override
	public void setTempData(String key, Object data) {
		if (tempDataMap == null) {
			tempDataMap = new HashMap<String, Object>();
		}
		tempDataMap.put(key, data);
	}

	@Override
	public boolean isNickAvatarGuide() {
		// The flag is stored under the user's uid as key. The result is true when that flag is
		// set, or when the nickname is non-empty and the avatar state is AvatarFail or AvatarNull.
		boolean isForbid = SPManager.getInstance(RuntimeData.getInstance().getContext()).getBoolean(RuntimeData.getInstance().getSelfData().getUid());
		if (!isForbid) {
			if (!TextUtils.isEmpty(RuntimeData.getInstance().getSelfData().getNickname())
					&& (RuntimeData.getInstance().getSelfData().getAvatar_auth() == UserDetailP.AVATAR_AUTH.AvatarFail.getValue() || RuntimeData
							.getInstance().getSelfData().getAvatar_auth() == UserDetailP.AVATAR_AUTH.AvatarNull.getValue())) {
				isForbid = true;
			}
		}
		return isForbid;
	}

	@Override
	public void saveNickAvatarGuide() {
		SPManager.getInstance(RuntimeData.getInstance().getContext()).putBoolean(RuntimeData.getInstance().getSelfData().getUid(), true);
	}

	@Override
	public IFunctionRouter getFunctionRouter() {
		return RuntimeData.getInstance().getAppConfig().appFunctionRouter;
	}

	@Override
	public void start(RequestDataCallback<UpdataB> checkUpdateCallback) {
		// The update notification runs before the version check; no check happens when the
		// callback is null.
		updateNotify();// 版本更新
		ACT();
		if (checkUpdateCallback != null)
			checkUpdate(checkUpdateCallback);
	}

	@Override
	public void checkUpdate(RequestDataCallback<UpdataB> callback) {
		String checkVersion = "http://server.example:8980/app/service/version/versionController";
		checkVersion = RuntimeData.getInstance().getURL(checkVersion);
		// No request body is posted, and the reply is handed to the callback as an UpdataB.
		HTTPCaller.Instance().post(UpdataB.class, checkVersion, RuntimeData.getInstance().getServerHeader(), null, callback);
	}
}
