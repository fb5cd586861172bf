/*
 * Connects the six view fields of a SlipCardAdapter ViewHolder to views inside one card layout,
 * and later releases them. The constructor looks each field up by id under the given view, and
 * unbind clears them; unbind may run only once per binding.
 */
package com.ixdelin.huitongxin.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.huitongxin.R;

public class SlipCardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SlipCardAdapter.ViewHolder target;

  @UiThread
  public SlipCardAdapter$ViewHolder_ViewBinding(SlipCardAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup needs its id to exist under source with the stated type. A layout that lacks any
    // of these six ids fails here, during construction, rather than later when the card is filled.
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvTimeDetail = Utils.findRequiredViewAsType(source, R.id.tv_time_detail, "field 'tvTimeDetail'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvLocationDetail = Utils.findRequiredViewAsType(source, R.id.tv_location_detail, "field 'tvLocationDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SlipCardAdapter.ViewHolder target = this.target;
    // Because target is cleared before the fields, a second unbind throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSex = null;
    target.tvName = null;
    target.tvCompany = null;
    target.tvTimeDetail = null;
    target.ivHead = null;
    target.tvLocationDetail = null;
  }
}
