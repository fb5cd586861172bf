/*
 * Shows the messages tab: RongIM's ConversationListFragment with DiscussionConversationAdapter
 * rows in the conversationlist container, under two notice rows. On every resume the presenter is
 * asked for title, subtitle and contacts. Its answers arrive through showError, carrying the first
 * row's count, and showSuccess, carrying the second row's. Each answer updates that row's dot,
 * stores the number and posts a new tab badge total. Tapping a row opens PushListActivity or
 * TopicNoticeActivity.
 */
package com.ixdelin.huitongxin.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.di.component.DaggerMessageComponent;
import com.ixdelin.huitongxin.di.module.MessageModule;
import com.ixdelin.huitongxin.mvp.contract.NoticeContract;
import com.ixdelin.huitongxin.mvp.model.entity.event.ContactsCountEvent;
import com.ixdelin.huitongxin.mvp.presenter.MessagePresenter;
import com.ixdelin.huitongxin.mvp.ui.activity.PushListActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.TopicNoticeActivity;
import com.ixdelin.huitongxin.mvp.ui.adapter.DiscussionConversationAdapter;
import com.jess.arms.base.BaseFragment;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.RongIMClient;

import org.simple.eventbus.EventBus;

/**
 * 消息页: the IM conversation list under two notice rows (broadcast notices, community notices),
 * each with an unread dot. The tab's badge is the sum of both counts and the unread chats.
 */
public class MessageFragment extends BaseFragment<MessagePresenter> implements NoticeContract.View {
    @BindView(R.id.conversationlist)
    FrameLayout conversationList;
    @BindView(R.id.tv_dot_1)
    TextView tvDot1;
    @BindView(R.id.tv_dot_2)
    TextView tvDot2;

    /**
     * Both counts stay 0 until the presenter reports, and postTabCount adds them to RongIM's
     * unread total.
     */
    private int noticeCount;
    private int communityCount;

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        DaggerMessageComponent
                .builder()
                .initialize(appComponent)
                .messageModule(new MessageModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_message, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ConversationListFragment listFragment = new ConversationListFragment();
        listFragment.setAdapter(new DiscussionConversationAdapter(getActivity()));
        // replace removes whatever already sits in the container, so a second initData swaps the
        // list instead of stacking another one on top.
        getChildFragmentManager().beginTransaction().replace(R.id.conversationlist, listFragment).commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on each resume, so the dots and badge update after returning from a notice list.
        mPresenter.fetchTitle();
        mPresenter.fetchSubtitle();
        mPresenter.fetchContacts();
    }

    @OnClick({R.id.rl_all_notif, R.id.rl_community_notif})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_all_notif:
                Intent intent = new Intent(getActivity(), PushListActivity.class);
                // PushListActivity is told whether the first row had unread notices when it was
                // tapped.
                intent.putExtra(PushListActivity.EXTRA_IS_UNREAD, noticeCount > 0);
                launchActivity(intent);
                break;
            case R.id.rl_community_notif:
                launchActivity(new Intent(getActivity(), TopicNoticeActivity.class));
                break;
        }
    }

    /**
     * Unread broadcast notices (first row).
     */
    @Override
    public void showError(String count) {
        noticeCount = showDot(tvDot1, count);
        postTabCount();
    }

    /**
     * Unread community notices (second row).
     */
    @Override
    public void showSuccess(String count) {
        communityCount = showDot(tvDot2, count);
        postTabCount();
    }

    private int showDot(TextView dot, String count) {
        // Null counts as 0, and the text is trimmed, so " 3 " gives 3. A non-numeric string throws
        // NumberFormatException.
        int n = count == null ? 0 : Integer.parseInt(count.trim());
        // A count of zero or below hides the dot. The number is set either way.
        dot.setVisibility(n > 0 ? View.VISIBLE : View.GONE);
        dot.setText(String.valueOf(n));
        return n;
    }

    private void postTabCount() {
        // RongIM reports the unread chats asynchronously, and both notice counts are read when the
        // callback runs, so the latest stored values are used. For example, 2 unread chats,
        // noticeCount 3 and communityCount 1 post "6".
        RongIM.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer unread) {
                EventBus.getDefault().post(new ContactsCountEvent(String.valueOf(unread + noticeCount + communityCount), 1));
            }

            // On failure no event is posted, and the badge keeps its previous value.
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }
}
