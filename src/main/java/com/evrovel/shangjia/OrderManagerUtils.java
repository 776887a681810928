/*
 * Opens the seller's order and publishing screens from other code. xiugaiJiage copies an
 * OrderSeller's order id, type and price, plus deposit and freight when the type is "1", into
 * Intent extras and starts ChangePriceActivity for a result. goShoppingPublish rejects a PetIdForm
 * with an empty id or type, then opens ShoppingPublishActivity for type "1" or
 * PeiZhongPublishActivity for any other type. The controller singleton is fetched once, when the
 * class is loaded.
 */
package com.evrovel.shangjia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.app.ecommerce.controller.impl.EvroVelControllerImpl;
import com.app.ecommerce.model.bean.OrderSeller;
import com.app.ecommerce.model.form.PetIdForm;
import com.evrovel.activity.ShoppingPublishActivity;
import com.evrovel.peizhongpublish.PeiZhongPublishActivity;

public class OrderManagerUtils {
	private static EvroVelControllerImpl controllerImpl;
	static{
		if (controllerImpl == null) {
			controllerImpl = EvroVelControllerImpl.getInstance();
		}
	}
	
	/**
	 * The extra keys match OrderStyle's STARTORDERDETAILS, PEIZHONGORSHANGPIN, SHOUJIA, DINGJIN
	 * and YUNFEI. A type "1" order sends five strings; any other type sends only the first three.
	 * The caller's onActivityResult receives requestCode back.
	 */
	public static void xiugaiJiage(Activity activity, OrderSeller mData, int requestCode) {
		Intent intent = new Intent();
		Bundle pkgData = new Bundle();
		pkgData.putString("orderId", mData.getOrderId());
		pkgData.putString("peizhongorshangpin", mData.getType());
		pkgData.putString("shoujia", mData.getPrice());
		// 如果是定金，就把定金和运费传过去
		if ("1".equals(mData.getType())) {
			pkgData.putString("dingjin", mData.getDeposit());
			pkgData.putString("yunfei", mData.getFreight());
		}
		intent.putExtras(pkgData);
		intent.setClass(activity, ChangePriceActivity.class);
		activity.startActivityForResult(intent, requestCode);
	}
	
	/**
	 * 启动商品发布页面
	 * 
	 * @param context
	 * @param form
	 */
	public static void goShoppingPublish(Context context, PetIdForm form) {
		// Only context is checked for null; a null form throws a NullPointerException at getPetId.
		if (context == null) {
			throw new NullPointerException("context不能为空");
		}
		if (TextUtils.isEmpty(form.getPetId())) {
			throw new IllegalArgumentException("商品id不能为空");
		}
		if (TextUtils.isEmpty(form.getPetType())) {
			throw new IllegalArgumentException("商品type不能为空");
		}
		Intent intent = new Intent();
		Bundle pkgData = new Bundle();
		// The whole form travels under the single key "param".
		pkgData.putSerializable("param", form);
		intent.putExtras(pkgData);
		// Cannot throw here, because the empty check above already rejected a null type. Type "1"
		// opens the product screen; any other non-empty value, such as "2", opens the breeding
		// screen.
		if(form.getPetType().equals("1"))
		{
			intent.setClass(context, ShoppingPublishActivity.class);
		}else{
			intent.setClass(context, PeiZhongPublishActivity.class);
		}
		
		context.startActivity(intent);
	}
}
