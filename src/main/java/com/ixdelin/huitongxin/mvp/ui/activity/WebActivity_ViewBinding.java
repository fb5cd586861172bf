/*
 * Looks up WebActivity's views by id, stores them in its fields, and wires three toolbar views to
 * onViewClicked; unbind undoes all of it. The one-argument constructor searches the window's decor
 * view, and the two-argument one searches any given root. Both throw if a required view is missing
 * or has the wrong type. Only the three clickable views are kept here, so that their listeners can
 * be detached later.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdelin.huitongxin.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class WebActivity_ViewBinding implements Unbinder {
    private WebActivity target;

    /**
     * Held only so that unbind can remove the click listener from this view.
     */
    private View toolbarTvView;
    private View toolbarIvView;
    private View toolbarBackView;

    @UiThread
    public WebActivity_ViewBinding(WebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebActivity_ViewBinding(final WebActivity target, View source) {
        this.target = target;

        View view;
        // frameLayout and toolbarTitle get no listener, so they are not stored for unbinding.
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.toolbar_tv, "field 'toolbarTv' and method 'onViewClicked'");
        target.toolbarTv = Utils.castView(view, R.id.toolbar_tv, "field 'toolbarTv'", TextView.class);
        toolbarTvView = view;
        // The debouncing listener ignores extra taps that arrive before the current click has been
        // handled, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_iv, "field 'toolbarIv' and method 'onViewClicked'");
        target.toolbarIv = Utils.castView(view, R.id.toolbar_iv, "field 'toolbarIv'", ImageView.class);
        toolbarIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
        target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", AutoRelativeLayout.class);
        toolbarBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw instead of running the teardown again.
        this.target = null;

        target.frameLayout = null;
        target.toolbarTv = null;
        target.toolbarIv = null;
        target.toolbarBack = null;
        target.toolbarTitle = null;

        toolbarTvView.setOnClickListener(null);
        toolbarTvView = null;
        toolbarIvView.setOnClickListener(null);
        toolbarIvView = null;
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
    }
}
