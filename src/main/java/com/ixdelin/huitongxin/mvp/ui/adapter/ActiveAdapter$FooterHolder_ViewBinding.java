/*
 * Wires the two views of an ActiveAdapter.FooterHolder from its inflated row and clears them again
 * on unbind. The constructor looks up each required view by id and stores it on the holder; unbind
 * may run only once, after which the target reference is dropped.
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

public class ActiveAdapter$FooterHolder_ViewBinding implements Unbinder {
  private ActiveAdapter.FooterHolder target;

  @UiThread
  public ActiveAdapter$FooterHolder_ViewBinding(ActiveAdapter.FooterHolder target, View source) {
    this.target = target;

    target.tvFooter = Utils.findRequiredViewAsType(source, R.id.tv_footer, "field 'tvFooter'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActiveAdapter.FooterHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFooter = null;
    target.llBack = null;
  }
}
