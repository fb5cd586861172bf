/*
 * Finds the three views a video row needs in the inflated item and stores them on the row holder.
 * unbind sets them back to null. The holder's tvHot field is filled from the tv_title view, which
 * matches the annotation on the holder. Each lookup throws if the layout lacks that id, and
 * calling unbind a second time throws because the target is dropped after the first call.
 */
package com.ixdelin.huitongxin.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.huitongxin.R;

public class VideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VideoAdapter.ViewHolder target;

  @UiThread
  public VideoAdapter$ViewHolder_ViewBinding(VideoAdapter.ViewHolder target, View source) {
    this.target = target;

    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'imageView'", ImageView.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvHot'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llItem = null;
    target.imageView = null;
    target.tvHot = null;
  }
}
