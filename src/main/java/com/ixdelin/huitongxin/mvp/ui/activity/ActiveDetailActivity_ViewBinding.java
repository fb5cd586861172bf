/*
 * Binds ActiveDetailActivity's twelve view fields to its layout and routes clicks on the share
 * icon, the sign-up button and the collect row to onViewClicked. Two of the click targets are also
 * fields, so each is looked up once and then cast; the collect row is only a click target. unbind
 * clears every field, detaches all three listeners and may be called only once.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdelin.huitongxin.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class ActiveDetailActivity_ViewBinding implements Unbinder {
  private ActiveDetailActivity target;

  private View toolbarIvView;

  private View tvApplyView;

  private View rlCollectView;

  @UiThread
  public ActiveDetailActivity_ViewBinding(ActiveDetailActivity target) {
    // Defaults the search root to the window's decor view, so the activity's content must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActiveDetailActivity_ViewBinding(final ActiveDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", AutoRelativeLayout.class);
    // One lookup serves both the field and the listener, and the description string names both, so
    // a missing view reports what depended on it.
    view = Utils.findRequiredView(source, R.id.toolbar_iv, "field 'toolbarIv' and method 'onViewClicked'");
    target.toolbarIv = Utils.castView(view, R.id.toolbar_iv, "field 'toolbarIv'", ImageView.class);
    toolbarIvView = view;
    // Debounced listeners drop further clicks until the main thread re-enables them, so a fast
    // double tap calls onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onViewClicked'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
    tvApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll, "field 'linearLayout'", LinearLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // div is bound as a plain View, so any view type with that id satisfies it.
    target.div = Utils.findRequiredView(source, R.id.div, "field 'div'");
    view = Utils.findRequiredView(source, R.id.rl_collect, "method 'onViewClicked'");
    rlCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActiveDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw rather than touch views that were already
    // nulled.
    this.target = null;

    target.toolbarBack = null;
    target.toolbarIv = null;
    target.tvTime = null;
    target.ivHead = null;
    target.tvTitle = null;
    target.tvLocation = null;
    target.tvText = null;
    target.ivCollect = null;
    target.tvApply = null;
    target.linearLayout = null;
    target.tvCount = null;
    target.div = null;

    // The stored views let the listeners be removed after the activity's own fields are nulled, so
    // the views stop holding a reference to the activity.
    toolbarIvView.setOnClickListener(null);
    toolbarIvView = null;
    tvApplyView.setOnClickListener(null);
    tvApplyView = null;
    rlCollectView.setOnClickListener(null);
    rlCollectView = null;
  }
}
