/*
 * Connects a SetMoneyActivity to its layout views. The constructor finds each required view by id
 * under the source view and assigns it to the activity's fields. It also routes taps on the save
 * text to the activity's onViewClicked. unbind reverses this by clearing the fields and the
 * listener, and it may run only once.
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
import com.ixdelin.huitongxin.mvp.ui.weight.LockCursotEdittext;
import com.zhy.autolayout.AutoRelativeLayout;

public class SetMoneyActivity_ViewBinding implements Unbinder {
  private SetMoneyActivity target;

  private View viewTvSave;

  @UiThread
  public SetMoneyActivity_ViewBinding(SetMoneyActivity target) {
    // With no source given, lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetMoneyActivity_ViewBinding(final SetMoneyActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", AutoRelativeLayout.class);
    target.etLeftMoney = Utils.findRequiredViewAsType(source, R.id.et_left_money, "field 'etLeftMoney'", LockCursotEdittext.class);
    target.etRightMoney = Utils.findRequiredViewAsType(source, R.id.et_right_money, "field 'etRightMoney'", LockCursotEdittext.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    // The raw view is kept here so unbind can later detach the listener it receives.
    viewTvSave = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a burst of taps does not run
    // onViewClicked again while one click is being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetMoneyActivity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of touching cleared
    // state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.etLeftMoney = null;
    target.etRightMoney = null;
    target.tvSave = null;

    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
