/*
 * Serializable response model extending BaseModeB whose result holds the theme and advert lists.
 */
package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;

public class AdAndThemB extends BaseModeB  implements Serializable {

	private AdAndThemInfoB result;

	public AdAndThemInfoB getResult() {
		return result;
	}

	public void setResult(AdAndThemInfoB result) {
		this.result = result;
	}
}
