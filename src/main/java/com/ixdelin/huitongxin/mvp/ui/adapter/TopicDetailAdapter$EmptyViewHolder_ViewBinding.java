/*
 * Connects the two view fields of TopicDetailAdapter.EmptyViewHolder to an inflated empty-state
 * row and clears them again. The constructor looks up the label and the container by id, and
 * unbind nulls both. A lookup throws if its id is missing or the view there has another class.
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

public class TopicDetailAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
  private TopicDetailAdapter.EmptyViewHolder target;

  @UiThread
  public TopicDetailAdapter$EmptyViewHolder_ViewBinding(TopicDetailAdapter.EmptyViewHolder target,
      View source) {
    this.target = target;

    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicDetailAdapter.EmptyViewHolder target = this.target;
    // A repeated unbind throws here because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmpty = null;
    target.llEmpty = null;
  }
}
