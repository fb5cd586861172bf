/*
 * Connects AboutHTHActivity to its layout. The constructor looks up the back button and name text
 * into the activity's fields and attaches click listeners to the two rows, both of which forward
 * to onViewClicked. unbind reverses all of it and may be called only once.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdelin.huitongxin.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class AboutHTHActivity_ViewBinding implements Unbinder {
  private AboutHTHActivity target;

  private View appView;

  private View lawView;

  @UiThread
  public AboutHTHActivity_ViewBinding(AboutHTHActivity target) {
    // Without an explicit root, views are searched in the whole window, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutHTHActivity_ViewBinding(final AboutHTHActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", AutoRelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_app, "method 'onViewClicked'");
    // The row views are kept only so unbind can detach their listeners.
    appView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_law, "method 'onViewClicked'");
    lawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutHTHActivity target = this.target;
    // A second unbind finds target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.tvName = null;

    appView.setOnClickListener(null);
    appView = null;
    lawView.setOnClickListener(null);
    lawView = null;
  }
}
