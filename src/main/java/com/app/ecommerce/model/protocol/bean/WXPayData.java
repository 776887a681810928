/*
 * Holds the fields of a WeChat Pay request as received. Only timestamp is numeric, a long; the
 * rest, sign included, are strings kept exactly as set.
 */
package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;

/**
 * WeChat Pay request parameters returned by the server.
 */
public class WXPayData implements Serializable {

	private String appid;
	private String partnerid;
	private String prepayid;
	private String noncestr;
	/**
	 * A long, so an absent value reads as 0; code that needs it as text must convert it, for
	 * example with String.valueOf(timestamp).
	 */
	private long timestamp;
	/**
	 * Named packageName because package is a reserved word in Java and cannot name a field.
	 */
	private String packageName;
	private String sign;

	public String getAppid() {
		return appid;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public String getPartnerid() {
		return partnerid;
	}

	public void setPartnerid(String partnerid) {
		this.partnerid = partnerid;
	}

	public String getPrepayid() {
		return prepayid;
	}

	public void setPrepayid(String prepayid) {
		this.prepayid = prepayid;
	}

	public String getNoncestr() {
		return noncestr;
	}

	public void setNoncestr(String noncestr) {
		this.noncestr = noncestr;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}
}
