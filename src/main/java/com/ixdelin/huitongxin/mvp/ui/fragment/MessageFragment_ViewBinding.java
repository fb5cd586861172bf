/*
 * Connects MessageFragment to its inflated layout and later releases it. The constructor looks up
 * three views by id and stores them in the fragment's fields. It then gives the two notification
 * rows debounced click listeners that forward to onViewClicked. unbind undoes all of this and can
 * run only once.
 */
package com.ixdelin.huitongxin.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdelin.huitongxin.R;

public class MessageFragment_ViewBinding implements Unbinder {
    private MessageFragment target;
    private View allNotifView;
    /**
     * The fragment has no fields for these two rows, so they are kept here only so unbind can
     * detach their listeners.
     */
    private View communityNotifView;

    @UiThread
    public MessageFragment_ViewBinding(final MessageFragment target, View source) {
        this.target = target;

        target.conversationList = Utils.findRequiredViewAsType(source, R.id.conversationlist, "field 'conversationList'", FrameLayout.class);
        target.tvDot1 = Utils.findRequiredViewAsType(source, R.id.tv_dot_1, "field 'tvDot1'", TextView.class);
        target.tvDot2 = Utils.findRequiredViewAsType(source, R.id.tv_dot_2, "field 'tvDot2'", TextView.class);
        View view;
        // The string names this binding in the error raised when source lacks the id.
        view = Utils.findRequiredView(source, R.id.rl_all_notif, "method 'onViewClicked'");
        allNotifView = view;
        // The debouncing listener ignores rapid repeat taps, so a double tap reaches onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_community_notif, "method 'onViewClicked'");
        communityNotifView = view;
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
        MessageFragment target = this.target;
        // target is cleared right after this check, so any second unbind fails here instead of
        // nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.conversationList = null;
        target.tvDot1 = null;
        target.tvDot2 = null;

        allNotifView.setOnClickListener(null);
        allNotifView = null;
        communityNotifView.setOnClickListener(null);
        communityNotifView = null;
    }
}
