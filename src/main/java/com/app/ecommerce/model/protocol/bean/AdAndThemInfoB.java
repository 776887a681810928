/*
 * Serializable payload pairing a list of ThemeB entries with a list of AdvertB entries; both are
 * null until set, and the accessors share the list references.
 */
package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class AdAndThemInfoB  implements Serializable {
	private ArrayList<ThemeB> theme;
	private ArrayList<AdvertB> advert;

	public ArrayList<ThemeB> getTheme() {
		return theme;
	}

	public void setTheme(ArrayList<ThemeB> theme) {
		this.theme = theme;
	}

	public ArrayList<AdvertB> getAdvert() {
		return advert;
	}

	public void setAdvert(ArrayList<AdvertB> advert) {
		this.advert = advert;
	}
}
