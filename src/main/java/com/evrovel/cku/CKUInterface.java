package com.evrovel.cku;

import android.content.Context;

/**
 * Actions invoked from CKU list rows.
 */
public interface CKUInterface {
	/**
	 * 判断是否登录
	 * 
	 * @return 已登录返回true
	 */
	boolean isLogin();

	/**
	 * 申请
	 * 
	 * @param context
	 * @param bean
	 */
	void applyFor(Context context, CKUBean bean);

	/**
	 * 管理
	 * 
	 * @param context
	 * @param bean
	 */
	void manager(Context context, CKUBean bean);
}
