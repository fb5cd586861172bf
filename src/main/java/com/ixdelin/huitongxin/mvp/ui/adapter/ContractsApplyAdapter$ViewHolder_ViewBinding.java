/*
 * Binds the five views of a friend-request row holder by id when constructed, and nulls them on
 * unbind. Every lookup is required, and the divider is kept as a plain View. Because target is
 * cleared first, a binding can be unbound only once.
 */
package com.ixdelin.huitongxin.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.huitongxin.R;

public class ContractsApplyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContractsApplyAdapter.ViewHolder target;

  @UiThread
  public ContractsApplyAdapter$ViewHolder_ViewBinding(ContractsApplyAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id makes ButterKnife throw with the quoted field name, so a layout change fails at
    // bind time.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.div = Utils.findRequiredView(source, R.id.div, "field 'div'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractsApplyAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.name = null;
    target.info = null;
    target.tvAdd = null;
    target.div = null;
  }
}
