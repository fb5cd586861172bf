/*
 * Fills an InfoProductAdapter.ViewHolder from its row: tv_item becomes the product-name TextView
 * and iv_close the remove icon, both looked up as required views of the stated types. unbind nulls
 * both fields and marks the binding as cleared, so a second unbind throws IllegalStateException
 * rather than running again.
 */
package com.ixdelin.huitongxin.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.huitongxin.R;

public class InfoProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InfoProductAdapter.ViewHolder holder;

  @UiThread
  public InfoProductAdapter$ViewHolder_ViewBinding(InfoProductAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
    holder.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoProductAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvItem = null;
    holder.ivClose = null;
  }
}
