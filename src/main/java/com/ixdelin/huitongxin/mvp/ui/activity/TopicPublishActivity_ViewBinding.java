/*
 * Binds the layout views into TopicPublishActivity's fields, hooks up two click handlers, and
 * undoes both in unbind(). The constructor looks each view up under the given root, which is the
 * window's decor view by default, and fails if a required view is missing. toolbar_back routes to
 * onViewClicked(View) and emotion_button to the no-argument onViewClicked(), each through a
 * DebouncingOnClickListener. Only the two clickable views are kept, so unbind() can detach their
 * listeners.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.ixdelin.emotion.widget.BackEditText;
import com.ixdelin.huitongxin.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class TopicPublishActivity_ViewBinding implements Unbinder {
  private TopicPublishActivity target;

  private View toolbarBackView;

  private View emotionButtonView;

  @UiThread
  public TopicPublishActivity_ViewBinding(TopicPublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicPublishActivity_ViewBinding(final TopicPublishActivity target, View source) {
    this.target = target;

    View view;
    target.etTopic = Utils.findRequiredViewAsType(source, R.id.et_topic, "field 'etTopic'", BackEditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // toolbar_back is looked up once, then used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", AutoRelativeLayout.class);
    toolbarBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTv = Utils.findRequiredViewAsType(source, R.id.toolbar_tv, "field 'toolbarTv'", TextView.class);
    target.mPhotosSnpl = Utils.findRequiredViewAsType(source, R.id.snpl_moment_add_photos, "field 'mPhotosSnpl'", BGASortableNinePhotoLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.rlTwo = Utils.findRequiredViewAsType(source, R.id.rl_two, "field 'rlTwo'", RelativeLayout.class);
    // emotion_button has no field; it is found only so its click handler can be attached.
    view = Utils.findRequiredView(source, R.id.emotion_button, "method 'onViewClicked'");
    emotionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicPublishActivity target = this.target;
    // target is nulled on the first call, so a second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTopic = null;
    target.tvCount = null;
    target.toolbarBack = null;
    target.toolbarTv = null;
    target.mPhotosSnpl = null;
    target.ll = null;
    target.rlTwo = null;

    // Removing the listeners stops these views from calling into the released activity.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    emotionButtonView.setOnClickListener(null);
    emotionButtonView = null;
  }
}
