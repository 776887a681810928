/*
 * Callback pair used by ExitDialogUtils: onQueren on confirm, onQuxiao on cancel.
 */
package com.evrovel.utils;

public interface IExitQueren {
	
	public void onQueren();
	
	public void onQuxiao();

}
