/*
 * Fills the twenty-five view fields of TopicDetailAdapter.HeaderThrowViewHolder from the row
 * inflated for a topic that carries a loan amount, and nulls them in unbind. The row has the
 * shared header controls (tag chips, picture list, location, like, comment and share). It also has
 * its own loan summary views and an author block whose avatar is ivTag rather than ivHead. Each
 * lookup throws if the id is missing or the view has another class, so the layout and the holder's
 * field types must match. unbind may run only once.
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

public class TopicDetailAdapter$HeaderThrowViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind so that a repeated unbind is rejected.
   */
  private TopicDetailAdapter.HeaderThrowViewHolder target;

  @UiThread
  public TopicDetailAdapter$HeaderThrowViewHolder_ViewBinding(
      TopicDetailAdapter.HeaderThrowViewHolder target, View source) {
    this.target = target;

    target.clItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'clItem'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tvMoney, tvOccupation and tvLocation1 receive the loan amount, the customer tag and the
    // customer city from the adapter.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvOccupation = Utils.findRequiredViewAsType(source, R.id.tv_occupation, "field 'tvOccupation'", TextView.class);
    // tvLocation1 is separate from tvLocation further down: the first shows the customer city, the
    // second the post's address with its icon.
    target.tvLocation1 = Utils.findRequiredViewAsType(source, R.id.tv_location1, "field 'tvLocation1'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", LinearLayout.class);
    // The avatar in this row is the CircleImageView under iv_tag. The adapter loads the author's
    // head URL into it and opens the author's page when it is clicked.
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    // This holder's time field is named tvTime, while the other two header holders use tvtime, so
    // code shared across holders cannot treat the two names as the same.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'll'", LinearLayout.class);
    // div is fetched as a plain View with no class check.
    target.div = Utils.findRequiredView(source, R.id.div, "field 'div'");
    target.rlItemview = Utils.findRequiredViewAsType(source, R.id.rl_itemview, "field 'rlItemview'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicDetailAdapter.HeaderThrowViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line a second unbind throws at the null check above.
    this.target = null;

    target.clItem = null;
    target.tvTitle = null;
    target.tvMoney = null;
    target.tvOccupation = null;
    target.tvLocation1 = null;
    target.rl = null;
    target.ivTag = null;
    target.tvName = null;
    target.tvCompany = null;
    target.tvTop = null;
    target.tvTag = null;
    target.tvTime = null;
    target.rv = null;
    target.rvPic = null;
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
    target.rlItemview = null;
  }
}
