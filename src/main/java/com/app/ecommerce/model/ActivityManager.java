package com.app.ecommerce.model;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Stack of the app's open screens, so a screen can close others (e.g. the register screen after
 * the profile was edited).
 */
public class ActivityManager {
	private static ActivityManager instance;
	private final Stack<Activity> activityStack = new Stack<Activity>();

	private ActivityManager() {
	}

	public static synchronized ActivityManager getAppManager() {
		// The instance is created on first use. The method is synchronized so two threads cannot
		// each create one.
		if (instance == null) {
			instance = new ActivityManager();
		}
		return instance;
	}

	/** 添加Activity到堆栈 */
	public void addActivity(Activity activity) {
		activityStack.add(activity);
	}

	/** 结束指定的Activity */
	public void finishActivity(Activity activity) {
		if (activity != null) {
			activityStack.remove(activity);
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
	}

	/** 结束指定类名的Activity */
	public void finishActivity(Class<?> cls) {
		// Matches are collected first because finishActivity removes from the stack. Removing
		// while iterating would throw ConcurrentModificationException.
		List<Activity> found = new ArrayList<Activity>();
		for (Activity activity : activityStack) {
			// The class must match exactly, so subclasses of cls are not finished.
			if (activity.getClass().equals(cls)) {
				found.add(activity);
			}
		}
		for (Activity activity : found) {
			finishActivity(activity);
		}
	}
}
