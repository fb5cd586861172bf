/*
 * Fills the footer holder's single TextView from the row view by id when constructed, and nulls it
 * again on unbind, which may run only once.
 */
package com.ixdelin.huitongxin.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.huitongxin.R;

public class CourseAdapter$footerHolder_ViewBinding implements Unbinder {
  private CourseAdapter.footerHolder target;

  @UiThread
  public CourseAdapter$footerHolder_ViewBinding(CourseAdapter.footerHolder target, View source) {
    this.target = target;

    target.tvFooter = Utils.findRequiredViewAsType(source, R.id.tv_footer, "field 'tvFooter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseAdapter.footerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.tvFooter = null;
  }
}
