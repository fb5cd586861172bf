/*
 * Resolves the video detail header's player widget, title text, view-count text and container from
 * the header layout and assigns them to the header holder. unbind nulls all four fields. The
 * player lookup casts to JZVideoPlayerStandard, so the layout's player_video view must be of that
 * class. A second unbind throws because the target reference is gone after the first call.
 */
package com.ixdelin.huitongxin.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.ixdelin.huitongxin.R;

public class VideoDetailAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private VideoDetailAdapter.HeaderViewHolder target;

  @UiThread
  public VideoDetailAdapter$HeaderViewHolder_ViewBinding(
      VideoDetailAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.playerVideo = Utils.findRequiredViewAsType(source, R.id.player_video, "field 'playerVideo'", JZVideoPlayerStandard.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the header's views, including the player, be released with
    // the holder.
    target.playerVideo = null;
    target.tvTitle = null;
    target.tvCount = null;
    target.llItem = null;
  }
}
