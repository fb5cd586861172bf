/*
 * Connects a SetProductActivity to its toolbar back area, its toolbar text and its RecyclerView,
 * looking each one up by id under the source view. A tap on the toolbar text calls the activity's
 * onViewClicked through a debouncing listener. unbind clears the three fields and detaches that
 * listener, and it may run only once.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdelin.huitongxin.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class SetProductActivity_ViewBinding implements Unbinder {
  private SetProductActivity target;

  private View viewToolbarTv;

  @UiThread
  public SetProductActivity_ViewBinding(SetProductActivity target) {
    // Without an explicit source, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetProductActivity_ViewBinding(final SetProductActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar_tv, "field 'toolbarTv' and method 'onViewClicked'");
    target.toolbarTv = Utils.castView(view, R.id.toolbar_tv, "field 'toolbarTv'", TextView.class);
    // Kept so unbind can remove the click listener from this exact view.
    viewToolbarTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // The list view is bound after the click wiring, but only as a field; it gets no listener
    // here.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetProductActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTv = null;
    target.rv = null;

    viewToolbarTv.setOnClickListener(null);
    viewToolbarTv = null;
  }
}
