/*
 * Connects MainActivity's toolbar title, pager, tab layout and toolbar container to its fields,
 * looking each view up under a source view. Clicks on the toolbar icon and toolbar text both go to
 * MainActivity.onViewClicked, through debouncing listeners. unbind reverses this by clearing the
 * fields and detaching the listeners. A binding instance can be unbound only once; a second call
 * throws.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.mvp.ui.weight.tablayout.TabLayoutBuilder;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    /**
     * Kept so that unbind can remove the click listener from the same view that received it.
     */
    private View viewToolbarIv;

    private View viewToolbarTv;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // With no source given, lookups start at the window's decor view, so the activity's
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayoutBuilder.class);
        target.mytoolbar = Utils.findRequiredViewAsType(source, R.id.mytoolbar, "field 'mytoolbar'", RelativeLayout.class);
        View view;
        // A missing id makes the lookup fail, and the message names both the field and the click
        // method that depend on this view.
        view = Utils.findRequiredView(source, R.id.toolbar_iv, "field 'toolbarIv' and method 'onViewClicked'");
        target.toolbarIv = Utils.castView(view, R.id.toolbar_iv, "field 'toolbarIv'", ImageView.class);
        viewToolbarIv = view;
        // The debouncing listener ignores a repeat click that arrives before the previous click
        // has been handled, so onViewClicked runs once per quick burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_tv, "field 'toolbarTv' and method 'onViewClicked'");
        target.toolbarTv = Utils.castView(view, R.id.toolbar_tv, "field 'toolbarTv'", TextView.class);
        viewToolbarTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // Nulling target first means a second unbind fails fast instead of running the cleanup
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.viewPager = null;
        target.tabLayout = null;
        target.mytoolbar = null;
        target.toolbarIv = null;
        target.toolbarTv = null;

        // Detaching the listeners drops the anonymous classes' references to the activity along
        // with the view references.
        viewToolbarIv.setOnClickListener(null);
        viewToolbarIv = null;
        viewToolbarTv.setOnClickListener(null);
        viewToolbarTv = null;
    }
}
