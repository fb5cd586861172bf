// Stands in for Umeng share's UMImage (com.umeng.socialize): an image given by url.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
