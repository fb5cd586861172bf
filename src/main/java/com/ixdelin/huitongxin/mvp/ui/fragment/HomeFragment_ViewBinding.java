/*
 * Wires HomeFragment's annotated view fields and click handlers in the constructor and clears them
 * in unbind. Each required view is looked up under the source view and cast to the field's type,
 * and the lookup throws if the view is missing or of another type. iv_back and fb also get
 * debouncing listeners that forward to onViewClicked, and those two views are kept so unbind can
 * detach the listeners. unbind can succeed once; a second call throws IllegalStateException.
 */
package com.ixdelin.huitongxin.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdelin.huitongxin.R;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    private View ivBackView;

    private View fbView;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        target.rvHead = Utils.findRequiredViewAsType(source, R.id.rv_head, "field 'rvHead'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // Butterknife's debouncing listener ignores further clicks until it re-enables itself on
        // the main thread, so a rapid double tap is handled once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.homeHeader = Utils.findRequiredViewAsType(source, R.id.home_header, "field 'homeHeader'", FrameLayout.class);
        target.homeContent = Utils.findRequiredViewAsType(source, R.id.home_content, "field 'homeContent'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.fb, "field 'fb' and method 'onViewClicked'");
        target.fb = Utils.castView(view, R.id.fb, "field 'fb'", FloatingActionButton.class);
        fbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later unbind call fails on the check above.
        this.target = null;

        target.rvHead = null;
        target.ivBack = null;
        target.tabs = null;
        target.viewpager = null;
        target.homeHeader = null;
        target.homeContent = null;
        target.fb = null;

        // Removing the listeners drops the views' references to the fragment through the click
        // handlers.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        fbView.setOnClickListener(null);
        fbView = null;
    }
}
