/*
 * Connects a FooterHolder to its inflated row view. The constructor finds the footer text view by
 * id and stores it in the holder, and unbind later clears that field and the link to the holder.
 * unbind may run only once; a second call throws IllegalStateException.
 */
package com.ixdelin.huitongxin.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.huitongxin.R;

public class TopicAdapter$FooterHolder_ViewBinding implements Unbinder {
  private TopicAdapter.FooterHolder target;

  @UiThread
  public TopicAdapter$FooterHolder_ViewBinding(TopicAdapter.FooterHolder target, View source) {
    this.target = target;

    target.tvFooter = Utils.findRequiredViewAsType(source, R.id.tv_footer, "field 'tvFooter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicAdapter.FooterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFooter = null;
  }
}
