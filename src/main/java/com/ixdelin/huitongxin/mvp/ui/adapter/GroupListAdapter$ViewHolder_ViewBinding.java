/*
 * Looks up the circular head image iv_head and the name TextView in a group-list row and stores
 * them on GroupListAdapter.ViewHolder. unbind clears both fields. Both lookups are required, so a
 * layout missing either id, or holding the wrong view type, fails when the binding is built rather
 * than leaving a field null.
 */
package com.ixdelin.huitongxin.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.huitongxin.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GroupListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupListAdapter.ViewHolder holder;

  @UiThread
  public GroupListAdapter$ViewHolder_ViewBinding(GroupListAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    holder.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    holder.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupListAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference first marks the binding as spent, so a repeated unbind throws.
    this.holder = null;

    holder.ivHead = null;
    holder.name = null;
  }
}
