/*
 * Response model extending BaseModeB that carries a nested UpdataResultB result and a
 * download_path string, each stored and returned by plain accessors.
 */
package com.app.ecommerce.model.dao.bean;

import com.app.ecommerce.model.protocol.bean.BaseModeB;

public class UpdataB extends BaseModeB
{
	private UpdataResultB result;
	private String download_path;
	
	
	
	public UpdataResultB getResult() {
		return result;
	}
	public void setResult(UpdataResultB result) {
		this.result = result;
	}
	public String getDownload_path() {
		return download_path;
	}
	public void setDownload_path(String download_path) {
		this.download_path = download_path;
	}
	
	
}
