// Stands in for the RongCloud IM SDK: the content of a message, with whom it mentions.
package io.rong.imlib.model;

public abstract class MessageContent {
    private MentionedInfo mentionedInfo;

    public MentionedInfo getMentionedInfo() { return mentionedInfo; }
    public void setMentionedInfo(MentionedInfo info) { mentionedInfo = info; }
}
