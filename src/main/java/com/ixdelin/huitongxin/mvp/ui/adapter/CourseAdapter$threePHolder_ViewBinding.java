/*
 * Wires a three-image course row. On construction it finds the clickable container, the title, the
 * three image slots, the tag, comment-count and time texts and the divider in the row view, and
 * stores them in the holder for bindThreePHolder to fill. Each lookup fails if the id is absent or
 * the view has another type. unbind nulls the same fields and rejects a second call.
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

public class CourseAdapter$threePHolder_ViewBinding implements Unbinder {
  private CourseAdapter.threePHolder target;

  @UiThread
  public CourseAdapter$threePHolder_ViewBinding(CourseAdapter.threePHolder target, View source) {
    this.target = target;

    // tv_title, tv_tag, tv_commentnum, tv_time and div are the same ids the single-image row uses,
    // so this layout must define each of them too.
    target.rlThreeP = Utils.findRequiredViewAsType(source, R.id.rl_threeP, "field 'rlThreeP'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'imageView1'", ImageView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvCommentnum = Utils.findRequiredViewAsType(source, R.id.tv_commentnum, "field 'tvCommentnum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.div = Utils.findRequiredView(source, R.id.div, "field 'div'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseAdapter.threePHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated unbind throws instead of clearing twice.
    this.target = null;

    target.rlThreeP = null;
    target.tvTitle = null;
    target.imageView1 = null;
    target.imageView2 = null;
    target.imageView3 = null;
    target.tvTag = null;
    target.tvCommentnum = null;
    target.tvTime = null;
    target.div = null;
  }
}
