/*
 * Binds a banner row: the constructor finds the ViewPager, the dot container and the title
 * TextView in the row view by id and stores them in the holder. Each lookup fails if the id is
 * absent or the view has another type. unbind drops those references again.
 */
package com.ixdelin.huitongxin.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.huitongxin.R;

public class CourseAdapter$bannerHolder_ViewBinding implements Unbinder {
  private CourseAdapter.bannerHolder target;

  @UiThread
  public CourseAdapter$bannerHolder_ViewBinding(CourseAdapter.bannerHolder target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.viewGroup = Utils.findRequiredViewAsType(source, R.id.viewGroup, "field 'viewGroup'", LinearLayout.class);
    target.tvBannerTitle = Utils.findRequiredViewAsType(source, R.id.tv_banner_title, "field 'tvBannerTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseAdapter.bannerHolder target = this.target;
    // A second unbind call fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.viewGroup = null;
    target.tvBannerTitle = null;
  }
}
