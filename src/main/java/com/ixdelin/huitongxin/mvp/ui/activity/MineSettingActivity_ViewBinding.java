/*
 * Connects a MineSettingActivity to its layout with ButterKnife. Three views are stored in the
 * activity's fields, and six row views get listeners that all forward to onViewClicked. Those six
 * rows are kept in fields here so unbind can remove their listeners and clear every reference it
 * set. Calling unbind a second time throws.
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

public class MineSettingActivity_ViewBinding implements Unbinder {
  private MineSettingActivity target;

  /**
   * Held only so unbind can detach the listener; the five row fields below do the same for their
   * own ids.
   */
  private View clChangePhoneView;

  private View clChangePasswordView;

  private View clClearView;

  private View clHelpView;

  private View clAboutView;

  private View clExitView;

  @UiThread
  public MineSettingActivity_ViewBinding(MineSettingActivity target) {
    // Uses the decor view as the search root, so the layout must already be set when this runs or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineSettingActivity_ViewBinding(final MineSettingActivity target, View source) {
    this.target = target;

    View view;
    // Each typed lookup throws IllegalStateException naming the field if the id is absent. A view
    // of the wrong widget class also fails here instead of at first use.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", AutoRelativeLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    // Each row is found, saved for unbind and given a debouncing listener. That listener drops
    // clicks arriving before its posted reset, so a double tap reaches onViewClicked once.
    view = Utils.findRequiredView(source, R.id.cl_change_phone, "method 'onViewClicked'");
    clChangePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_change_password, "method 'onViewClicked'");
    clChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_clear, "method 'onViewClicked'");
    clClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_help, "method 'onViewClicked'");
    clHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_about, "method 'onViewClicked'");
    clAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_exit, "method 'onViewClicked'");
    clExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineSettingActivity target = this.target;
    // The target field doubles as the bound flag: nulling it before clearing anything makes a
    // repeat unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.tvPhone = null;
    target.tvCache = null;

    // Removing listeners releases the anonymous classes that captured the activity, so the views
    // no longer reach it.
    clChangePhoneView.setOnClickListener(null);
    clChangePhoneView = null;
    clChangePasswordView.setOnClickListener(null);
    clChangePasswordView = null;
    clClearView.setOnClickListener(null);
    clClearView = null;
    clHelpView.setOnClickListener(null);
    clHelpView = null;
    clAboutView.setOnClickListener(null);
    clAboutView = null;
    clExitView.setOnClickListener(null);
    clExitView = null;
  }
}
