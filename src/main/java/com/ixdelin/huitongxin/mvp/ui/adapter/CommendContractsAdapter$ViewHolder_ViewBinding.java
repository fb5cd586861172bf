/*
 * Binds the avatar, name, info, add button and divider views of a
 * CommendContractsAdapter.ViewHolder by id, and releases them in unbind. unbind works only once:
 * it drops the target first, then nulls every field.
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

public class CommendContractsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommendContractsAdapter.ViewHolder target;

  @UiThread
  public CommendContractsAdapter$ViewHolder_ViewBinding(CommendContractsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup stops binding with an error naming the field if the id is missing from
    // the row layout.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    // The divider is kept as a plain View because the adapter only toggles its visibility.
    target.div = Utils.findRequiredView(source, R.id.div, "field 'div'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommendContractsAdapter.ViewHolder target = this.target;
    // Calling unbind a second time reaches here with a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.name = null;
    target.info = null;
    target.tvAdd = null;
    target.div = null;
  }
}
