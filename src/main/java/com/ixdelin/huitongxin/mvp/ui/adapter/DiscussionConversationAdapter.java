/*
 * Makes discussion conversations in the Rong IM conversation list use the remind-only unread
 * style; all other conversation types, and all view creation, go straight through to the base list
 * adapter.
 */
package com.ixdelin.huitongxin.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.model.Conversation;

public class DiscussionConversationAdapter extends ConversationListAdapter {
    public DiscussionConversationAdapter(Context context) {
        super(context);
    }

    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        return super.newView(context, position, group);

    }

    @Override
    protected void bindView(View v, int position, UIConversation data) {
        // The flag is set on the conversation object before the base bind runs, so the base
        // adapter sees it when it draws this row.
        if (data != null && data.getConversationType().equals(Conversation.ConversationType.DISCUSSION)) {
            data.setUnreadType(UIConversation.UnreadRemindType.REMIND_ONLY);
        }
        super.bindView(v, position, data);
    }
}
