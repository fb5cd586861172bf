// Stands in for the RongCloud IM SDK: who a message mentions (everyone, or the listed users).
package io.rong.imlib.model;

import java.util.List;

public class MentionedInfo {
    public enum MentionedType { ALL, PART }

    private final MentionedType type;
    private final List<String> userIdList;

    public MentionedInfo(MentionedType type, List<String> userIdList, String mentionedContent) {
        this.type = type; this.userIdList = userIdList;
    }

    public MentionedType getType() { return type; }
    public List<String> getMentionedUserIdList() { return userIdList; }

    /** True when this mentions everyone or the given user. */
    public boolean mentions(String userId) {
        return type == MentionedType.ALL || userIdList != null && userIdList.contains(userId);
    }
}
