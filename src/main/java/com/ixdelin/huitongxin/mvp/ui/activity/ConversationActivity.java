/*
 * Chat screen. It reads the target id, title and conversation type from the intent's data URI,
 * fills the toolbar, and adds the IM kit's conversation fragment to R.id.fl. targetId and type are
 * set once in initData and then shared by the settings click handler and getGroupId. For group
 * chats the presenter also registers a group members provider.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.di.component.DaggerConversationComponent;
import com.ixdelin.huitongxin.di.module.ConversationModule;
import com.ixdelin.huitongxin.mvp.contract.ConversationContract;
import com.ixdelin.huitongxin.mvp.presenter.ConversationPresenter;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.model.Conversation;

import java.util.Locale;

/**
 * 聊天页: hosts the IM kit's chat view for the conversation named by the intent data
 * (rong://&lt;package&gt;/conversation/&lt;private|group&gt;?targetId=..&amp;title=..). The toolbar
 * icon opens the private or group chat settings.
 */
public class ConversationActivity extends com.jess.arms.base.BaseActivity<ConversationPresenter> implements ConversationContract.View {
    /**
     * Set in initData from the URI's targetId query parameter. Read later by the settings click
     * handler and by getGroupId.
     */
    private String targetId;
    private Conversation.ConversationType type;

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        DaggerConversationComponent
                .builder()
                .initialize(appComponent)
                .conversationModule(new ConversationModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_conversation;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Uri uri = getIntent().getData();
        // The query part is separate from the path, so this reads the ?targetId= value. A URI
        // without it yields null.
        targetId = uri.getQueryParameter("targetId");
        type = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
        findViewById(R.id.toolbar_back).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.toolbar_title)).setText(uri.getQueryParameter("title"));
        View settings = findViewById(R.id.toolbar_iv);
        settings.setVisibility(View.VISIBLE);
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // Group chats open group settings keyed by the group id. Every other type opens
                // private chat settings with the same targetId.
                if (type == Conversation.ConversationType.GROUP) {
                    intent = new Intent(ConversationActivity.this, GroupChatManageActivity.class);
                    intent.putExtra(GroupChatManageActivity.EXTRA_GROUP_ID, targetId);
                } else {
                    intent = new Intent(ConversationActivity.this, PrivateChatManageActivity.class);
                    intent.putExtra(PrivateChatManageActivity.THIRD_OPEN_ID, targetId);
                }
                launchActivity(intent);
            }
        });
        // Runs only for group chats, and before the fragment transaction below is committed.
        if (type == Conversation.ConversationType.GROUP) {
            mPresenter.registerGroupMembersProvider();
        }
        // On recreation the fragment manager restores the fragment that already exists. Adding
        // only when there is no saved state avoids stacking a second chat fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl, new ConversationFragment()).commit();
        }
    }

    /**
     * Returns targetId whatever the conversation type. For a non-group chat it is simply the
     * targetId the URI carried.
     */
    @Override
    public String getGroupId() {
        return targetId;
    }
}
