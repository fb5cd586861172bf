/*
 * Wires the five views of a contacts-list row holder to their layout views by id, and clears them
 * again on unbind. The constructor looks up each view in source and casts it. unbind nulls the
 * same fields, so one binding instance serves exactly one bind–unbind cycle.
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

public class ContactsListAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private ContactsListAdapter.NormalViewHolder target;

  @UiThread
  public ContactsListAdapter$NormalViewHolder_ViewBinding(ContactsListAdapter.NormalViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id makes ButterKnife throw with the quoted field name
    // in the message; div is only found as a plain View.
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tvTag'", TextView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
    target.tvDot = Utils.findRequiredViewAsType(source, R.id.tv_dot, "field 'tvDot'", TextView.class);
    target.div = Utils.findRequiredView(source, R.id.div, "field 'div'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsListAdapter.NormalViewHolder target = this.target;
    // Target is nulled on the first unbind, so a second call fails here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTag = null;
    target.ivHeader = null;
    target.tvName = null;
    target.tvDot = null;
    target.div = null;
  }
}
