/*
 * Plain stand-in for the Hyphenate (Easemob) chat SDK's client, which can't be had here. It starts
 * no chat service and reaches no chat server: creating an account and logging in answer the SDK's
 * "server not reachable" error.
 */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

public class EMClient {
	/** EMError.SERVER_NOT_REACHABLE in the SDK. */
	private static final int SERVER_NOT_REACHABLE = 300;
	private static final String NO_SERVER = "no chat server in this build";

	private static EMClient instance;
	private final EMGroupManager groupManager = new EMGroupManager();
	private final EMChatManager chatManager = new EMChatManager();

	public static synchronized EMClient getInstance() {
		if (instance == null) {
			instance = new EMClient();
		}
		return instance;
	}

	/**
	 * Always throws here; the SDK registers the account on the chat server.
	 */
	public void createAccount(String username, String password) throws HyphenateException {
		throw new HyphenateException(SERVER_NOT_REACHABLE, NO_SERVER);
	}

	public void login(String username, String password, EMCallBack callback) {
		callback.onError(SERVER_NOT_REACHABLE, NO_SERVER);
	}

	public EMGroupManager groupManager() {
		return groupManager;
	}

	public EMChatManager chatManager() {
		return chatManager;
	}
}
