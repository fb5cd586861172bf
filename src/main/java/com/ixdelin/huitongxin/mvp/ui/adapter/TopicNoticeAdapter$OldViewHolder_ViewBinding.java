/*
 * Binds the single LinearLayout field of a TopicNoticeAdapter OldViewHolder and releases it again;
 * unbind throws if it is called a second time.
 */
package com.ixdelin.huitongxin.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.huitongxin.R;

public class TopicNoticeAdapter$OldViewHolder_ViewBinding implements Unbinder {
  private TopicNoticeAdapter.OldViewHolder target;

  @UiThread
  public TopicNoticeAdapter$OldViewHolder_ViewBinding(TopicNoticeAdapter.OldViewHolder target,
      View source) {
    this.target = target;

    // The row layout must contain ll as a LinearLayout, or construction fails.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicNoticeAdapter.OldViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll = null;
  }
}
