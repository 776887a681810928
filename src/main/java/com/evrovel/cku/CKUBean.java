/*
 * Row model pairing an operation label with flags for whether apply and manage are offered. The
 * label doubles as the lookup key when a row button is clicked.
 */
package com.evrovel.cku;

public class CKUBean {
	private String operate;
	private boolean canApply, canManager;

	public CKUBean(String operate, boolean canApply, boolean canManager) {
		this.operate = operate;
		this.canApply = canApply;
		this.canManager = canManager;
	}

	public String getOperate() {
		return operate;
	}

	public void setOperate(String operate) {
		this.operate = operate;
	}

	public boolean isCanApply() {
		return canApply;
	}

	public void setCanApply(boolean canApply) {
		this.canApply = canApply;
	}

	public boolean isCanManager() {
		return canManager;
	}

	public void setCanManager(boolean canManager) {
		this.canManager = canManager;
	}

}
