/*
 * Keeps one process-wide map from a page name to a list of objects, shared by every caller through
 * static methods. A list is created on its first add and dropped whole on remove.
 */
package com.app.ecommerce.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 按页面名保存的临时数据（例如描述页已编辑的图文），页面再次打开时取回，保存或退出时清掉
 */
public class ActivityCacheCollector {

	private static final Map<String, List<Object>> cache = new HashMap<String, List<Object>>();

	/** 该页面名下保存的数据，没有时为null */
	public static List<Object> getObjectList(String key) {
		return cache.get(key);
	}

	/** 放在该页面名下的第index个位置，超出末尾时放在末尾 */
	public static void addObject(String key, Object object, int index) {
		List<Object> list = cache.get(key);
		if (list == null) {
			list = new ArrayList<Object>();
			cache.put(key, list);
		}
		// The index is clamped on both sides: with 2 items, index 5 becomes 2 (append) and -1
		// becomes 0 (front).
		list.add(Math.max(0, Math.min(index, list.size())), object);
	}

	/** 清掉该页面名下的数据 */
	public static void removeObjectList(String key) {
		cache.remove(key);
	}
}
