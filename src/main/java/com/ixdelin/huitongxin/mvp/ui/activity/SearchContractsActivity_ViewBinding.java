/*
 * Binds SearchContractsActivity's six view fields by resource id and sends taps on tv_cancle to
 * onViewClicked(). unbind nulls those fields and removes the listener. After unbind, the object
 * cannot be used again.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.mvp.ui.weight.ClearEditText;

public class SearchContractsActivity_ViewBinding implements Unbinder {
    private SearchContractsActivity target;
    /**
     * Kept only so unbind can detach its click listener.
     */
    private View viewTvCancle;

    @UiThread
    public SearchContractsActivity_ViewBinding(SearchContractsActivity target) {
        // The views are looked up under the window's decor view, so the layout must already be
        // inflated into the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchContractsActivity_ViewBinding(final SearchContractsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has a different type. filterEdit
        // must be a ClearEditText.
        target.filterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filterEdit'", ClearEditText.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onViewClicked'");
        viewTvCancle = view;
        // The debouncing listener drops repeat taps that arrive before the current one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchContractsActivity target = this.target;
        // A second unbind throws here, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.filterEdit = null;
        target.ivEmpty = null;
        target.tvEmpty = null;
        target.rlEmpty = null;
        target.rv = null;
        target.fl = null;

        // Removes the listener that captures the activity, so the view no longer refers to it.
        viewTvCancle.setOnClickListener(null);
        viewTvCancle = null;
    }
}
