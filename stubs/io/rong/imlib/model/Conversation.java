// Stands in for the RongCloud IM SDK: a conversation as the signed-in user sees it (a snapshot from the in-memory IM server).
package io.rong.imlib.model;

import java.util.Locale;

public class Conversation {
    public enum ConversationType {
        /**
         * CHATROOM (4) and CUSTOMER_SERVICE (5), among other types of the real enum, are missing,
         * so setValue gives NONE for those values.
         */
        NONE(0), PRIVATE(1), DISCUSSION(2), GROUP(3), SYSTEM(6);
        private final int value;

        ConversationType(int value) { this.value = value; }

        public int getValue() { return value; }

        /** The path segment of the chat screen's uri ("private", "group" ...). */
        public String getName() { return name().toLowerCase(Locale.US); }

        public static ConversationType setValue(int value) {
            for (ConversationType t : values()) if (t.value == value) return t;
            return NONE;
        }
    }

    public enum ConversationNotificationStatus { DO_NOT_DISTURB, NOTIFY }

    private final ConversationType conversationType;
    private final String targetId;
    private final boolean top;
    private final ConversationNotificationStatus notificationStatus;
    private final int unreadMessageCount, mentionedCount;
    private final Message latest;

    /**
     * Built as a fixed snapshot; the real class is filled in through setters.
     */
    public Conversation(ConversationType type, String targetId, boolean top, ConversationNotificationStatus status,
                        int unread, int mentioned, Message latest) {
        this.conversationType = type; this.targetId = targetId; this.top = top; this.notificationStatus = status;
        this.unreadMessageCount = unread; this.mentionedCount = mentioned; this.latest = latest;
    }

    public ConversationType getConversationType() { return conversationType; }
    public String getTargetId() { return targetId; }
    public boolean isTop() { return top; }
    public ConversationNotificationStatus getNotificationStatus() { return notificationStatus; }
    public int getUnreadMessageCount() { return unreadMessageCount; }
    public int getMentionedCount() { return mentionedCount; }
    public MessageContent getLatestMessage() { return latest == null ? null : latest.getContent(); }
    public String getSenderUserId() { return latest == null ? null : latest.getSenderUserId(); }
    public long getSentTime() { return latest == null ? 0 : latest.getSentTime(); }
}
