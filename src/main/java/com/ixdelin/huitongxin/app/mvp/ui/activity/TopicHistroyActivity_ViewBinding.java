/*
 * Looks up the toolbar back layout, toolbar icon and fl container by id, throwing if a required
 * view is missing or has the wrong type, and routes icon clicks to onViewClicked. unbind undoes
 * this and may run only once.
 */
package com.ixdelin.huitongxin.app.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdelin.huitongxin.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class TopicHistroyActivity_ViewBinding implements Unbinder {
  private TopicHistroyActivity target;

  private View toolbarIvView;

  @UiThread
  public TopicHistroyActivity_ViewBinding(TopicHistroyActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicHistroyActivity_ViewBinding(final TopicHistroyActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar_iv, "field 'toolbarIv' and method 'onViewClicked'");
    target.toolbarIv = Utils.castView(view, R.id.toolbar_iv, "field 'toolbarIv'", ImageView.class);
    toolbarIvView = view;
    // Rapid repeat clicks are dropped, so a double tap opens one popup, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicHistroyActivity target = this.target;
    // A second call throws because target was nulled. Removing the listener stops the icon from
    // calling into a finished activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarIv = null;
    target.fl = null;

    toolbarIvView.setOnClickListener(null);
    toolbarIvView = null;
  }
}
