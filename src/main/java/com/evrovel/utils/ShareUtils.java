/*
 * Shares pets or posts through LoginAndShareUtil. For pet ids, it shows a loading dialog and the
 * controller fetches share data. On errorCode "0" the result string goes to the share platforms;
 * otherwise a toast shows the error.
 */
package com.evrovel.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.controller.impl.EvroVelControllerImpl;
import com.app.ecommerce.model.protocol.bean.PetResult;
import com.app.ecommerce.util.JuhuaUtils;
import com.app.ecommerce.util.LoginAndShareUtil;
import com.evrovel.activity.JuhuaDialog;
import com.evrovel.cku.ToastUtil;

import java.util.ArrayList;

/**
 * 分享工具类
 * 
 */
public class ShareUtils {
	/**
	 * Fetched once in the static block and shared by every share call.
	 */
	private static EvroVelControllerImpl controllerImpl;
	static {
		if (controllerImpl == null) {
			controllerImpl = EvroVelControllerImpl.getInstance();
		}
	}

	/**
	 * 网络分享
	 * 
	 * @param activity
	 * @param petId
	 *            宠物id
	 */
	public static void shareWeburl(final Activity activity, String petId) {
		// 显示提示Dialog
		JuhuaUtils.start(activity, JuhuaDialog.class);
		controllerImpl.getSharePet(petId, new RequestDataCallback<PetResult>() {

			@Override
			public void dataCallback(PetResult obj) {
				// Ends the loading dialog before branching, so every outcome closes it.
				JuhuaUtils.end();
				if (obj == null) {
					ToastUtil.showShort(activity, "网络链接失败异常,请稍后再试");
				} else if (TextUtils.equals("0", obj.getErrorCode())) {
					LoginAndShareUtil loginutil = new LoginAndShareUtil(
							activity, obj.getResult());
					loginutil.addCustomPlatforms();
				} else {
					ToastUtil.showShort(activity, obj.getErrorMessage());
				}
			}
		});

	}

	public static void shareWeburl(final Activity activity,
			ArrayList<String> petIds) {
		String petId = "";
		// Joins the ids with commas: ["12","34"] gives "12,34", and an empty list passes "" on.
		for (int i = 0; i < petIds.size(); i++) {
			if (i != 0) {
				petId += ",";
			}
			petId += petIds.get(i);
		}
		shareWeburl(activity, petId);

	}

	public static void shareTieziWeburl(final Activity activity, String webUrl) {
		// Uses the given URL directly, with no request and no loading dialog.
		LoginAndShareUtil loginutil = new LoginAndShareUtil(activity, webUrl);
		loginutil.addCustomPlatforms();
	}

}
