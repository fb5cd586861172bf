/*
 * Resolves the empty-placeholder row's text view and container layout by id and assigns them to
 * the empty-row holder. unbind clears both fields again. Each lookup throws if the layout has no
 * such id. Calling unbind more than once throws, because the target reference is nulled on the
 * first call.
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

public class VideoDetailAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
  private VideoDetailAdapter.EmptyViewHolder target;

  @UiThread
  public VideoDetailAdapter$EmptyViewHolder_ViewBinding(VideoDetailAdapter.EmptyViewHolder target,
      View source) {
    this.target = target;

    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailAdapter.EmptyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmpty = null;
    target.llEmpty = null;
  }
}
