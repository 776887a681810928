// Plain stand-in for the WeChat SDK (see WXAPIFactory): WeChat's answer to a request.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
	/** 0 success, -1 error, -2 cancelled by the user. */
	public int errCode;
	public String errStr;
	public String transaction;
	public String openId;

	public abstract int getType();
}
