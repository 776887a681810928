/*
 * Holds app-wide state behind one lazily created instance: the application context, app config,
 * server base URL, request headers, the stored system config, the current user record and the
 * user's settings, plus the activity and fragment that callers register. init must run first and
 * runs its body only once. It loads the config through the DAO, then the user record keyed by the
 * config's last uid, then the settings from shared preferences, and only then builds the server
 * URL and headers, because each later step reads what an earlier one loaded. setSettingData writes
 * settings back to preferences and saveConfigData writes the config back to the DAO.
 */
package com.app.ecommerce.model;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Base64;

import com.app.ecommerce.model.dao.DaoManager;
import com.app.ecommerce.model.dao.bean.SysConfigB;
import com.app.ecommerce.model.dao.bean.UserSetting;
import com.app.ecommerce.model.protocol.UserDetailP;
import com.app.ecommerce.util.MLog;
import com.app.ecommerce.util.Util;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.File;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

public class RuntimeData {
	/**
	 * Created by getInstance on the first call; every later call returns the same object.
	 */
	private static RuntimeData _instance = null;
	private UserDetailP selfData = null;
	private UserSetting userSetting = null;
    private SysConfigB configData = null;
	private Context ctx = null;
	// 系统共用的变量，地址
	private String currentServerUrl = "";
	private Header[] headers = null;
	private Activity currentActivity = null;
	private Fragment currentFragment = null;

	private AppConfig appConfig = null;

	/**
	 * Private, so instances come only from getInstance.
	 */
	private RuntimeData() {

	}

	public static RuntimeData getInstance() {
		if (_instance == null)
			_instance = new RuntimeData();
		return _instance;
	}

	/**
	 * 初始化方法
	 */
	public void init(Context ctx, AppConfig appCfg) {
		// The whole body runs only while no context is stored, so any init call after the first is
		// ignored, even one with a different AppConfig.
		if (this.ctx == null) {
			// An Activity is replaced by its application context so this long-lived singleton does
			// not keep the Activity alive.
			if (ctx instanceof Activity) {
				this.ctx = ctx.getApplicationContext();
			} else {
				this.ctx = ctx;
			}
			appConfig = appCfg;
			MLog.debug = appConfig.debug;
			// An empty channel in the config is filled from the channel Util reports, falling back
			// to "default" through getFR.
			if (TextUtils.isEmpty(appConfig.channel)) {
				appConfig.channel = getFR();
			}
			// The DAO must be ready before getConfigData and getSelfData below, because both read
			// through it.
			DaoManager.Instance().init(ctx);
			// 初始化配置文件
			getConfigData();

			// 用户信息
			getSelfData();

			// 当前用户设置
			getSettingData();
			// 取得地址后，设置Server地址
			initServerUrl();
			// initServerHeader reads userSetting, which the getSettingData call above guarantees
			// is non-null.
			initServerHeader();
			// Uses the stored application context, not the raw argument.
			initImageLoader(this.ctx);
		}
	}

	/**
	 * Closes the DAO only; the cached fields keep their values, and init will not reload them
	 * because ctx stays set.
	 */
	public void destroy() {
		DaoManager.Instance().onDestroy();
	}

	public Context getContext() {
		return ctx;
	}

	private void initServerUrl() {
		// A URL from Util.getUrl is used when Util.isURL accepts it; otherwise the Base64-encoded
		// ip in AppConfig is decoded with the platform default charset and used as the base.
		String url = Util.getUrl(ctx);
		if (Util.isURL(url)) {
			this.currentServerUrl = url;
		} else {
			this.currentServerUrl = new String(Base64.decode(appConfig.ip, Base64.DEFAULT));
		}
	}

	/**
	 * Imageload初始化
	 */
	private void initImageLoader(Context context) {

		// Thread priority is NORM_PRIORITY - 2, which is 3, so image work yields to the UI thread.
		// LIFO order serves the most recently queued images first. The disk cache sits under
		// myApp/imgCaches on external storage and is capped at 52,428,800 bytes.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.diskCacheSize(50 * 1024 * 1024)
				// 50 Mb sd卡(本地)缓存的最大值
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.discCacheFileCount(100)
				// 可以缓存的文件数量
				.discCache(
						new UnlimitedDiscCache(new File(Environment
								.getExternalStorageDirectory()
								+ "/myApp/imgCaches"))).build();
		// 配置
		ImageLoader.getInstance().init(config);
	}

	/**
	 * 取得全地址
	 */
	public String getURL(String url) {
		// Null or empty input returns null, not the base URL.
		if (url == null || url.equals(""))
			return null;
		if (!url.contains("http://") && !url.contains("https://"))
			return currentServerUrl + url;
		return url;
	}

	/**
	 * 初始化服务器请求头
	 */
	public void initServerHeader() {
		// Needs getSettingData to have run. When a uuid is present the headers are replaced by a
		// new empty array; when it is null the earlier headers stay.
		if(userSetting.getUuid() != null){
			Header[] header = new Header[0];
			this.headers = header;
		}
	}

	private String getFR() {
		String fr = Util.getChannel(ctx);
		if (TextUtils.isEmpty(fr)) {
			fr = "default";
		}
		return fr;
	}

	/**
	 * Rebuilds the headers on every call before returning them, so the result is null when the
	 * uuid is null and the headers were never built.
	 */
	public Header[] getServerHeader() {
		initServerHeader();
		return headers;
	}

	/**
	 * Loads once from the "usersetting" preferences. x_null is true only after setSettingData has
	 * saved, so a store that was never filled gives an empty UserSetting. Missing keys default to
	 * empty strings, except isSeller, which defaults to "0".
	 */
	public UserSetting getSettingData() {
		if (userSetting == null) {
			SharedPreferences shPreferences = ctx.getSharedPreferences(
					"usersetting", Context.MODE_PRIVATE);
			boolean bln_null = shPreferences.getBoolean("x_null", false);
			if (bln_null) {
				userSetting = new UserSetting();
				userSetting.setUuid(shPreferences.getString("x_uuid", ""));
				userSetting.setAddressName(shPreferences.getString("x_addressName", ""));
				userSetting.setAddressMobile(shPreferences.getString("x_addressMobile", ""));
				userSetting.setAddressCode(shPreferences.getString("x_addressCode", ""));
				userSetting.setAddressInfo(shPreferences.getString("x_addressInfo", ""));
				// This key has no x_ prefix, which matches the key setSettingData writes.
				userSetting.setUser_email(shPreferences.getString("user_email", ""));
				userSetting.setAddress_id(shPreferences.getString("x_address_id", ""));
				userSetting.setTitle(shPreferences.getString("x_title", ""));
				userSetting.setCoverImg(shPreferences.getString("x_coverImg", ""));
				userSetting.setType(shPreferences.getString("x_type", ""));
				userSetting.setTopicId(shPreferences.getString("x_topicId", ""));
				userSetting.setContent(shPreferences.getString("x_content", ""));
				userSetting.setUser_sex(shPreferences.getString("x_sex", ""));
				userSetting.setLoginPlatform(shPreferences.getString("x_loginPlatform", ""));
				userSetting.setIsSeller(shPreferences.getString("x_isseller", "0"));
				userSetting.setIsKennel(shPreferences.getString("x_isKennel", ""));
			}else{
				userSetting = new UserSetting();
			}
		}
		return userSetting;
	}

	/**
	 * Replaces the cached settings, copies the uuid into a static USERID field elsewhere, and
	 * writes every field under the keys getSettingData reads back. Setting x_null to true marks
	 * the store as filled, and commit writes synchronously on the calling thread.
	 */
	public void setSettingData(UserSetting userSetting) {
		this.userSetting = userSetting;
		com.evrovel.shangjia.OrderStyle.USERID = userSetting.getUuid();
		SharedPreferences shPreferences = ctx.getSharedPreferences(
				"usersetting", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = shPreferences.edit();
		editor.putBoolean("x_null", true);
		editor.putString("x_uuid", userSetting.getUuid());// 用户的uuid
		editor.putString("x_addressName", userSetting.getAddressName());// 地址名称
		editor.putString("x_addressMobile", userSetting.getAddressMobile());//手机号码
		editor.putString("x_addressCode", userSetting.getAddressCode());//地址代码
		editor.putString("x_addressInfo", userSetting.getAddressInfo());//地址详细信息
		editor.putString("user_email", userSetting.getUser_email());//邮箱
		editor.putString("x_address_id", userSetting.getAddress_id());//默认地址id
		editor.putString("x_isseller", userSetting.getIsSeller());//是否是卖家
		editor.putString("x_title", this.userSetting.getTitle());
		editor.putString("x_coverImg", this.userSetting.getCoverImg());
		editor.putString("x_type", this.userSetting.getType());
		editor.putString("x_topicId", this.userSetting.getTopicId());
		editor.putString("x_content", this.userSetting.getContent());
		editor.putString("x_sex", this.userSetting.getUser_sex());
		editor.putString("x_loginPlatform", this.userSetting.getLoginPlatform());
		editor.putString("x_isKennel", this.userSetting.getIsKennel());
		editor.commit();
		// An existing x-uuid header is replaced with one carrying the new uuid, but only when both
		// the headers and the user record are loaded; only the first match is replaced.
		if (headers != null && selfData != null) {
			for (int i = 0; i < headers.length; i++) {
				if (headers[i].getName().equals("x-uuid")) {
					headers[i] = new BasicHeader("x-uuid", this.userSetting.getUuid());
					break;
				}
			}
		}
	}

	/**
	 * Needs getConfigData to have run, because it reads the last uid from configData. An empty
	 * last uid gives a blank user instead of a DAO lookup.
	 */
	public UserDetailP getSelfData() {
		if (this.selfData == null) {
			if (configData.getLastUid().length() > 0) {
				selfData = DaoManager.Instance().getUser(configData.getLastUid());
			} else {
				selfData = new UserDetailP();
			}
		}
		return selfData;
	}

    /**
     * Replaces the cached user record. The x-uuid header is refreshed from the settings uuid, not
     * from the new record, and only when headers exist and the record is non-null.
     */
    public void setSelfData(UserDetailP selfData) {
        this.selfData = selfData;
        if (headers != null && selfData != null) {
            for (int i = 0; i < headers.length; i++) {
                if (headers[i].getName().equals("x-uuid")) {
                    headers[i] = new BasicHeader("x-uuid", userSetting
                            .getUuid());
                    break;
                }
            }
        }
    }

    /**
     * Loads the stored system config once. If the DAO has none, a new SysConfigB is used, and it
     * is stored only when saveConfigData is called.
     */
    public SysConfigB getConfigData() {
        if (this.configData == null) {
            this.configData = DaoManager.Instance().getSysConfig();
            if (this.configData == null) {
                this.configData = new SysConfigB();
            }
        }
        return configData;
    }

    public void saveConfigData() {
        DaoManager.Instance().createOrUpdateSysConfig(configData);
    }

	public AppConfig getAppConfig() {
		return appConfig;
	}

	public Activity getCurrentActivity() {
		return currentActivity;
	}

	/**
	 * Plain holder: this class never sets it itself; callers register the current screen.
	 */
	public void setCurrentActivity(Activity currentActivity) {
		this.currentActivity = currentActivity;
	}

	public Fragment getCurrentFragment() {
		return currentFragment;
	}

	public void setCurrentFragment(Fragment currentFragment) {
		this.currentFragment = currentFragment;
	}

}
