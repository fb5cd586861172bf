// Stands in for MVPArms (com.jess.arms, not served).
package com.jess.arms.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** The cache and bitmap helpers of DataHelper for the application context, without checked exceptions. */
public final class CacheUtils {
    private CacheUtils() {
    }

    public static String getCacheSize() {
        try {
            return DataHelper.getTotalCacheSize(DataHelper.sContext);
        } catch (Exception e) {
            return "0K";
        }
    }

    public static void clear() {
        try {
            DataHelper.clearAllCache(DataHelper.sContext);
        } catch (Exception ignored) {
        }
    }

    /** The image file at full size. */
    public static Bitmap loadBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    public static Bitmap decodeBitmap(String path) {
        return DataHelper.decodeBitmap(path);
    }
}
