/*
 * Connects RecommendContractsListFragment's rv and sw fields to the inflated layout by id and
 * nulls them on unbind. No listeners are attached here, so only the target reference is kept
 * between the two calls.
 */
package com.ixdelin.huitongxin.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.huitongxin.R;

public class RecommendContractsListFragment_ViewBinding implements Unbinder {
    private RecommendContractsListFragment target;

    @UiThread
    public RecommendContractsListFragment_ViewBinding(RecommendContractsListFragment target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.sw = Utils.findRequiredViewAsType(source, R.id.sw, "field 'sw'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendContractsListFragment target = this.target;
        // Clearing target after this check means a second unbind fails instead of repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.sw = null;
    }
}
