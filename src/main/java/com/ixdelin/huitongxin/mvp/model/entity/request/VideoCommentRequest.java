/*
 * Gson-mapped comment payload for a video, with text and an optional receiving user id.
 */
package com.ixdelin.huitongxin.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class VideoCommentRequest {
    @SerializedName(value = "videoId")
    private Long videoId;
    /**
     * Boxed Long, so it can stay null.
     */
    @SerializedName(value = "receiveUserId")
    private Long receiveUserId;
    @SerializedName(value = "commentContent")
    private String commentContent;

    public VideoCommentRequest(Long videoId, Long receiveUserId, String commentContent) {
        this.videoId = videoId;
        this.receiveUserId = receiveUserId;
        this.commentContent = commentContent;
    }

    /**
     * Leaves receiveUserId null; the other constructor sets it.
     */
    public VideoCommentRequest(Long videoId, String commentContent) {
        this.videoId = videoId;
        this.commentContent = commentContent;
    }
}
