/*
 * Connects VideoDetailActivity's view fields and click handling to the inflated layout, and later
 * removes them. The constructor finds each id under a root view, casts it to the field's type, and
 * sends clicks on six views to activity.onViewClicked through debouncing listeners. It keeps its
 * own reference to each clicked view so unbind can remove the listener after the activity fields
 * are null. unbind may run only once; after it, all eight view fields of the activity are null.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdelin.emotion.widget.BackEditText;
import com.ixdelin.huitongxin.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class VideoDetailActivity_ViewBinding implements Unbinder {
    private VideoDetailActivity activity;
    private View toolbarBackView;
    private View toolbarIvView;
    private View collectView;
    private View shareTwoView;
    private View emotionButtonView;
    private View sendView;

    @UiThread
    public VideoDetailActivity_ViewBinding(VideoDetailActivity activity) {
        // With no root given, lookups start from the window's decor view, so the content view must
        // already be set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public VideoDetailActivity_ViewBinding(final VideoDetailActivity activity, View source) {
        // Kept so unbind can clear the fields and detect a second call.
        this.activity = activity;

        View view;
        // findRequiredView throws, with a message naming the field and method, if the id is
        // missing, so a layout without one of these ids fails here at bind time.
        view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
        activity.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", AutoRelativeLayout.class);
        toolbarBackView = view;
        // DebouncingOnClickListener drops a click that comes before its re-enable, posted to the
        // main thread, has run, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_iv, "field 'toolbarIv' and method 'onViewClicked'");
        activity.toolbarIv = Utils.castView(view, R.id.toolbar_iv, "field 'toolbarIv'", ImageView.class);
        toolbarIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        // These four fields have no click handler, so only the view is assigned.
        activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        activity.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", LinearLayout.class);
        activity.barEditText = Utils.findRequiredViewAsType(source, R.id.bar_edit_text, "field 'barEditText'", BackEditText.class);
        activity.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
        activity.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
        collectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
        // tvSend is both a field and a click target. Its view is kept separately so unbind can
        // still reach it after the field is set to null.
        sendView = activity.tvSend;
        activity.tvSend.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        // iv_share_two and emotion_button have no field; they are bound only for clicks.
        view = Utils.findRequiredView(source, R.id.iv_share_two, "method 'onViewClicked'");
        shareTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.emotion_button, "method 'onViewClicked'");
        emotionButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoDetailActivity activity = this.activity;
        // A second unbind throws instead of running again on cleared fields.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        // Code that checks these fields for null, such as the send-button text watcher, can then
        // skip its work after unbind.
        activity.toolbarBack = null;
        activity.toolbarIv = null;
        activity.recyclerView = null;
        activity.rlContent = null;
        activity.barEditText = null;
        activity.llTwo = null;
        activity.ivCollect = null;
        activity.tvSend = null;

        // Listeners are removed through the kept references, because the activity fields were just
        // set to null.
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
        toolbarIvView.setOnClickListener(null);
        toolbarIvView = null;
        collectView.setOnClickListener(null);
        collectView = null;
        shareTwoView.setOnClickListener(null);
        shareTwoView = null;
        emotionButtonView.setOnClickListener(null);
        emotionButtonView = null;
        sendView.setOnClickListener(null);
        sendView = null;
    }
}
