/*
 * One activity in a list, filled from JSON by Gson. It is Serializable, so it can be placed in a
 * Bundle or Intent extra. imageUrl has no plain getter and is exposed only through
 * getThumbnailUrl.
 */
package com.ixdelin.huitongxin.mvp.model.entity.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ActiveListResponse implements Serializable {
    @SerializedName("activityId")
    private Long activityId;
    @SerializedName("title")
    private String title;
    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("webUrl")
    private String webUrl;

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

    // image URL with resize parameters appended
    public String getThumbnailUrl() {
        // A missing URL stays null instead of becoming a bare query string. Otherwise a fixed 600
        // by 600 resize query is appended, so "a.jpg" becomes
        // "a.jpg?x-oss-process=image/resize,m_lfit,h_600,w_600".
        if (imageUrl == null) {
            return null;
        }
        return imageUrl + "?x-oss-process=image/resize,m_lfit,h_600,w_600";
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
