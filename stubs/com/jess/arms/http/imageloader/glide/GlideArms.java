// Stands in for MVPArms (com.jess.arms, not served).
package com.jess.arms.http.imageloader.glide;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.bumptech.glide.Glide;

/** Glide.with(...) that yields GlideRequests (load → GlideRequest, which adds override/transform). */
public final class GlideArms {
    /**
     * Only four with overloads are offered. Glide's generated GlideArms also has with(View) and
     * get(Context).
     */
    private GlideArms() {
    }

    public static GlideRequests with(Context context) {
        return new GlideRequests(Glide.with(context));
    }

    public static GlideRequests with(Activity activity) {
        return new GlideRequests(Glide.with(activity));
    }

    public static GlideRequests with(FragmentActivity activity) {
        return new GlideRequests(Glide.with(activity));
    }

    public static GlideRequests with(Fragment fragment) {
        return new GlideRequests(Glide.with(fragment));
    }
}
