/*
 * Connects ImageCheckActivity's annotated fields and its download click to views in the layout.
 * The constructor looks up each required view by id and stores it in the activity's
 * package-visible fields. It also routes taps on the download icon to onViewClicked through a
 * debouncing listener. unbind clears those fields and the listener, and it may run only once.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.mvp.ui.weight.FloatViewPager;

/**
 * 功能：图片预览
 */

public class ImageCheckActivity_ViewBinding implements Unbinder {
    private ImageCheckActivity target;
    private View downloadView;

    @UiThread
    public ImageCheckActivity_ViewBinding(ImageCheckActivity target) {
        // Uses the activity window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImageCheckActivity_ViewBinding(final ImageCheckActivity target, View source) {
        this.target = target;

        // findRequiredView throws when the id is absent, and the description string names the
        // field in that error.
        target.background = Utils.findRequiredView(source, R.id.background_view, "field 'background'");
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", FloatViewPager.class);
        target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
        downloadView = Utils.findRequiredView(source, R.id.iv_download, "method 'onViewClicked'");
        // The debouncing listener drops a rapid repeat tap, so a double tap does not start two
        // saves.
        downloadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ImageCheckActivity target = this.target;
        // A second unbind fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.background = null;
        target.viewPager = null;
        target.tvIndex = null;

        // Removing the listener releases the anonymous class's reference to the activity.
        downloadView.setOnClickListener(null);
        downloadView = null;
    }
}
