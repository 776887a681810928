package com.evrovel.userfans;

import com.example.sortlistview.CharacterParser;

/**
 * 汉字转拼音: the lists of follows and fans take a name's sort letter from its pinyin.
 */
public class PinYinUtils {

	/**
	 * The name in pinyin, lower case without tones ("豆豆妈" gives "doudouma"); letters and other
	 * characters stay as they are.
	 */
	public static String getPinyin(String name) {
		// The result's first character gives the sort letter, e.g. "doudouma" files under D.
		return CharacterParser.getInstance().getSelling(name);
	}
}
