/*
 * Binds and later clears the single image view of a DetailImageAdapter.ViewHolder. The constructor
 * finds iv_topic in the source view as a required ImageView and stores it on the holder. unbind
 * sets that field back to null.
 */
package com.ixdelin.huitongxin.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.huitongxin.R;

public class DetailImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DetailImageAdapter.ViewHolder holder;

  @UiThread
  public DetailImageAdapter$ViewHolder_ViewBinding(DetailImageAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.ivTopic = Utils.findRequiredViewAsType(source, R.id.iv_topic, "field 'ivTopic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailImageAdapter.ViewHolder holder = this.holder;
    // A null holder means unbind has already run, so a second call throws instead of quietly doing
    // nothing.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.ivTopic = null;
  }
}
