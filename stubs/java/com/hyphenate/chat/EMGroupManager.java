/*
 * Plain stand-in for the Hyphenate (Easemob) chat SDK's group manager, which can't be had here:
 * there are no local groups to load.
 */
package com.hyphenate.chat;

public class EMGroupManager {
	/**
	 * Empty here; the SDK loads the stored groups into memory.
	 */
	public void loadAllGroups() {
	}
}
