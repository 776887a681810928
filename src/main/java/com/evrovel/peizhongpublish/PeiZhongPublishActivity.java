package com.evrovel.peizhongpublish;

import com.app.ecommerce.controller.IEvroVelController;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.model.protocol.bean.BaseModeB;
import com.app.ecommerce.model.protocol.bean.PeizhongPublisBean;
import com.evrovel.shoppingpublish.PublishFormActivity;
import com.evrovel.utils.Constants;

/**
 * 发布配种：a dog offered for breeding, with its fee. PartnerManagerActivity opens it for a new
 * offer; OrderManagerUtils with the "param" of a published offer to edit it.
 */
public class PeiZhongPublishActivity extends PublishFormActivity {

	@Override
	protected String titleText(boolean edit) {
		return edit ? "编辑配种" : "发布配种";
	}

	@Override
	protected String descMode() {
		// The form clears the description rows cached under this mode when it is created.
		return Constants.ACTIVITY_MATING_PUBLISH;
	}

	/**
	 * margin is "0" for a new offer and "1" for an edit, as the base class passes it.
	 */
	@Override
	protected void send(IEvroVelController controller, String margin, String userId, PeizhongPublisBean bean,
			RequestDataCallback<BaseModeB> callback) {
		// type "2" 配种, status "1" 上架
		controller.publishPeizhong(margin, userId, "2", "1", bean, callback);
	}
}
