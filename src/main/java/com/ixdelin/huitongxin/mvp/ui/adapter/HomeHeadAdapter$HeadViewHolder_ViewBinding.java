/*
 * Connects a HomeHeadAdapter.HeadViewHolder to its row. The constructor finds the ll container,
 * the iv_head image and the tv_head text in source and assigns them to the holder, and unbind
 * resets all three to null. Each lookup is required, so a missing id or a wrong view type fails as
 * soon as the binding is created.
 */
package com.ixdelin.huitongxin.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.huitongxin.R;

public class HomeHeadAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  private HomeHeadAdapter.HeadViewHolder holder;

  @UiThread
  public HomeHeadAdapter$HeadViewHolder_ViewBinding(HomeHeadAdapter.HeadViewHolder holder,
      View source) {
    this.holder = holder;

    holder.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", RelativeLayout.class);
    holder.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    holder.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeHeadAdapter.HeadViewHolder holder = this.holder;
    // After the first unbind the holder reference is null, so calling unbind again throws.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.ll = null;
    holder.ivHead = null;
    holder.tvHead = null;
  }
}
