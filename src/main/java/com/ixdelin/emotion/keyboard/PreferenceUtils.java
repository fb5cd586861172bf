/*
 * Stores and reads int values in one private SharedPreferences file named "emotion". The helper
 * opens that file again on every call.
 */
package com.ixdelin.emotion.keyboard;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 表情键盘的本地存储
 */
public class PreferenceUtils {

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("emotion", Context.MODE_PRIVATE);
    }

    public static void saveInt(Context context, String key, int value) {
        // apply() updates the in-memory value at once and writes it to disk in the background, so
        // a getInt that follows already sees the new value.
        preferences(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return preferences(context).getInt(key, defValue);
    }
}
