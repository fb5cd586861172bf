/*
 * Connects a TopicDetailActivity to eleven views in its layout and wires six click targets. Every
 * click calls the activity's single onViewClicked(View) and passes the tapped view, so that method
 * must tell the views apart itself. The rl_spot and emotion_button views get listeners but no
 * fields, so only this binding holds them. unbind clears the eleven fields, detaches all six
 * listeners and may run only once.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdelin.emotion.widget.BackEditText;
import com.ixdelin.huitongxin.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class TopicDetailActivity_ViewBinding implements Unbinder {
  private TopicDetailActivity target;

  /**
   * Each click target is held here so unbind can detach its listener; these references are the
   * only hold on rl_spot and emotion_button.
   */
  private View viewToolbarBack;

  private View viewToolbarIv;

  private View viewIvComment;

  private View viewRlSpot;

  private View viewEmotionButton;

  private View viewTvSend;

  @UiThread
  public TopicDetailActivity_ViewBinding(TopicDetailActivity target) {
    // Lookups start from the window's decor view when no source is passed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicDetailActivity_ViewBinding(final TopicDetailActivity target, View source) {
    this.target = target;

    // One local is reused for every view that needs both a field and a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", AutoRelativeLayout.class);
    viewToolbarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so the shared handler can branch on which view was tapped.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_iv, "field 'toolbarIv' and method 'onViewClicked'");
    target.toolbarIv = Utils.castView(view, R.id.toolbar_iv, "field 'toolbarIv'", ImageView.class);
    viewToolbarIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are only assigned to fields and react to no clicks from this binding.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", LinearLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    // The comment input uses BackEditText from the emotion widget package.
    target.barEditText = Utils.findRequiredViewAsType(source, R.id.bar_edit_text, "field 'barEditText'", BackEditText.class);
    target.ivSpot = Utils.findRequiredViewAsType(source, R.id.iv_spot, "field 'ivSpot'", ImageView.class);
    target.tvSpotCount = Utils.findRequiredViewAsType(source, R.id.tv_spot_count, "field 'tvSpotCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_comment, "field 'ivComment' and method 'onViewClicked'");
    target.ivComment = Utils.castView(view, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    viewIvComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    viewTvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The description names only the method because no field receives this view; findRequiredView
    // puts that text in its error when the id is missing.
    view = Utils.findRequiredView(source, R.id.rl_spot, "method 'onViewClicked'");
    viewRlSpot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The emotion button is wired the same way: handler only, no field.
    view = Utils.findRequiredView(source, R.id.emotion_button, "method 'onViewClicked'");
    viewEmotionButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicDetailActivity target = this.target;
    // A second unbind throws here before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarIv = null;
    target.recyclerView = null;
    target.rlContent = null;
    target.parent = null;
    target.barEditText = null;
    target.ivSpot = null;
    target.tvSpotCount = null;
    target.ivComment = null;
    target.tvCommentCount = null;
    target.tvSend = null;

    // Listeners are removed after the fields are cleared; each held view is then dropped so the
    // binding keeps no views.
    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
    viewToolbarIv.setOnClickListener(null);
    viewToolbarIv = null;
    viewIvComment.setOnClickListener(null);
    viewIvComment = null;
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
    viewRlSpot.setOnClickListener(null);
    viewRlSpot = null;
    viewEmotionButton.setOnClickListener(null);
    viewEmotionButton = null;
  }
}
