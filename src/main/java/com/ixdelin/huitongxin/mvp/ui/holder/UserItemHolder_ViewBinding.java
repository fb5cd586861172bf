/*
 * Fills UserItemHolder's two view fields from the row view and nulls them in unbind. A missing id
 * or a view of another type fails with the quoted field name. A second unbind throws
 * IllegalStateException because the target has already been cleared.
 */
package com.ixdelin.huitongxin.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.huitongxin.R;

/**
 * Fills UserItemHolder's avatar and name from recycle_list.
 */
public class UserItemHolder_ViewBinding implements Unbinder {
  private UserItemHolder target;

  @UiThread
  public UserItemHolder_ViewBinding(UserItemHolder target, View source) {
    this.target = target;

    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mAvatar'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the check above catches a repeated unbind.
    this.target = null;

    target.mAvatar = null;
    target.mName = null;
  }
}
