// Stands in for the RongCloud IM SDK (IMKit): telling emoji in text (the system font draws them).
package io.rong.imkit.emoticon;

public class AndroidEmoji {
    /** True when the text holds an emoji. */
    public static boolean isEmoji(String text) {
        if (text == null) return false;
        for (int i = 0; i < text.length(); ) {
            int c = text.codePointAt(i);
            if (c >= 0x1F000 && c <= 0x1FAFF || c >= 0x2600 && c <= 0x27BF || c >= 0x2B00 && c <= 0x2BFF) return true;
            i += Character.charCount(c);
        }
        return false;
    }
}
