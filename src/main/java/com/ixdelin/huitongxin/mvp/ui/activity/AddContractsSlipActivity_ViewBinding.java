/*
 * Links AddContractsSlipActivity's toolbarBack field to the toolbar_back view and clears the field
 * again on unbind.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.huitongxin.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class AddContractsSlipActivity_ViewBinding implements Unbinder {
  private AddContractsSlipActivity target;

  @UiThread
  public AddContractsSlipActivity_ViewBinding(AddContractsSlipActivity target) {
    // With no explicit root given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddContractsSlipActivity_ViewBinding(AddContractsSlipActivity target, View source) {
    this.target = target;

    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddContractsSlipActivity target = this.target;
    // unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
  }
}
