/*
 * Routes CKU row actions. Both applyFor and manager first check login through a non-empty settings
 * uuid, and a logged-out user is sent to LoginActivity. When logged in, applyFor maps the item's
 * label to one of six activities by comparing it with string resources, while manager only shows a
 * toast naming the operation.
 */
package com.evrovel.cku;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import cn.evrovel.petapp.R;

import com.app.ecommerce.model.RuntimeData;
import com.evrovel.activity.LoginActivity;
import com.evrovel.activity.PZZMTJActivity;
import com.evrovel.activity.QZBGActivity;
import com.evrovel.activity.XSQCSZActivity;
import com.evrovel.activity.XSQXPMZActivity;
import com.evrovel.activity.ZSBZActivity;
import com.evrovel.activity.ZSHFActivity;

public class CKUPresenter implements CKUInterface {

	@Override
	public void applyFor(Context context, CKUBean bean) {
		if (isLogin()) {
			Class clazz = null;
			// Each resource is compared in turn and the first equal label wins; for example, a
			// label equal to R.string.qzbg starts QZBGActivity.
			if (context.getResources().getString(R.string.pzzmtj)
					.equals(bean.getOperate())) {
				clazz = PZZMTJActivity.class;
			} else if (context.getResources().getString(R.string.xsqcsz)
					.equals(bean.getOperate())) {
				clazz = XSQCSZActivity.class;
			} else if (context.getResources().getString(R.string.xsqxpmz)
					.equals(bean.getOperate())) {
				clazz = XSQXPMZActivity.class;
			} else if (context.getResources().getString(R.string.qzbg)
					.equals(bean.getOperate())) {
				clazz = QZBGActivity.class;
			} else if (context.getResources().getString(R.string.zsbz)
					.equals(bean.getOperate())) {
				clazz = ZSBZActivity.class;
			} else if (context.getResources().getString(R.string.zshf)
					.equals(bean.getOperate())) {
				clazz = ZSHFActivity.class;
			}
			context.startActivity(new Intent(context, clazz));
		} else {
			context.startActivity(new Intent(context, LoginActivity.class));
		}

	}

	@Override
	public void manager(Context context, CKUBean en) {
		if (isLogin()) {
			Toast.makeText(context, " 管理 " + en.getOperate(),
					Toast.LENGTH_SHORT).show();

		} else {
			context.startActivity(new Intent(context, LoginActivity.class));
		}

	}

	@Override
	public boolean isLogin() {
		// Logged in means the uuid in RuntimeData's setting data is neither null nor empty.
		String uuid = RuntimeData.getInstance().getSettingData().getUuid();
		return !TextUtils.isEmpty(uuid);
	}

}
