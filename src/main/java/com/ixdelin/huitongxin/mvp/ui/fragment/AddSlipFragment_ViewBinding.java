/*
 * Butter Knife binder for AddSlipFragment. It fills slidePanel and routes taps on iv_like and
 * iv_unlike to onViewClicked, then undoes all three on unbind.
 */
package com.ixdelin.huitongxin.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdelin.huitongxin.R;
import com.stone.card.library.CardSlidePanel;

public class AddSlipFragment_ViewBinding implements Unbinder {
  private AddSlipFragment target;

  /**
   * These views are held only so unbind can detach their click listeners.
   */
  private View likeView;
  private View unlikeView;

  @UiThread
  public AddSlipFragment_ViewBinding(final AddSlipFragment target, View source) {
    this.target = target;

    // This throws if image_slide_panel is absent or is not a CardSlidePanel.
    target.slidePanel = Utils.findRequiredViewAsType(source, R.id.image_slide_panel, "field 'slidePanel'", CardSlidePanel.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_like, "method 'onViewClicked'");
    likeView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // the current one, so a quick double tap doesn't swipe two cards.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_unlike, "method 'onViewClicked'");
    unlikeView = view;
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
    AddSlipFragment target = this.target;
    // Calling unbind twice throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidePanel = null;

    // Clearing the listeners drops their references to the fragment.
    likeView.setOnClickListener(null);
    likeView = null;
    unlikeView.setOnClickListener(null);
    unlikeView = null;
  }
}
