/*
 * Looks up SetCompanyActivity's filter field and list by id and sends cancel taps, along with the
 * tapped view, to onViewClicked. unbind nulls the fields, removes the listener, and throws if it
 * is called a second time.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.mvp.ui.weight.ClearEditText;

public class SetCompanyActivity_ViewBinding implements Unbinder {
  private SetCompanyActivity target;

  /**
   * Kept so unbind can detach the cancel listener.
   */
  private View view2131297071;

  @UiThread
  public SetCompanyActivity_ViewBinding(SetCompanyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetCompanyActivity_ViewBinding(final SetCompanyActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the field name if either view is missing or has the wrong type.
    target.filterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filterEdit'", ClearEditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // The cancel view has no field, only a click method, so it is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onViewClicked'");
    view2131297071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on because onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetCompanyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterEdit = null;
    target.rv = null;

    view2131297071.setOnClickListener(null);
    view2131297071 = null;
  }
}
