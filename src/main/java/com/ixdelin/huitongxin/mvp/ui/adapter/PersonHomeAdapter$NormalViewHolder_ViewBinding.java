/*
 * Fills every NormalViewHolder field by id from the multi-picture post row, item_home_hot_normal,
 * and clears the same fields on unbind. Each lookup is required, so a layout lacking any of these
 * ids, or holding a different view class under one, makes holder creation throw before
 * bindNormalViewHolder ever runs. unbind releases the view references and may run only once.
 */
package com.ixdelin.huitongxin.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.mvp.ui.weight.ExpandableTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonHomeAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; its null state is what rejects a repeated unbind.
   */
  private PersonHomeAdapter.NormalViewHolder target;

  @UiThread
  public PersonHomeAdapter$NormalViewHolder_ViewBinding(PersonHomeAdapter.NormalViewHolder target,
      View source) {
    this.target = target;

    // tvTitle must be the custom ExpandableTextView, since the adapter calls its two-argument
    // setText and its setListener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", ExpandableTextView.class);
    // ivRv holds the picture grid whose column count the adapter picks from the number of images.
    target.ivRv = Utils.findRequiredViewAsType(source, R.id.iv_rv, "field 'ivRv'", RecyclerView.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    // div is a plain View, so it uses findRequiredView with no type check; the adapter later sets
    // its height to one pixel.
    target.div = Utils.findRequiredView(source, R.id.div, "field 'div'");
    // ll is the LinearLayout whose top margin the adapter shifts according to whether an address
    // is present.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // rlItemview is the whole-row container that receives the tap opening the topic detail screen.
    target.rlItemview = Utils.findRequiredViewAsType(source, R.id.rl_itemview, "field 'rlItemview'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonHomeAdapter.NormalViewHolder target = this.target;
    // Reading and clearing target before nulling the fields makes a second call throw instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivRv = null;
    target.ivTag = null;
    target.tvName = null;
    target.tvCompany = null;
    target.tvTop = null;
    target.tvTag = null;
    target.tvTime = null;
    target.rv = null;
    target.ivLocation = null;
    target.tvLocation = null;
    target.ivLike = null;
    target.tvLike = null;
    target.ivComment = null;
    target.tvComment = null;
    target.ivShare = null;
    target.tvShare = null;
    target.div = null;
    target.ll = null;
    target.rlItemview = null;
  }
}
