/*
 * Binds the search row holder's filter text and search container by id at construction, and nulls
 * both on unbind.
 */
package com.ixdelin.huitongxin.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.huitongxin.R;

public class ContactsListAdapter$SearchViewHolder_ViewBinding implements Unbinder {
  private ContactsListAdapter.SearchViewHolder target;

  @UiThread
  public ContactsListAdapter$SearchViewHolder_ViewBinding(ContactsListAdapter.SearchViewHolder target, View source) {
    // Both lookups are required and run once; the holder keeps the references until unbind.
    this.target = target;

    target.filterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filterEdit'", TextView.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsListAdapter.SearchViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw rather than repeat the work.
    this.target = null;

    target.filterEdit = null;
    target.rlSearch = null;
  }
}
