/*
 * Looks up the empty row's text view and container by id in the inflated row and stores them on an
 * EmptyViewHolder. unbind later clears those fields and the link to the holder, and it can run
 * only once per binding.
 */
package com.ixdelin.huitongxin.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.huitongxin.R;

public class CourseDetailAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
    private CourseDetailAdapter.EmptyViewHolder target;

    @UiThread
    public CourseDetailAdapter$EmptyViewHolder_ViewBinding(CourseDetailAdapter.EmptyViewHolder target, View source) {
        this.target = target;

        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CourseDetailAdapter.EmptyViewHolder target = this.target;
        // A second unbind finds the target already cleared and throws instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvEmpty = null;
        target.llEmpty = null;
    }
}
