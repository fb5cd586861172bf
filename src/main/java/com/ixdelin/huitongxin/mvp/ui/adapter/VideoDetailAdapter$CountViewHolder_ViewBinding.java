/*
 * Resolves the comment-count row's text view and container layout by id from the inflated row and
 * assigns them to the count holder. unbind nulls both fields. A missing id makes the lookup throw.
 * A second unbind also throws, because the first call drops the target reference.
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

public class VideoDetailAdapter$CountViewHolder_ViewBinding implements Unbinder {
  private VideoDetailAdapter.CountViewHolder target;

  @UiThread
  public VideoDetailAdapter$CountViewHolder_ViewBinding(VideoDetailAdapter.CountViewHolder target,
      View source) {
    this.target = target;

    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailAdapter.CountViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCount = null;
    target.llItem = null;
  }
}
