// Stands in for MVPArms (com.jess.arms, not served).
package com.jess.arms.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Bitmap helpers. */
public final class CacheUtils {
    private CacheUtils() {
    }

    /** The image file at full size. */
    public static Bitmap loadBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    public static Bitmap decodeBitmap(String path) {
        return DataHelper.decodeBitmap(path);
    }
}
