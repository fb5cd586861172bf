/*
 * Binds MyActiveActivity's one field, toolbarBack, from the window's views with ButterKnife, and
 * unbind clears it again. Because the first unbind nulls the target, a second call throws
 * IllegalStateException.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.huitongxin.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class MyActiveActivity_ViewBinding implements Unbinder {
  private MyActiveActivity target;

  @UiThread
  public MyActiveActivity_ViewBinding(MyActiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyActiveActivity_ViewBinding(MyActiveActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if toolbar_back is missing from source.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyActiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
  }
}
