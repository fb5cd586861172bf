/*
 * Looks up the count row's text view and container by id in the inflated row and stores them on a
 * CountViewHolder. unbind later clears those fields and the link to the holder, and it can run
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

public class CourseDetailAdapter$CountViewHolder_ViewBinding implements Unbinder {
    private CourseDetailAdapter.CountViewHolder target;

    @UiThread
    public CourseDetailAdapter$CountViewHolder_ViewBinding(CourseDetailAdapter.CountViewHolder target, View source) {
        this.target = target;

        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CourseDetailAdapter.CountViewHolder target = this.target;
        // A second unbind finds the target already cleared and throws instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCount = null;
        target.llItem = null;
    }
}
