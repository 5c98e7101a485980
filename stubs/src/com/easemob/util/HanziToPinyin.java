// Stands in for the EaseMob chat SDK (not served by any registry): see README "Stand-ins".
// Chinese characters are spelt with pinyin4j; anything else stands for itself.
package com.easemob.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;

public class HanziToPinyin {
	private static final HanziToPinyin INSTANCE = new HanziToPinyin();
	private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

	public static class Token {
		public String source;
		public String target;
	}

	private HanziToPinyin() {
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
	}

	public static HanziToPinyin getInstance() {
		return INSTANCE;
	}

	/** One token per character of the input. */
	public ArrayList<Token> get(String input) {
		ArrayList<Token> tokens = new ArrayList<Token>();
		for (char c : input.toCharArray()) {
			Token token = new Token();
			token.source = String.valueOf(c);
			token.target = token.source;
			try {
				String[] spelt = PinyinHelper.toHanyuPinyinStringArray(c, format);
				if (spelt != null && spelt.length > 0) {
					token.target = spelt[0].toUpperCase();
				}
			} catch (BadHanyuPinyinOutputFormatCombination e) {
				// keeps the character itself
			}
			tokens.add(token);
		}
		return tokens;
	}
}
