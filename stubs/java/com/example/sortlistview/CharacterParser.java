/*
 * Small replacement for the sort-list sample library (com.example.sortlistview), which can't be
 * had here: the Chinese-to-pinyin parser, its pinyin from the served pinyin4j. Only the members the
 * app calls.
 */
package com.example.sortlistview;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/** Spells Chinese text in pinyin. */
public class CharacterParser {

	private static CharacterParser instance;
	private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

	private CharacterParser() {
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		format.setVCharType(HanyuPinyinVCharType.WITH_V);
	}

	public static synchronized CharacterParser getInstance() {
		if (instance == null) {
			instance = new CharacterParser();
		}
		return instance;
	}

	/**
	 * The text with each Chinese character replaced by its (first) pinyin, in lower case and
	 * without tones, e.g. "豆豆妈" gives "doudouma"; other characters stay as they are.
	 */
	public String getSelling(String chs) {
		if (chs == null) {
			return "";
		}
		StringBuilder out = new StringBuilder();
		for (char c : chs.toCharArray()) {
			String[] spellings = null;
			try {
				spellings = PinyinHelper.toHanyuPinyinStringArray(c, format);
			} catch (BadHanyuPinyinOutputFormatCombination e) {
				// the format is fixed above and valid
			}
			out.append(spellings != null && spellings.length > 0 ? spellings[0] : String.valueOf(c));
		}
		return out.toString();
	}
}
