/*
 * Plain stand-in for the Hyphenate (Easemob) chat SDK's chat manager, which can't be had here:
 * there are no local conversations to load.
 */
package com.hyphenate.chat;

public class EMChatManager {
	/**
	 * Empty here; the SDK loads the stored conversations into memory.
	 */
	public void loadAllConversations() {
	}
}
