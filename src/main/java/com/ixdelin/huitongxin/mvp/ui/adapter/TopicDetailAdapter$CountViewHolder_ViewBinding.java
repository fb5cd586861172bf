/*
 * Connects the two view fields of TopicDetailAdapter.CountViewHolder to an inflated row and clears
 * them again. The constructor looks up the count label and the row container by id, and unbind
 * nulls both. A lookup throws if its id is missing from the layout or the view there has another
 * class.
 */
package com.ixdelin.huitongxin.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.huitongxin.R;

public class TopicDetailAdapter$CountViewHolder_ViewBinding implements Unbinder {
  private TopicDetailAdapter.CountViewHolder target;

  @UiThread
  public TopicDetailAdapter$CountViewHolder_ViewBinding(TopicDetailAdapter.CountViewHolder target,
      View source) {
    this.target = target;

    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicDetailAdapter.CountViewHolder target = this.target;
    // A second unbind finds target already null and fails here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCount = null;
    target.llItem = null;
  }
}
