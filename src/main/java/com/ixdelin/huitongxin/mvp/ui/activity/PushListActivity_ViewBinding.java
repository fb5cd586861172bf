/*
 * Connects PushListActivity's annotated fields to views in its layout and sends toolbar text
 * clicks to onViewClicked. The constructor finds each required view and casts it to the field's
 * type; for the toolbar text it also keeps a reference and sets a click listener. unbind clears
 * the fields and removes that listener, and it may run only once.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdelin.huitongxin.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class PushListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind so that a second unbind can be detected.
     */
    private PushListActivity target;

    /**
     * This reference is kept only so unbind can remove the toolbar click listener.
     */
    private View toolbarTvView;

    @UiThread
    public PushListActivity_ViewBinding(PushListActivity target) {
        // Using the decor view as the root means the whole activity window is searched for the
        // ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PushListActivity_ViewBinding(final PushListActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
        target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", AutoRelativeLayout.class);
        // findRequiredView throws when toolbar_tv is absent, and the string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.toolbar_tv, "field 'toolbarTv' and method 'onViewClicked'");
        target.toolbarTv = Utils.castView(view, R.id.toolbar_tv, "field 'toolbarTv'", TextView.class);
        toolbarTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not passed on, because onViewClicked in the activity takes
                // no arguments.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PushListActivity target = this.target;
        // A second unbind fails here instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.ivEmpty = null;
        target.tvEmpty = null;
        target.rlEmpty = null;
        target.toolbarBack = null;
        target.toolbarTv = null;

        // Removing the listener stops the toolbar view holding a listener that refers to the
        // activity.
        toolbarTvView.setOnClickListener(null);
        toolbarTvView = null;
    }
}
