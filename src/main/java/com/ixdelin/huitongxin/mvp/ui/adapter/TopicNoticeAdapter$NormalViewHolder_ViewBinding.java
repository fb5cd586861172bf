/*
 * Attaches the eight view fields of a TopicNoticeAdapter NormalViewHolder to views inside one
 * notice row, and clears them again on unbind. All lookups happen in the constructor against
 * source. div is bound as a plain View, while every other field is cast to its declared widget
 * type.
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

public class TopicNoticeAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private TopicNoticeAdapter.NormalViewHolder target;

  @UiThread
  public TopicNoticeAdapter$NormalViewHolder_ViewBinding(TopicNoticeAdapter.NormalViewHolder target,
      View source) {
    this.target = target;

    // Every id must be present under source with a compatible type. ivHead must be a
    // CircleImageView, so a layout whose iv_head is a plain ImageView fails at construction.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
    target.div = Utils.findRequiredView(source, R.id.div, "field 'div'");
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicNoticeAdapter.NormalViewHolder target = this.target;
    // Nulling target before the fields makes any second unbind throw rather than repeat the
    // clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.ivTag = null;
    target.tvTag = null;
    target.tvTime = null;
    target.ivContent = null;
    target.div = null;
    target.rlItem = null;
  }
}
