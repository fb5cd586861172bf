/*
 * Fills the eight view fields of TopicDetailAdapter.ViewHolder, the comment row, from its inflated
 * layout and nulls them in unbind. Several ids differ from the field names. imageView4 becomes
 * iv_head, and tv_floor becomes tvLick, which the adapter uses for the like count, while the floor
 * label goes to tvLevel. A lookup throws if its id is missing or holds another class, and unbind
 * throws on a second call.
 */
package com.ixdelin.huitongxin.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.mvp.ui.weight.SpotImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class TopicDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TopicDetailAdapter.ViewHolder target;

  @UiThread
  public TopicDetailAdapter$ViewHolder_ViewBinding(TopicDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iv_head = Utils.findRequiredViewAsType(source, R.id.imageView4, "field 'iv_head'", CircleImageView.class);
    target.tvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'tvCommentName'", TextView.class);
    target.tvLick = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tvLick'", TextView.class);
    target.tvCommentText = Utils.findRequiredViewAsType(source, R.id.tv_comment_text, "field 'tvCommentText'", TextView.class);
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    target.decoration = Utils.findRequiredView(source, R.id.decoration, "field 'decoration'");
    // ivSpot must be the app's SpotImageView; the adapter swaps its red and grey like icons on it.
    target.ivSpot = Utils.findRequiredViewAsType(source, R.id.iv_spot, "field 'ivSpot'", SpotImageView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head = null;
    target.tvCommentName = null;
    target.tvLick = null;
    target.tvCommentText = null;
    target.rlComment = null;
    target.decoration = null;
    target.ivSpot = null;
    target.tvLevel = null;
  }
}
