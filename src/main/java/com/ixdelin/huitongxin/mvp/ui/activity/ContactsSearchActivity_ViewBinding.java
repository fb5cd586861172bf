/*
 * Butter Knife binding for ContactsSearchActivity. The constructor finds the filter box, the
 * result list and the cancel view in the given root, writes the first two into the activity's
 * fields, and sends cancel clicks to onViewClicked. A missing id or a wrong view type makes the
 * lookup throw. unbind reverses all of this and may run only once.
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

public class ContactsSearchActivity_ViewBinding implements Unbinder {
    private ContactsSearchActivity target;
    private View viewTvCancle;

    @UiThread
    public ContactsSearchActivity_ViewBinding(ContactsSearchActivity target) {
        // Binds against the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContactsSearchActivity_ViewBinding(final ContactsSearchActivity target, View source) {
        this.target = target;
        target.filterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filterEdit'", ClearEditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The cancel view is kept in this object rather than the activity, because unbind needs it
        // to detach the click listener.
        viewTvCancle = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onViewClicked'");
        // The debouncing listener drops clicks that arrive in quick succession, so cancel runs
        // onViewClicked only once per burst.
        viewTvCancle.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactsSearchActivity target = this.target;
        // A second unbind finds target already null and throws instead of returning quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.filterEdit = null;
        target.recyclerView = null;
        viewTvCancle.setOnClickListener(null);
        viewTvCancle = null;
    }
}
