/*
 * Connects GuideActivity to its layout. It finds the pager, the three dot views and the enter
 * button by id, stores them in the activity's fields, and sends clicks on the enter button to
 * onViewClicked. unbind clears those fields and detaches the listener. The one-argument
 * constructor searches from the window's decor view, so the content view must already be set.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.mvp.ui.weight.IndexViewPager;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View tvEnterView;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", IndexViewPager.class);
    // The dots are plain View fields, so they are stored without a cast.
    target.btnDot0 = Utils.findRequiredView(source, R.id.btn_dot0, "field 'btnDot0'");
    target.btnDot1 = Utils.findRequiredView(source, R.id.btn_dot1, "field 'btnDot1'");
    target.btnDot2 = Utils.findRequiredView(source, R.id.btn_dot2, "field 'btnDot2'");
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onViewClicked'");
    target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
    tvEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no arguments, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw at the check above.
    this.target = null;

    target.viewpager = null;
    target.btnDot0 = null;
    target.btnDot1 = null;
    target.btnDot2 = null;
    target.tvEnter = null;

    // Removing the listener stops the enter button from calling into the activity after unbind.
    tvEnterView.setOnClickListener(null);
    tvEnterView = null;
  }
}
