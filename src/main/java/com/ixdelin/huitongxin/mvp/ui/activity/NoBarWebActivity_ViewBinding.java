/*
 * Looks up the frame_layout view of a NoBarWebActivity and stores it in its frameLayout field;
 * unbind later clears that field again.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.huitongxin.R;

public class NoBarWebActivity_ViewBinding implements Unbinder {
  private NoBarWebActivity target;

  @UiThread
  public NoBarWebActivity_ViewBinding(NoBarWebActivity target) {
    // Binds against the window's decor view, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoBarWebActivity_ViewBinding(NoBarWebActivity target, View source) {
    this.target = target;

    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoBarWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw instead of running again.
    this.target = null;

    target.frameLayout = null;
  }
}
