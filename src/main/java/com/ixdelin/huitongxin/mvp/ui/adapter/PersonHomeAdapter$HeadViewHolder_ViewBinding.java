/*
 * Looks up each header-row view by id in the inflated row and writes it into the matching
 * HeadViewHolder field, then nulls those fields in unbind. ButterKnife.bind in the holder's
 * constructor reaches this class by its name, so the constructor runs once for each created
 * holder.
 */
package com.ixdelin.huitongxin.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.huitongxin.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonHomeAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as spent.
   */
  private PersonHomeAdapter.HeadViewHolder target;

  @UiThread
  public PersonHomeAdapter$HeadViewHolder_ViewBinding(PersonHomeAdapter.HeadViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view is not of the
    // given class; the quoted field name goes into that message.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvFirstCount = Utils.findRequiredViewAsType(source, R.id.tv_first_count, "field 'tvFirstCount'", TextView.class);
    target.tvSecondCount = Utils.findRequiredViewAsType(source, R.id.tv_second_count, "field 'tvSecondCount'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
    target.tvHistroy = Utils.findRequiredViewAsType(source, R.id.tv_histroy, "field 'tvHistroy'", TextView.class);
    // Field rl takes the rl_product container, the block that bindHeadViewHolder shows or hides.
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl_product, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonHomeAdapter.HeadViewHolder target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvCompany = null;
    target.tvFirstCount = null;
    target.tvSecondCount = null;
    target.tvMoney = null;
    target.rvProduct = null;
    target.tvHistroy = null;
    target.rl = null;
  }
}
