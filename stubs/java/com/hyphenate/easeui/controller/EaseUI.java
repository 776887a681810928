/*
 * Plain stand-in for the Hyphenate EaseUI kit's entry point, which can't be had here: init keeps the
 * context and options and reports success; no chat service is started.
 */
package com.hyphenate.easeui.controller;

import android.content.Context;

import com.hyphenate.chat.EMOptions;

public class EaseUI {
	private static EaseUI instance;
	private Context context;
	private EMOptions options;

	public static synchronized EaseUI getInstance() {
		if (instance == null) {
			instance = new EaseUI();
		}
		return instance;
	}

	public synchronized boolean init(Context context, EMOptions options) {
		this.context = context;
		this.options = options;
		// Only keeps its arguments; the kit's init starts the chat SDK.
		return true;
	}
}
