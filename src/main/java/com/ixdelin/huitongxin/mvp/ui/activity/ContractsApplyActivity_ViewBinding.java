/*
 * Butter Knife binding for ContractsApplyActivity. It finds the toolbar back view, the list and
 * the empty placeholder in the root view and assigns them to the activity's fields. A missing id
 * or a wrong view type throws. unbind nulls those fields and the target reference.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.huitongxin.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class ContractsApplyActivity_ViewBinding implements Unbinder {
    private ContractsApplyActivity target;

    @UiThread
    public ContractsApplyActivity_ViewBinding(ContractsApplyActivity target) {
        // Uses the window's decor view as the root, so this must run after the content view is
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContractsApplyActivity_ViewBinding(ContractsApplyActivity target, View source) {
        this.target = target;
        target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", AutoRelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContractsApplyActivity target = this.target;
        // Guards against a double unbind: the first call nulls target, and the second throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.toolbarBack = null;
        target.recyclerView = null;
        target.rlEmpty = null;
    }
}
