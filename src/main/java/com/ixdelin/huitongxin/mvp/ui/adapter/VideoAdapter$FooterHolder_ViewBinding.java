/*
 * Looks up the footer row's single text view by id when a footer holder is bound and nulls it
 * again on unbind. The target reference is cleared by the first unbind, so a second unbind throws
 * instead of running twice.
 */
package com.ixdelin.huitongxin.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.huitongxin.R;

public class VideoAdapter$FooterHolder_ViewBinding implements Unbinder {
  private VideoAdapter.FooterHolder target;

  @UiThread
  public VideoAdapter$FooterHolder_ViewBinding(VideoAdapter.FooterHolder target, View source) {
    this.target = target;

    target.tvFooter = Utils.findRequiredViewAsType(source, R.id.tv_footer, "field 'tvFooter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoAdapter.FooterHolder target = this.target;
    // A null target means this binding was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFooter = null;
  }
}
