package com.ralmedor.app.view.letterlistview;

import com.ralmedor.app.model.ContactInfo;

import java.util.Comparator;

/**
 * Orders contacts by sort letters A to Z, then "#", then the friends' group "好友", then by
 * spelling.
 */
public class PinyinComparator implements Comparator<ContactInfo> {

	private static int group(String letters) {
		if ("好友".equals(letters)) {
			return 2;
		}
		return letters != null && letters.matches("[A-Z]") ? 0 : 1;
	}

	@Override
	public int compare(ContactInfo o1, ContactInfo o2) {
		int byGroup = group(o1.getSortLetters()) - group(o2.getSortLetters());
		if (byGroup != 0) {
			return byGroup;
		}
		if (group(o1.getSortLetters()) == 0) {
			int byLetter = o1.getSortLetters().compareTo(o2.getSortLetters());
			if (byLetter != 0) {
				return byLetter;
			}
		}
		return String.valueOf(o1.getSortSpelling()).compareTo(String.valueOf(o2.getSortSpelling()));
	}
}
