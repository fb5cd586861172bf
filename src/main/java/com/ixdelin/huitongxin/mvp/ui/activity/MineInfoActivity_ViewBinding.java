/*
 * Connects a MineInfoActivity to the views of its window with ButterKnife. The constructor looks
 * up ten views and stores them in the activity's fields. It then finds ten clickable views and
 * routes each one's click to the activity's single onViewClicked method, which tells them apart by
 * view id. Those clickable views are also kept here, so that unbind can later detach their
 * listeners and clear every field it set. The constructor must run after the activity's layout is
 * in place, and unbind may run only once per binding.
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
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private MineInfoActivity target;

  /**
   * Each clickable view is held only so unbind can remove its listener; the nine fields after this
   * one serve the same purpose for their own ids.
   */
  private View clHeadView;

  private View clNameView;

  private View clCompanyView;

  private View clAgeView;

  private View clSexView;

  private View clTimeView;

  private View clLocationView;

  private View tvEnterView;

  private View clMoneyView;

  private View clProductView;

  @UiThread
  public MineInfoActivity_ViewBinding(MineInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineInfoActivity_ViewBinding(final MineInfoActivity target, View source) {
    this.target = target;

    View view;
    // Fields are bound first, each cast to its declared widget type, so a layout view of a
    // different class fails here rather than at first use.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", AutoRelativeLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_set_head_click, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_set_nick_name_click, "field 'tvName'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_set_company_name_click, "field 'tvCompany'", TextView.class);
    target.tvProduct = Utils.findRequiredViewAsType(source, R.id.tv_set_business_click, "field 'tvProduct'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_set_money_click, "field 'tvMoney'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_set_age_click, "field 'tvAge'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_set_sex_click, "field 'tvSex'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_set_time_click, "field 'tvTime'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_set_location_click, "field 'tvLocation'", TextView.class);
    // From here each clickable view is found, remembered in its field, and given a listener; the
    // shared local view only carries the current one through those three steps.
    view = Utils.findRequiredView(source, R.id.cl_head, "method 'onViewClicked'");
    clHeadView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted reset runs on the main
    // thread, so a quick double tap calls onViewClicked once. Every listener passes the tapped
    // view on so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_name, "method 'onViewClicked'");
    clNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_company, "method 'onViewClicked'");
    clCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_age, "method 'onViewClicked'");
    clAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_sex, "method 'onViewClicked'");
    clSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_time, "method 'onViewClicked'");
    clTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_location, "method 'onViewClicked'");
    clLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvEnter is the only click target here whose id is not a cl_ row; it still goes to the same
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_enter, "method 'onViewClicked'");
    tvEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_money, "method 'onViewClicked'");
    clMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_product, "method 'onViewClicked'");
    clProductView = view;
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
    // Copying target to a local and nulling the field before anything else makes a repeated unbind
    // throw instead of clearing twice.
    MineInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields stops it from holding these views after unbind.
    target.toolbarBack = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvCompany = null;
    target.tvProduct = null;
    target.tvMoney = null;
    target.tvAge = null;
    target.tvSex = null;
    target.tvTime = null;
    target.tvLocation = null;

    // Removing each listener drops the anonymous class that captured target, so the views no
    // longer reach the activity; the order of these pairs does not matter.
    clHeadView.setOnClickListener(null);
    clHeadView = null;
    clNameView.setOnClickListener(null);
    clNameView = null;
    clCompanyView.setOnClickListener(null);
    clCompanyView = null;
    clAgeView.setOnClickListener(null);
    clAgeView = null;
    clSexView.setOnClickListener(null);
    clSexView = null;
    clTimeView.setOnClickListener(null);
    clTimeView = null;
    clLocationView.setOnClickListener(null);
    clLocationView = null;
    tvEnterView.setOnClickListener(null);
    tvEnterView = null;
    clMoneyView.setOnClickListener(null);
    clMoneyView = null;
    clProductView.setOnClickListener(null);
    clProductView = null;
  }
}
