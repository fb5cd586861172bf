/*
 * Looks up the three required views of an ActiveAdapter.ViewHolder by id, assigns them to its
 * fields, and nulls them again in unbind. The holder keeps these references only between
 * construction and unbind.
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

public class ActiveAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActiveAdapter.ViewHolder target;

  @UiThread
  public ActiveAdapter$ViewHolder_ViewBinding(ActiveAdapter.ViewHolder target, View source) {
    this.target = target;

    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    // Each lookup fails at once if the layout lacks the id or holds another view type; the quoted
    // field name is used in that error.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActiveAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llItem = null;
    target.imageView = null;
    target.tvHot = null;
  }
}
