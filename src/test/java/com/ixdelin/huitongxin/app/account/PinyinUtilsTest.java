/*
 * Checks PinyinUtils on mixed text: initials keep Latin letters and digits but drop spaces and
 * punctuation, and full pinyin converts only hanzi, keeps other characters and trims the ends.
 */
package com.ixdelin.huitongxin.app.account;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The pinyin rules that contact sorting and search rest on. */
@RunWith(RobolectricTestRunner.class)
public class PinyinUtilsTest {

    @Test
    public void initialsKeepOneLetterPerHanziAndDropPunctuation() {
        assertEquals("zsA1", PinyinUtils.getPinyinAbbr("张三 A-1"));
        assertEquals("lw", PinyinUtils.getPinyinAbbr("李，王"));
    }

    @Test
    public void fullPinyinConvertsHanziOnlyAndTrims() {
        assertEquals("nihao a", PinyinUtils.toFullPinyin("  你好 a "));
        // ü is written as v, so 吕 gives "lv".
        assertEquals("lv", PinyinUtils.toFullPinyin("吕"));
    }
}
