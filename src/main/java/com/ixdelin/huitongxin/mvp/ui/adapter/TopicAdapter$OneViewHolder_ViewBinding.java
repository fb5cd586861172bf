/*
 * Fills and clears the view fields of TopicAdapter.OneViewHolder, the row for a topic with one
 * picture. Fields are found by id with a type check, so the inflated layout must provide every id
 * with a matching view type or construction fails. unbind drops the holder reference, then nulls
 * each field, and throws if it is called again.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class TopicAdapter$OneViewHolder_ViewBinding implements Unbinder {
  private TopicAdapter.OneViewHolder target;

  @UiThread
  public TopicAdapter$OneViewHolder_ViewBinding(TopicAdapter.OneViewHolder target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvCont = Utils.findRequiredViewAsType(source, R.id.tv_cont, "field 'tvCont'", TextView.class);
    // ivPic reads the id rv_pic but expects an ImageView, so in this row's layout that id must
    // name an ImageView. The normal row's layout uses the same id for a RecyclerView.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'ivPic'", ImageView.class);
    target.ivSpot = Utils.findRequiredViewAsType(source, R.id.iv_spot, "field 'ivSpot'", ImageView.class);
    target.tvSpotCount = Utils.findRequiredViewAsType(source, R.id.tv_spot_count, "field 'tvSpotCount'", TextView.class);
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.clItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'clItem'", RelativeLayout.class);
    // div needs no cast because the field is a plain View.
    target.div = Utils.findRequiredView(source, R.id.div, "field 'div'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicAdapter.OneViewHolder target = this.target;
    // Stops a second unbind from running on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvTag = null;
    target.tvCont = null;
    target.ivPic = null;
    target.ivSpot = null;
    target.tvSpotCount = null;
    target.ivComment = null;
    target.tvCommentCount = null;
    target.clItem = null;
    target.div = null;
  }
}
