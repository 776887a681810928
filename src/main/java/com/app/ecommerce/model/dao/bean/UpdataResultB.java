package com.app.ecommerce.model.dao.bean;

/**
 * The latest app version and where to download it.
 */
public class UpdataResultB {

	/** Numeric version code. */
	private String version;
	private String downloadAPKUrl;

	/**
	 * Compare versions as numbers, because as strings "10" sorts before "9".
	 */
	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getDownloadAPKUrl() {
		return downloadAPKUrl;
	}

	public void setDownloadAPKUrl(String downloadAPKUrl) {
		this.downloadAPKUrl = downloadAPKUrl;
	}
}
