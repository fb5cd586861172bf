package com.ixdelin.huitongxin.mvp.model.entity.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One course in a list, filled from JSON by Gson and Serializable so it can go into a Bundle or
 * Intent extra.
 */
public class CourseListResponse implements Serializable {
    /**
     * A Long, so it is null when the key is absent.
     */
    @SerializedName("courseId")
    private Long courseId;
    @SerializedName("title")
    private String title;
    @SerializedName("tag")
    private String tag;
    /**
     * Kept as the raw string, not parsed.
     */
    @SerializedName("publishTime")
    private String publishTime;
    /**
     * 0 when the key is absent.
     */
    @SerializedName("commentNum")
    private int commentNum;
    /**
     * null when the key is absent and possibly empty when present, so callers must handle both
     * cases before indexing.
     */
    @SerializedName("imageUrlArray")
    private String[] imageUrlArray;

    public Long getCourseId() {
        return courseId;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public String[] getImageUrlArray() {
        // Returns the stored array itself, so a caller that changes its elements changes this
        // object too.
        return imageUrlArray;
    }

    public void setImageUrlArray(String[] imageUrlArray) {
        this.imageUrlArray = imageUrlArray;
    }
}
