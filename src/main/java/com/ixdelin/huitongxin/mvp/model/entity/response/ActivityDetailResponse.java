package com.ixdelin.huitongxin.mvp.model.entity.response;

import com.google.gson.annotations.SerializedName;

/**
 * Full details of one activity as Gson fills them from JSON, with a plain getter and setter for
 * each field.
 */
public class ActivityDetailResponse {
    /**
     * A Long, so it is null when the key is absent, and unboxing it to long would then throw
     * NullPointerException.
     */
    @SerializedName("activityId")
    private Long activityId;
    @SerializedName("title")
    private String title;
    @SerializedName("address")
    private String address;
    @SerializedName("content")
    private String content;
    /**
     * Kept as the raw string from the JSON. Nothing here parses it into a date or time.
     */
    @SerializedName("activityTime")
    private String activityTime;
    @SerializedName("imageUrl")
    private String imageUrl;
    /**
     * An int flag copied as sent. If the key is missing it stays 0, so an absent value looks the
     * same as 0.
     */
    @SerializedName("isInvalid")
    private int isInvalid;
    /**
     * Also 0 when the key is missing, so a missing count cannot be told apart from zero views.
     */
    @SerializedName("views")
    private int views;

    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getActivityTime() {
        return activityTime;
    }

    public void setActivityTime(String activityTime) {
        this.activityTime = activityTime;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getIsInvalid() {
        return isInvalid;
    }

    public void setIsInvalid(int isInvalid) {
        this.isInvalid = isInvalid;
    }

    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }
}
