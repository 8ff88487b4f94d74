// Stand-in for TinyPinyin (com.github.promeg:tinypinyin, not served): a Chinese character's pinyin in capitals through the platform's ICU Han-Latin transliterator; any other character is answered uppercased.
package com.github.promeg.pinyinhelper;

import android.icu.text.Transliterator;

public class Pinyin {
    private static Transliterator hanToLatin;

    public static class Config {
    }

    public static Config newConfig() {
        return new Config();
    }

    public static void init(Config config) {
        transliterator();
    }

    private static synchronized Transliterator transliterator() {
        if (hanToLatin == null) {
            hanToLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII; Upper");
        }
        return hanToLatin;
    }

    public static String toPinyin(char c) {
        if (Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) {
            return transliterator().transliterate(String.valueOf(c));
        }
        return String.valueOf(c).toUpperCase();
    }
}
