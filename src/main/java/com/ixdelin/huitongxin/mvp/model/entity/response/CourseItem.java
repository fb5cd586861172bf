/*
 * Gson fills one banner course from JSON; courseId is a boxed Long, so it stays null when the key
 * is absent, and the three Strings also default to null.
 */
package com.ixdelin.huitongxin.mvp.model.entity.response;

import com.google.gson.annotations.SerializedName;

/**
 * Course shown in the banner of a course category.
 */
public class CourseItem {
    @SerializedName("courseId")
    private Long courseId;
    @SerializedName("title")
    private String title;
    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("webUrl")
    private String webUrl;

    public Long getCourseId() {
        return courseId;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }
}
