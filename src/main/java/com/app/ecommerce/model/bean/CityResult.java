package com.app.ecommerce.model.bean;

/**
 * One city of the city list; the code is what the pet filter sends, the name what the button shows.
 */
public class CityResult {

	/**
	 * Compare and send cities by this code; the name is only display text.
	 */
	private String cityCode;
	private String cityName;

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
}
