/*
 * Fills the comment row holder with its avatar, author name, floor label, comment text, row
 * container and divider, looking each one up by id in the inflated row. The avatar field is read
 * from the imageView4 id. The divider is fetched as a plain View with no cast, because the adapter
 * only sets its visibility. unbind clears every field and throws if it is called again.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class VideoDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VideoDetailAdapter.ViewHolder target;

  @UiThread
  public VideoDetailAdapter$ViewHolder_ViewBinding(VideoDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iv_head = Utils.findRequiredViewAsType(source, R.id.imageView4, "field 'iv_head'", CircleImageView.class);
    target.tvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'tvCommentName'", TextView.class);
    target.tvFloor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tvFloor'", TextView.class);
    target.tvCommentText = Utils.findRequiredViewAsType(source, R.id.tv_comment_text, "field 'tvCommentText'", TextView.class);
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    target.decoration = Utils.findRequiredView(source, R.id.decoration, "field 'decoration'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailAdapter.ViewHolder target = this.target;
    // The stored target doubles as the released flag: once it is null, the bindings have already
    // been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head = null;
    target.tvCommentName = null;
    target.tvFloor = null;
    target.tvCommentText = null;
    target.rlComment = null;
    target.decoration = null;
  }
}
