// Stands in for MVPArms (com.jess.arms, not served).
package com.jess.arms.http.imageloader.glide;

import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.view.View;

import com.bumptech.glide.RequestManager;

/** A Glide RequestManager whose loads come back as GlideRequest. */
public final class GlideRequests {
    private final RequestManager requestManager;

    GlideRequests(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public GlideRequest<Drawable> load(@DrawableRes Integer resourceId) {
        return new GlideRequest<>(Drawable.class, requestManager.load(resourceId));
    }

    /** A String url, a Uri, a File and the other models Glide takes. */
    public GlideRequest<Drawable> load(Object model) {
        return new GlideRequest<>(Drawable.class, requestManager.load(model));
    }

    /** Cancels the view's pending load and frees what it showed. */
    public void clear(View view) {
        requestManager.clear(view);
    }
}
