/*
 * Binds ChangePassWordActivity's six view fields from the layout and routes clicks on tv_verify
 * and btn_ok to the activity's onViewClicked. The constructor finds each view under the given root
 * and casts it to the field's type. unbind reverses this by nulling the fields and removing both
 * click listeners, and it may run only once per binding.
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
import com.ixdelin.huitongxin.mvp.ui.weight.ClearEditText;
import com.zhy.autolayout.AutoRelativeLayout;

public class ChangePassWordActivity_ViewBinding implements Unbinder {
  private ChangePassWordActivity target;

  /**
   * Kept only so that unbind can detach the click listeners from the same views.
   */
  private View viewTvVerify;

  private View viewBtnOk;

  @UiThread
  public ChangePassWordActivity_ViewBinding(ChangePassWordActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePassWordActivity_ViewBinding(final ChangePassWordActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", AutoRelativeLayout.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.etVerification = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'etVerification'", ClearEditText.class);
    // findRequiredView fails with the given description when the id is missing, and castView fails
    // when the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_verify, "field 'tvVerify' and method 'onViewClicked'");
    target.tvVerify = Utils.castView(view, R.id.tv_verify, "field 'tvVerify'", TextView.class);
    viewTvVerify = view;
    // The debouncing listener passes on the clicked view, and onViewClicked switches on its id to
    // tell the two buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'tvOK' and method 'onViewClicked'");
    target.tvOK = Utils.castView(view, R.id.btn_ok, "field 'tvOK'", TextView.class);
    viewBtnOk = view;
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
    ChangePassWordActivity target = this.target;
    // A second unbind throws instead of running again on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.tvMobile = null;
    target.etVerification = null;
    target.tvVerify = null;
    target.etPassword = null;
    target.tvOK = null;

    // Removing the listeners matters because each anonymous listener holds the activity it
    // captured as target.
    viewTvVerify.setOnClickListener(null);
    viewTvVerify = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
  }
}
