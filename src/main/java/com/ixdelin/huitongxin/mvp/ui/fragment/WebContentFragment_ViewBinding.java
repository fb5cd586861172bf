/*
 * Binds the three views of WebContentFragment by id from an inflated layout and later releases
 * them. The constructor looks up each view and fails, naming the quoted field, if an id is missing
 * or has the wrong type. unbind sets those fields back to null, and because target is cleared as
 * well, a second call throws IllegalStateException.
 */
package com.ixdelin.huitongxin.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.huitongxin.R;
import com.tencent.smtt.sdk.WebView;

public class WebContentFragment_ViewBinding implements Unbinder {
  private WebContentFragment target;

  @UiThread
  public WebContentFragment_ViewBinding(WebContentFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'webView'", WebView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.swipeRefreshLayout = null;
    target.progressBar = null;
  }
}
