/*
 * One shared converter whose output format is set once in the private constructor: lower case, no
 * tone marks and "v" for ü. toPinyin walks the text one char at a time, replacing each char that
 * pinyin4j can read with its first reading and copying every other char unchanged.
 */
package com.ralmedor.app.view.letterlistview;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Spells Chinese characters in pinyin, lower case and without tones.
 */
public class PinyinUtils {

	private static final PinyinUtils instance = new PinyinUtils();
	private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

	private PinyinUtils() {
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		// ü is written as "v", so a reading such as lü comes out as "lv".
		format.setVCharType(HanyuPinyinVCharType.WITH_V);
	}

	public static PinyinUtils getInstance() {
		return instance;
	}

	/**
	 * Each Chinese character becomes its first reading and the rest stays: "王a1" gives "wanga1".
	 */
	public String toPinyin(String text) {
		StringBuilder spelling = new StringBuilder();
		for (char c : text.toCharArray()) {
			String[] readings = null;
			try {
				readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
			} catch (BadHanyuPinyinOutputFormatCombination e) {
				e.printStackTrace();
			}
			// A char with several readings takes only the first; a format exception or no readings
			// leaves the char as it was.
			spelling.append(readings != null && readings.length > 0 ? readings[0] : String.valueOf(c));
		}
		return spelling.toString();
	}
}
