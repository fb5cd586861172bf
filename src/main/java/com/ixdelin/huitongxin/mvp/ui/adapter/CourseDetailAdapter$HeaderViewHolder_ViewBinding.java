/*
 * Looks up the six views of the article header by id in the inflated row and stores them on a
 * HeaderViewHolder. Each view is cast to the class its field expects. unbind drops the holder
 * reference first and then nulls every field, so the views are no longer held through the holder.
 */
package com.ixdelin.huitongxin.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.huitongxin.R;

public class CourseDetailAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    private CourseDetailAdapter.HeaderViewHolder target;

    @UiThread
    public CourseDetailAdapter$HeaderViewHolder_ViewBinding(CourseDetailAdapter.HeaderViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the layout or the view found is not of the
        // requested class, so the header layout must contain all six ids with matching view types.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.clItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'clItem'", ConstraintLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CourseDetailAdapter.HeaderViewHolder target = this.target;
        // A second unbind finds the target already cleared and throws instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvTag = null;
        target.tvTime = null;
        target.tvText = null;
        target.tvCount = null;
        target.clItem = null;
    }
}
