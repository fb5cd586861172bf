/*
 * Gson-mapped comment payload for a course, with the comment text and an optional receiving user
 * id.
 */
package com.ixdelin.huitongxin.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class CourseCommentRequest {
    @SerializedName(value = "courseId")
    private Long courseId;
    @SerializedName(value = "receiveUserId")
    private Long receiveUserId;
    @SerializedName(value = "commentContent")
    private String commentContent;

    /**
     * Leaves receiveUserId null; the three-argument form sets it.
     */
    public CourseCommentRequest(Long courseId, String commentContent) {
        this.courseId = courseId;
        this.commentContent = commentContent;
    }

    public CourseCommentRequest(Long courseId, Long receiveUserId, String commentContent) {
        this.courseId = courseId;
        this.receiveUserId = receiveUserId;
        this.commentContent = commentContent;
    }
}
