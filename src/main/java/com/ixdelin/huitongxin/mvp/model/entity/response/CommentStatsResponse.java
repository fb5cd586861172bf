/*
 * A comment count paired with one topic comment, as read by Gson.
 */
package com.ixdelin.huitongxin.mvp.model.entity.response;

import com.google.gson.annotations.SerializedName;

public class CommentStatsResponse {
    /**
     * 0 when the key is missing. topicComment is null in that case.
     */
    @SerializedName("commentNum")
    private int commentNum;
    @SerializedName("topicComment")
    private CommentResponse topicComment;

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public CommentResponse getTopicComment() {
        return topicComment;
    }

    public void setTopicComment(CommentResponse topicComment) {
        this.topicComment = topicComment;
    }
}
