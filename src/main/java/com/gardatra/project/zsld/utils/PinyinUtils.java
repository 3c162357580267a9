package com.gardatra.project.zsld.utils;

import java.io.UnsupportedEncodingException;

/**
 * A pinyin sort key without a pinyin library: each character becomes its initial letter.
 * GB2312 orders its 3755 level-1 characters by pinyin, so the code at which each initial starts
 * gives the letter of any of them. Level-2 and other characters are kept as they are (the caller
 * files them under "#"); Latin letters are lower-cased.
 */
public class PinyinUtils {

    private static final String LETTERS = "abcdefghjklmnopqrstwxyz";
    /** GB2312 code of the first level-1 character of each letter above, then the end of level 1. */
    private static final int[] STARTS = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE,
            0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA,
            0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA};

    /** For example "碧桂园" gives "bgy" and "A座" gives "az". */
    public static String getPingYin(String text) {
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            sb.append(initial(c));
        }
        return sb.toString();
    }

    private static char initial(char c) {
        if (c < 0x80) {
            return Character.toLowerCase(c);
        }
        try {
            byte[] b = String.valueOf(c).getBytes("GB2312");
            if (b.length == 2) {
                int code = ((b[0] & 0xff) << 8) | (b[1] & 0xff);
                for (int i = 0; i < LETTERS.length(); i++) {
                    if (code >= STARTS[i] && code < STARTS[i + 1]) {
                        return LETTERS.charAt(i);
                    }
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return c;
    }
}
