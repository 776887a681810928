/*
 * Response wrapper that adds one CkuLoginBeanResult payload, stored in result, to the BaseModeB
 * fields.
 */
package com.app.ecommerce.model.bean;

import com.app.ecommerce.model.protocol.bean.BaseModeB;

public class CkuLoginBean extends BaseModeB{
	private CkuLoginBeanResult result;

	public CkuLoginBeanResult getResult() {
		return result;
	}

	public void setResult(CkuLoginBeanResult result) {
		this.result = result;
	}
	
}
