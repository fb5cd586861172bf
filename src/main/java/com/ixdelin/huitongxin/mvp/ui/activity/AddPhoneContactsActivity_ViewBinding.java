/*
 * Binds AddPhoneContactsActivity's four view fields and its search tap to views in a layout, and
 * releases them on unbind. The constructor looks up each view by id and fails with a message
 * naming the field if a view is missing or has the wrong type. unbind nulls the fields and removes
 * the click listener, and it can run only once.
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
import com.ixdelin.huitongxin.mvp.ui.weight.SideBar;
import com.zhy.autolayout.AutoRelativeLayout;

public class AddPhoneContactsActivity_ViewBinding implements Unbinder {
  private AddPhoneContactsActivity target;

  /**
   * Held so that unbind can detach the click listener from the search row.
   */
  private View rlSearchView;

  @UiThread
  public AddPhoneContactsActivity_ViewBinding(AddPhoneContactsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPhoneContactsActivity_ViewBinding(final AddPhoneContactsActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SideBar.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", AutoRelativeLayout.class);
    rlSearchView = Utils.findRequiredView(source, R.id.rl_search, "method 'onViewClicked'");
    // A debouncing listener forwards the search row tap to onViewClicked and drops taps that come
    // in quick succession.
    rlSearchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPhoneContactsActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.dialog = null;
    target.sideBar = null;
    target.toolbarBack = null;

    // Removing the listener drops its reference to the activity.
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
  }
}
