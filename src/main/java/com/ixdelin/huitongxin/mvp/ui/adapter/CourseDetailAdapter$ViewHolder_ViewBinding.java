/*
 * Looks up the views of one comment row by id and stores them on a ViewHolder. The avatar, name,
 * floor, text and container are each cast to their field's class. unbind drops the holder
 * reference and nulls all six fields, and it can run only once.
 */
package com.ixdelin.huitongxin.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.huitongxin.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CourseDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CourseDetailAdapter.ViewHolder target;

    @UiThread
    public CourseDetailAdapter$ViewHolder_ViewBinding(CourseDetailAdapter.ViewHolder target, View source) {
        this.target = target;

        // The avatar field is filled from the view with id imageView4, so that id, not one named
        // after the field, must exist in the comment layout as a CircleImageView.
        target.iv_head = Utils.findRequiredViewAsType(source, R.id.imageView4, "field 'iv_head'", CircleImageView.class);
        target.tvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'tvCommentName'", TextView.class);
        target.tvFloor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tvFloor'", TextView.class);
        target.tvCommentText = Utils.findRequiredViewAsType(source, R.id.tv_comment_text, "field 'tvCommentText'", TextView.class);
        target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
        // decoration is looked up without a type check, so any view class with that id is
        // accepted.
        target.decoration = Utils.findRequiredView(source, R.id.decoration, "field 'decoration'");
    }

    @CallSuper
    @Override
    public void unbind() {
        CourseDetailAdapter.ViewHolder target = this.target;
        // A second unbind finds the target already cleared and throws instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_head = null;
        target.tvCommentName = null;
        target.tvFloor = null;
        target.tvCommentText = null;
        target.rlComment = null;
        target.decoration = null;
    }
}
