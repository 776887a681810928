package com.app.ecommerce.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import de.greenrobot.event.EventBus;

/**
 * 菊花(等待转圈)工具类: start opens the spinner screen, end posts the stop message on EventBus,
 * which the spinner screen (com.evrovel.activity.JuhuaDialog) closes on. An instance is the
 * EventBus message itself.
 */
public class JuhuaUtils {

	/** The text of the stop message, the same as Presenter.stop */
	public static final String STOP = "停止菊花";

	/**
	 * When end posts this message, the text is STOP.
	 */
	private String str;

	public JuhuaUtils(String str) {
		this.str = str;
	}

	public String getStr() {
		return str;
	}

	/**
	 * 显示菊花: starts the given spinner activity; from a context that is not an activity it is
	 * started in a new task.
	 */
	public static void start(Context context, Class<?> dialogClass) {
		if (context == null) {
			return;
		}
		Intent intent = new Intent(context, dialogClass);
		// An activity can start another activity in its own task. Any other context needs
		// FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	/** 停止菊花: tells a showing spinner to close; nothing happens when none is showing. */
	public static void end() {
		// The message goes to the default bus, so only subscribers registered at this moment
		// receive it.
		EventBus.getDefault().post(new JuhuaUtils(STOP));
	}

}
