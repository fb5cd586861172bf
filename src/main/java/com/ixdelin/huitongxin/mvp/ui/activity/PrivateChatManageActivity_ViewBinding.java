/*
 * Connects PrivateChatManageActivity's annotated fields to views in its layout and sends clicks on
 * four views to onViewClicked. The constructor finds each required view, casts it to the field's
 * type and stores it on the activity. For each clickable view it also keeps a reference of its
 * own. unbind uses those references to clear the activity's fields and remove the listeners, and
 * it may run only once.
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
import com.ixdelin.huitongxin.mvp.ui.weight.RongIM.SwitchButton;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class PrivateChatManageActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a second unbind is detected.
     */
    private PrivateChatManageActivity target;

    /**
     * These four references exist only so unbind can remove the click listeners.
     */
    private View friendHeaderView;
    private View tvDeleteView;
    private View cleanFriendView;
    private View llRemarkView;

    @UiThread
    public PrivateChatManageActivity_ViewBinding(PrivateChatManageActivity target) {
        // Using the window's decor view as the root means the whole activity window is searched
        // for the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PrivateChatManageActivity_ViewBinding(final PrivateChatManageActivity target,
            View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the layout, and the description
        // string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.friend_header, "field 'friendHeader' and method 'onViewClicked'");
        target.friendHeader = Utils.castView(view, R.id.friend_header, "field 'friendHeader'", CircleImageView.class);
        friendHeaderView = view;
        // The debouncing listener drops rapid repeat clicks, so one tap on the header opens one
        // profile screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views are only assigned to fields; they get no click handling.
        target.friendName = Utils.findRequiredViewAsType(source, R.id.friend_name, "field 'friendName'", TextView.class);
        target.swFriendNotfaction = Utils.findRequiredViewAsType(source, R.id.sw_friend_notfaction, "field 'swFriendNotfaction'", SwitchButton.class);
        target.swFreindTop = Utils.findRequiredViewAsType(source, R.id.sw_freind_top, "field 'swFreindTop'", SwitchButton.class);
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        tvDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", AutoRelativeLayout.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        // clean_friend and ll_remark have no field on the activity, so only the click-holding
        // reference is kept.
        view = Utils.findRequiredView(source, R.id.clean_friend, "method 'onViewClicked'");
        cleanFriendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_remark, "method 'onViewClicked'");
        llRemarkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PrivateChatManageActivity target = this.target;
        // A second unbind fails here instead of silently clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.friendHeader = null;
        target.friendName = null;
        target.swFriendNotfaction = null;
        target.swFreindTop = null;
        target.tvDelete = null;
        target.toolbarBack = null;
        target.tvRemark = null;

        // Removing the listeners stops the views holding anonymous listeners that refer to the
        // activity.
        friendHeaderView.setOnClickListener(null);
        friendHeaderView = null;
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
        cleanFriendView.setOnClickListener(null);
        cleanFriendView = null;
        llRemarkView.setOnClickListener(null);
        llRemarkView = null;
    }
}
