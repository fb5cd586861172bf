// Stands in for MVPArms (com.jess.arms, not served).
package com.jess.arms.http.imageloader.glide;

import android.graphics.Bitmap;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

/** A Glide RequestBuilder with the option shortcuts callers chain after load. */
public final class GlideRequest<T> extends RequestBuilder<T> {
    GlideRequest(Class<T> transcodeClass, RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    public GlideRequest<T> override(int size) {
        apply(RequestOptions.overrideOf(size));
        return this;
    }

    public GlideRequest<T> transform(Transformation<Bitmap> transformation) {
        apply(RequestOptions.bitmapTransform(transformation));
        return this;
    }
}
