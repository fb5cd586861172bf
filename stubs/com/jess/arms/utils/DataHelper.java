// Stands in for MVPArms (com.jess.arms, not served).
package com.jess.arms.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.util.Locale;

/** Preferences held with the application context (given once to init), and cache helpers. */
public final class DataHelper {
    private static final String SP_NAME = "config";
    static Context sContext;
    private static SharedPreferences sPreferences;

    private DataHelper() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
        sPreferences = sContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void setStringSF(String key, String value) {
        sPreferences.edit().putString(key, value).apply();
    }

    /** null when absent. */
    public static String getStringSF(String key) {
        return sPreferences.getString(key, null);
    }

    public static void setIntergerSF(String key, int value) {
        sPreferences.edit().putInt(key, value).apply();
    }

    /** -1 when absent. */
    public static int getIntergerSF(String key) {
        return sPreferences.getInt(key, -1);
    }

    public static void removeSF(String key) {
        sPreferences.edit().remove(key).apply();
    }

    /** Clears every value kept here. */
    public static void clearShareprefrence(Context context) {
        context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }

    /** Size of the internal and external cache dirs, e.g. "0K", "12.5K", "3.20M". */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        double kb = size / 1024.0;
        if (kb < 1) return "0K";
        if (kb < 1024) return String.format(Locale.US, "%.1fK", kb);
        if (kb < 1024 * 1024) return String.format(Locale.US, "%.2fM", kb / 1024);
        return String.format(Locale.US, "%.2fG", kb / 1024 / 1024);
    }

    /** Deletes the contents of the internal and external cache dirs. */
    public static void clearAllCache(Context context) throws Exception {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    /** Decodes an image file, halving its size until both sides are at most 1280 px. */
    public static Bitmap decodeBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > 1280) sample *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) for (File child : children) size += sizeOf(child);
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            deleteContents(child);
            child.delete();
        }
    }
}
