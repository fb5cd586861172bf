/*
 * Fills the eighteen view fields of TopicDetailAdapter.HeaderNormalViewHolder from the row
 * inflated for a topic header with zero or several images, and clears them again in unbind. The
 * constructor must run on the UI thread with the row's root view as source. Each lookup throws if
 * its id is absent from the layout or the view is not of the requested class, so the layout and
 * the holder's field types have to stay in step. unbind may be called only once; a repeat call
 * throws.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class TopicDetailAdapter$HeaderNormalViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null so that a second unbind is detected.
   */
  private TopicDetailAdapter.HeaderNormalViewHolder target;

  @UiThread
  public TopicDetailAdapter$HeaderNormalViewHolder_ViewBinding(
      TopicDetailAdapter.HeaderNormalViewHolder target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvCont = Utils.findRequiredViewAsType(source, R.id.tv_cont, "field 'tvCont'", TextView.class);
    // Both rv_pic and rv are RecyclerViews in this row: the adapter puts the picture list in rvPic
    // and the tag chips in rv.
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    // The id ll_three is stored in the field ll, whose top margin the adapter moves depending on
    // whether an address is shown.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'll'", LinearLayout.class);
    // div is fetched as a plain View, so any view class under that id is accepted.
    target.div = Utils.findRequiredView(source, R.id.div, "field 'div'");
    target.clItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'clItem'", RelativeLayout.class);
    target.tvtime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvtime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicDetailAdapter.HeaderNormalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind fail at the check above.
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvTag = null;
    target.tvCont = null;
    target.rvPic = null;
    target.rv = null;
    target.ivLocation = null;
    target.tvLocation = null;
    target.ivLike = null;
    target.tvLike = null;
    target.ivComment = null;
    target.tvComment = null;
    target.ivShare = null;
    target.tvShare = null;
    target.ll = null;
    target.div = null;
    target.clItem = null;
    target.tvtime = null;
  }
}
