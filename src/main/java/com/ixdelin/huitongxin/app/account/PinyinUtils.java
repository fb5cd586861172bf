/*
 * Converts Chinese text to lowercase pinyin without tones, either as full readings or as the first
 * letter of each reading. Both methods take the first reading pinyin4j returns for a character and
 * copy other characters through. Only the abbreviation strips non-word characters at the end.
 * Neither method accepts null input.
 */
package com.ixdelin.huitongxin.app.account;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音帮助类
 */
public class PinyinUtils {

    /**
     * 将字符串转换为全拼
     */
    public static String toFullPinyin(String str) {
        String result = "";
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        // 输出小写拼音
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        // 拼音不带声调，如 ni hao
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // 设置v显示为v
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        try {
            String[] pinyin = null;
            // Only leading and trailing whitespace is removed; inner spaces are copied into the
            // result.
            char[] ch = str.trim().toCharArray();
            for (char value : ch) {
                // Only characters in U+4E00 to U+9FA5 are converted, and anything else is copied
                // unchanged; e.g. "你好ab" becomes "nihaoab".
                if (Character.toString(value).matches("[\\u4E00-\\u9FA5]+")) {
                    pinyin = PinyinHelper.toHanyuPinyinStringArray(value, format);
                    //默认选择第一个拼音
                    result += pinyin[0];
                } else {
                    result += Character.toString(value);
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // On a format error the pinyin built so far is returned, cut off at the failing
            // character.
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 将字符串转换为拼音首字母
     */
    public static String getPinyinAbbr(String str) {
        StringBuffer buffer = new StringBuffer();
        // 将汉字字符串转换成字符数组
        char[] input_char = str.toCharArray();
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        // 设置输出拼音的格式
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        // 不带声调
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // 遍历字符数组
        for (char c : input_char) {
            // 判断是否为汉字字符
            if (c > 128) {// 判断是Ascall码还是汉字，Ascall码小于128
                try {// >128的,就是汉字
                    String[] temp = PinyinHelper.toHanyuPinyinStringArray(c, format);
                    // Characters above 128 that have no pinyin reading, such as full-width
                    // punctuation, yield null or no reading and are dropped.
                    if (temp != null && temp.length > 0) {// 汉字
                        // Only the first letter of the first reading is kept, e.g. 中国 gives "zg".
                        buffer.append(temp[0].charAt(0));
                    }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            } else { // 不是汉字
                buffer.append(c);
            }
        }
        // \W removes everything but letters, digits and underscores, so spaces and ASCII
        // punctuation vanish; e.g. "中 国!" gives "zg".
        return buffer.toString().replaceAll("\\W", "").trim();
    }
}
