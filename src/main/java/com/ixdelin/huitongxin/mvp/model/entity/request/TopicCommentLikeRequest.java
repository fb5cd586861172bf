/*
 * Gson-mapped like payload for a topic, with an int type and an optional comment id.
 */
package com.ixdelin.huitongxin.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class TopicCommentLikeRequest {
    @SerializedName(value = "topicId")
    private Long topicId;
    @SerializedName(value = "type")
    private int type;
    @SerializedName(value = "commentId")
    private Long commentId;

    public TopicCommentLikeRequest(Long topicId, Long commentId, int type) {
        this.topicId = topicId;
        this.commentId = commentId;
        this.type = type;
    }

    /**
     * Leaves commentId null; the three-argument form sets it, taking commentId before type.
     */
    public TopicCommentLikeRequest(Long topicId, int type) {
        this.topicId = topicId;
        this.type = type;
    }
}
