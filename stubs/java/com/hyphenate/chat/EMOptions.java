/*
 * Plain stand-in for the Hyphenate (Easemob) chat SDK's options, which can't be had here: it only
 * holds what the app sets. No chat service is rebuilt.
 */
package com.hyphenate.chat;

public class EMOptions {
	private boolean acceptInvitationAlways = true;

	public void setAcceptInvitationAlways(boolean value) {
		acceptInvitationAlways = value;
	}

	public boolean getAcceptInvitationAlways() {
		return acceptInvitationAlways;
	}
}
