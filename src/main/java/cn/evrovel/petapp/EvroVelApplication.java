/*
 * Runs once per process start to set up app-wide state: it counts launches in a private
 * preferences file, builds a user setting and an app config, and hands both to the shared runtime
 * data. The first launch gets blank user fields, while later launches reload saved fields only
 * when a stored flag says they exist. The launch count is written back before the chat UI kit and
 * the image controller are started.
 */
package cn.evrovel.petapp;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.app.ecommerce.controller.impl.ImageControllerImpl;
import com.app.ecommerce.model.AppConfig;
import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.model.dao.bean.UserSetting;
import com.app.service.FunctionRouterImpl;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.controller.EaseUI;
import com.evrovel.activity.MainActivity;

public class EvroVelApplication extends Application {
	/**
	 * Launch count read in onCreate before this launch is added; 0 means first launch.
	 */
	public static int count = 0;
	/**
	 * Set in onCreate and returned by getContext, so it stays null until onCreate runs.
	 */
	private static Context context;
	private SharedPreferences sharedPreferences = null;

	public EvroVelApplication() {
		super();
	}

	/**
	 * The passed context is ignored and not stored.
	 */
	public EvroVelApplication(Context context) {

	}

	@Override
	public void onCreate() {
		super.onCreate();
		context = this;
		sharedPreferences = this.getSharedPreferences("count",
				Context.MODE_PRIVATE);
		// A missing key gives 0, so a fresh install takes the first-launch branch.
		count = sharedPreferences.getInt("count", 0);
		UserSetting userSetting = new UserSetting();
		if (count == 0) {
			// 第一次进入客户端
			userSetting.setUser_email("");
			userSetting.setUuid("");
			userSetting.setAddressName("");
			userSetting.setAddressMobile("");
			userSetting.setAddressCode("");
			userSetting.setAddressInfo("");
			userSetting.setAddress_id("");
			AppConfig appConfig = new AppConfig();
			appConfig.iconResourceId = R.drawable.ic_launcher;
			appConfig.appFunctionRouter = new FunctionRouterImpl();
			appConfig.service = FunctionRouterImpl.class;
			appConfig.xApiversion = Build.VERSION.RELEASE;
			RuntimeData.getInstance()
					.init(getApplicationContext(), appConfig);	
			RuntimeData.getInstance().setSettingData(userSetting);		//保存配置init信息
		} else {
			// 第N次进入客户端,从这次的第二次开始执行
			SharedPreferences shPreferences = getSharedPreferences(
					"usersetting", Context.MODE_PRIVATE);
			// Saved fields are copied only when this flag is true; otherwise the setting reaches
			// the runtime data as constructed, without the blank values set on first launch.
			boolean bln_null = shPreferences.getBoolean("x_null", false);
			if (bln_null) {
				userSetting.setUuid(shPreferences.getString("x_uuid", ""));
				userSetting.setAddressName(shPreferences.getString(
						"x_addressName", ""));
				userSetting.setAddressMobile(shPreferences.getString(
						"x_addressMobile", ""));
				userSetting.setAddressCode(shPreferences.getString(
						"x_addressCode", ""));
				userSetting.setAddressInfo(shPreferences.getString(
						"x_addressInfo", ""));
				userSetting
						.setUser_email(shPreferences.getString("user_email", ""));
				userSetting.setAddress_id(shPreferences.getString(
						"x_address_id", ""));   //读取本地化的配置信息
				
			}
			AppConfig appConfig = new AppConfig();
			// Unlike the first-launch config, this one names the main activity as the shortcut
			// class.
			appConfig.shortcutClassName = MainActivity.class.getName();
			appConfig.xApiversion = Build.VERSION.RELEASE;
			appConfig.iconResourceId = R.drawable.ic_launcher;
			appConfig.appFunctionRouter = new FunctionRouterImpl();
			appConfig.service = FunctionRouterImpl.class;
			appConfig.xApiversion = Build.VERSION.RELEASE;
			RuntimeData.getInstance()
					.init(getApplicationContext(), appConfig);
			RuntimeData.getInstance().setSettingData(userSetting);     //保存配置init信息
		}
		// Stores the incremented count, e.g. reading 2 writes 3; commit writes synchronously, so
		// the next start sees the new value.
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt("count", count + 1);
		editor.commit();

		// Runs on both branches, after the runtime data has been initialised.
		initHX();
		ImageControllerImpl.getInstance().init(getApplicationContext());
	}

	private void initHX() {
		// init easemob sdk
		EMOptions options = new EMOptions();
		// Contact invitations are not accepted automatically.
		options.setAcceptInvitationAlways(false);

		// Init
		EaseUI.getInstance().init(this, options);
	}

	public static Context getContext() {
		return context;
	}
}
