/*
 * Small replacement for the sort-list sample library (com.example.sortlistview), which can't be
 * had here: the order of a letter-sorted list. Only the members the app calls.
 */
package com.example.sortlistview;

import java.util.Comparator;

/** Orders rows by their sort letter, "#" after "Z", and within a letter by the names' pinyin. */
public class PinyinComparator implements Comparator<GroupMemberBean> {

	@Override
	public int compare(GroupMemberBean o1, GroupMemberBean o2) {
		boolean other1 = "#".equals(o1.getSortLetters());
		boolean other2 = "#".equals(o2.getSortLetters());
		if (other1 != other2) {
			return other1 ? 1 : -1;
		}
		int byLetter = o1.getSortLetters().compareTo(o2.getSortLetters());
		if (byLetter != 0) {
			return byLetter;
		}
		// The sample's comparator stops at the letters; this stub also orders by name.
		CharacterParser parser = CharacterParser.getInstance();
		return parser.getSelling(o1.getName()).compareToIgnoreCase(parser.getSelling(o2.getName()));
	}
}
