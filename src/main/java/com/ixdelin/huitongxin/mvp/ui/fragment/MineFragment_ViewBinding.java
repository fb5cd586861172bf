/*
 * Connects MineFragment to its inflated layout and later releases it. The constructor stores the
 * avatar, name, location, invite and ll views in the fragment's fields. It attaches debounced
 * listeners to six rows, and each forwards to onViewClicked, which switches on the view id. unbind
 * clears the fields, removes every listener and drops the kept row references; after one call it
 * refuses to run again.
 */
package com.ixdelin.huitongxin.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdelin.huitongxin.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
    private MineFragment target;
    /**
     * The six clickable rows are held only so unbind can remove their listeners.
     */
    private View headView;
    private View activeView;
    private View inviteView;
    private View feedbackView;
    private View settingView;
    private View topicView;

    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        View view;
        // cl_invite is both a field and a click target. It is fetched once as a plain View for the
        // listener, then cast for clInvite. The cast fails if the view is not a ConstraintLayout.
        view = Utils.findRequiredView(source, R.id.cl_invite, "field 'clInvite' and method 'onViewClicked'");
        target.clInvite = Utils.castView(view, R.id.cl_invite, "field 'clInvite'", ConstraintLayout.class);
        inviteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        // The remaining five rows get no fragment field, only a listener, so the fragment cannot
        // reach them directly.
        view = Utils.findRequiredView(source, R.id.cl_head, "method 'onViewClicked'");
        headView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_active, "method 'onViewClicked'");
        activeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_feedback, "method 'onViewClicked'");
        feedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_setting, "method 'onViewClicked'");
        settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_topic, "method 'onViewClicked'");
        topicView = view;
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
        MineFragment target = this.target;
        // Clearing target straight after this check makes unbind single-use.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor set is nulled, so the fragment keeps no views after unbind.
        target.ivHead = null;
        target.tvName = null;
        target.tvLocation = null;
        target.clInvite = null;
        target.ll = null;

        inviteView.setOnClickListener(null);
        inviteView = null;
        headView.setOnClickListener(null);
        headView = null;
        activeView.setOnClickListener(null);
        activeView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        settingView.setOnClickListener(null);
        settingView = null;
        topicView.setOnClickListener(null);
        topicView = null;
    }
}
