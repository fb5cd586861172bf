/*
 * Butter Knife binder that puts the tv_title view into AddContractsListFragment.tvTitle and sets
 * that field back to null on unbind.
 */
package com.ixdelin.huitongxin.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.huitongxin.R;

public class AddContractsListFragment_ViewBinding implements Unbinder {
  private AddContractsListFragment target;

  @UiThread
  public AddContractsListFragment_ViewBinding(AddContractsListFragment target, View source) {
    this.target = target;

    // This throws if the layout has no tv_title or the view isn't a TextView, naming the field in
    // the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddContractsListFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
