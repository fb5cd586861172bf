/*
 * Gson-mapped payload naming a topic, its type and a comment id, plus an action type string.
 */
package com.ixdelin.huitongxin.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class TopicCommentActionRequest {

    /**
     * Values meant for the type field; the constructor does not check that type is one of them.
     */
    public static final String ACTION_SAVE = "save";
    public static final String ACTION_CANCEL = "cancel";

    @SerializedName(value = "topicId")
    private Long topicId;
    @SerializedName(value = "topicType")
    private String topicType;
    @SerializedName(value = "commentId")
    private Long commentId;
    @SerializedName(value = "type")
    private String type;

    public TopicCommentActionRequest(Long topicId, String topicType, Long commentId, String type) {
        this.topicId = topicId;
        this.topicType = topicType;
        this.commentId = commentId;
        this.type = type;
    }
}
