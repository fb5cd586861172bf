// Stands in for Umeng share's UMShareAPI (com.umeng.socialize): plain, as no platform SDK is here to take activity results.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** Shares go through Android's own chooser, which reports to the UMShareListener itself; nothing waits for a result here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
