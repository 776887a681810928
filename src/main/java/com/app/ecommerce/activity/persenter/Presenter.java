/*
 * Base for presenters that supplies lazy access to the app controller and a shared check on
 * callback data, which stops the loading indicator and reports missing data to the subclass's
 * view.
 */
package com.app.ecommerce.activity.persenter;

import android.content.Context;

import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.controller.IAppController;
import com.app.ecommerce.ui.IView;
import com.app.ecommerce.util.JuhuaUtils;

import de.greenrobot.event.EventBus;

/**
 * MVP的Presenter层
 * 
 * 
 */
public abstract class Presenter {
	/**
	 * Fetched from the factory on first use by getAppController.
	 */
	private IAppController appController = null;

	public static final String stop = "停止菊花";

	public abstract void onCreate(Context ctx);
	public abstract void onDestroy();

	public abstract IView getIView();

	public void openNetwork() {
		getAppController().openNetwork();
	}

	public boolean isNetAvailable() {
		return getAppController().isNetAvailable();
	}

	/** 获取AppController,方便子类调用 */
	protected IAppController getAppController() {
		if (appController == null) {
			appController = ControllerFactory.getAppController();
		}
		return appController;
	}

	/** 检查数据是否为空 并作相应的处理 */
	protected boolean checkCallbackData(Object obj, boolean isOpenNetSetting) {
		// The stop event is posted on every call, whether or not data arrived. A null result then
		// reports failure when the network is up, or shows the prompt when it is down (opening
		// settings first if asked), and returns false.
		boolean isdata = true;
		EventBus.getDefault().post(new JuhuaUtils(stop));	//发布停止菊花方法
		// For null data getIView must return a view, since both branches call it.
		if (obj == null) {
			if (isNetAvailable()) {
				getIView().requestDataFail("");
			} else {
				if (isOpenNetSetting) {
					openNetwork();
				}
				getIView().netUnablePrompt();
			}
			isdata = false;
		}

		return isdata;
	}

}
