/*
 * Sets and clears the three view fields of TopicAdapter.NoticViewHolder. The constructor finds the
 * avatar image, count text and notice container in the row view by id and type. unbind drops the
 * holder reference and then nulls the fields. A repeated unbind throws IllegalStateException
 * because the reference is already null.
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

public class TopicAdapter$NoticViewHolder_ViewBinding implements Unbinder {
  private TopicAdapter.NoticViewHolder target;

  @UiThread
  public TopicAdapter$NoticViewHolder_ViewBinding(TopicAdapter.NoticViewHolder target,
      View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.llNotic = Utils.findRequiredViewAsType(source, R.id.ll_notic, "field 'llNotic'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicAdapter.NoticViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvCount = null;
    target.llNotic = null;
  }
}
