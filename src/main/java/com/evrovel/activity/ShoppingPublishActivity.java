package com.evrovel.activity;

import com.app.ecommerce.controller.IEvroVelController;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.model.protocol.bean.BaseModeB;
import com.app.ecommerce.model.protocol.bean.PeizhongPublisBean;
import com.evrovel.shoppingpublish.PublishFormActivity;
import com.evrovel.utils.Constants;

/**
 * 发布商品：a pet for sale, with its price, deposit and freight. MaginPublishActivity opens it with
 * "pet_publish" (0 狗，1 猫); OrderManagerUtils with the "param" of a published pet to edit it.
 */
public class ShoppingPublishActivity extends PublishFormActivity {

	@Override
	protected String titleText(boolean edit) {
		// The edit flag only picks the title; the form itself comes from PublishFormActivity.
		return edit ? "编辑商品" : "发布商品";
	}

	@Override
	protected String descMode() {
		return Constants.ACTIVITY_MERCHANT_PUBLISH;
	}

	/**
	 * The category goes both inside the bean and as its own argument.
	 */
	@Override
	protected void send(IEvroVelController controller, String margin, String userId, PeizhongPublisBean bean,
			RequestDataCallback<BaseModeB> callback) {
		// type "1" 商品, status "1" 上架
		controller.publishShopping(margin, userId, "1", "1", bean, bean.getCategoryId(), callback);
	}
}
