// Stands in for the RongCloud IM SDK (IMKit): a conversation-list row's data (title from the info providers, last message, unread).
package io.rong.imkit.model;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

public class UIConversation {
    /** How unread messages show: not at all, as a dot, or as a count. */
    public enum UnreadRemindType { NO_REMIND, REMIND_ONLY, REMIND_WITH_COUNTING }

    private final Conversation conversation;
    private final String title, content;
    private UnreadRemindType unreadType;

    private UIConversation(Conversation c, String title, String content) {
        conversation = c; this.title = title; this.content = content;
        unreadType = c.getNotificationStatus() == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB
                ? UnreadRemindType.REMIND_ONLY : UnreadRemindType.REMIND_WITH_COUNTING;
    }

    /** Private rows are named after the user, group rows after the group; group messages carry their sender's name. */
    public static UIConversation obtain(Conversation c) {
        RongIM im = RongIM.getInstance();
        String title = c.getTargetId(), text = "";
        if (c.getConversationType() == Conversation.ConversationType.PRIVATE) {
            UserInfo u = im.getUserInfo(c.getTargetId());
            if (u != null && u.getName() != null) title = u.getName();
        } else if (c.getConversationType() == Conversation.ConversationType.GROUP) {
            Group g = im.getGroupInfo(c.getTargetId());
            if (g != null && g.getName() != null) title = g.getName();
        }
        // In this stub only a text message fills the row's content, and any other message type
        // leaves it empty, unlike IMKit, whose message providers give a summary for each type.
        if (c.getLatestMessage() instanceof TextMessage) {
            text = ((TextMessage) c.getLatestMessage()).getContent();
            if (c.getConversationType() != Conversation.ConversationType.PRIVATE) {
                UserInfo s = im.getUserInfo(c.getSenderUserId());
                text = (s != null && s.getName() != null ? s.getName() : c.getSenderUserId()) + ": " + text;
            }
        }
        return new UIConversation(c, title, (c.getMentionedCount() > 0 ? "[有人@我] " : "") + text);
    }

    public Conversation.ConversationType getConversationType() { return conversation.getConversationType(); }
    public String getConversationTargetId() { return conversation.getTargetId(); }
    public String getUIConversationTitle() { return title; }
    public String getConversationContent() { return content; }
    public long getUIConversationTime() { return conversation.getSentTime(); }
    public int getUnReadMessageCount() { return conversation.getUnreadMessageCount(); }
    public boolean isTop() { return conversation.isTop(); }
    public UnreadRemindType getUnreadType() { return unreadType; }
    public void setUnreadType(UnreadRemindType type) { unreadType = type; }
}
