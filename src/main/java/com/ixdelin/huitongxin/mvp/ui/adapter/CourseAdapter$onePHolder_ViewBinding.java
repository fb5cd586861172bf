/*
 * Wires a single-image course row. The constructor looks up the clickable container, the title,
 * tag, comment-count and time texts, the image and the divider in the row view by id, and assigns
 * them to the holder so that bindOnePHolder in CourseAdapter can fill them. unbind nulls every
 * field and may be called only once.
 */
package com.ixdelin.huitongxin.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.huitongxin.R;

public class CourseAdapter$onePHolder_ViewBinding implements Unbinder {
  private CourseAdapter.onePHolder target;

  @UiThread
  public CourseAdapter$onePHolder_ViewBinding(CourseAdapter.onePHolder target, View source) {
    this.target = target;

    target.rlOneP = Utils.findRequiredViewAsType(source, R.id.rl_onep, "field 'rlOneP'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvCommentnum = Utils.findRequiredViewAsType(source, R.id.tv_commentnum, "field 'tvCommentnum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    // The divider is looked up as a plain View with no type check, since CourseAdapter only
    // changes its visibility.
    target.div = Utils.findRequiredView(source, R.id.div, "field 'div'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseAdapter.onePHolder target = this.target;
    // Guards against a second unbind after target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlOneP = null;
    target.tvTitle = null;
    target.tvTag = null;
    target.tvCommentnum = null;
    target.tvTime = null;
    target.imageView = null;
    target.div = null;
  }
}
