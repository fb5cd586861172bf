/*
 * Fills the view fields of a TopicAdapter.NormalViewHolder from its row view and clears them
 * again. The constructor looks up each field by resource id with a type check, so a layout that
 * lacks one of these ids, or holds a different view type there, fails during construction. unbind
 * drops the holder reference first and then nulls every field, so this binding cannot be used
 * again afterwards.
 */
package com.ixdelin.huitongxin.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.huitongxin.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TopicAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private TopicAdapter.NormalViewHolder target;

  @UiThread
  public TopicAdapter$NormalViewHolder_ViewBinding(TopicAdapter.NormalViewHolder target,
      View source) {
    // The holder is kept only so that unbind can reach it later.
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvCont = Utils.findRequiredViewAsType(source, R.id.tv_cont, "field 'tvCont'", TextView.class);
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
    target.ivSpot = Utils.findRequiredViewAsType(source, R.id.iv_spot, "field 'ivSpot'", ImageView.class);
    target.tvSpotCount = Utils.findRequiredViewAsType(source, R.id.tv_spot_count, "field 'tvSpotCount'", TextView.class);
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.clItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'clItem'", RelativeLayout.class);
    // div is looked up without a type check because the field is a plain View.
    target.div = Utils.findRequiredView(source, R.id.div, "field 'div'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicAdapter.NormalViewHolder target = this.target;
    // A second call finds the reference already null and throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvTag = null;
    target.tvCont = null;
    target.rvPic = null;
    target.ivSpot = null;
    target.tvSpotCount = null;
    target.ivComment = null;
    target.tvCommentCount = null;
    target.clItem = null;
    target.div = null;
  }
}
