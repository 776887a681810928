/*
 * Declares what a pet detail screen implements for the code that drives it: login and finish
 * navigation, video playback, toasts, the shared id form, and its Activity.
 */
package com.evrovel.petdetial;

import android.app.Activity;

import com.app.ecommerce.model.form.OrderDetiaFormB;
import com.app.ecommerce.model.form.PetIdForm;
import com.app.ecommerce.ui.IView;

/**
 * 此类作用是对 商品页面 部件的 实现
 */
public interface IPetDetialWidgetView extends IView {

	void toLogin();

	void onFinish();

	/*
	 * 播放视频
	 */
	void playVideo(String id);


	/*
	 * 得到共享参数
	 */
	PetIdForm getForm();

	/*
	 * 跳转到订单详情
	 */
	void toPetOrdleDetial(OrderDetiaFormB form);

	/*
	 * 显示信息用来弹出窗提示信息
	 */
	public void showToasts(String hint);
	   /**
	    * The adapters pass this Activity to View.inflate when building row layouts.
	    */
	   Activity getActivity();

}
