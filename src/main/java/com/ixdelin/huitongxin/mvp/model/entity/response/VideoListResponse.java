/*
 * One video in a list, filled from JSON by Gson and Serializable so it can go into a Bundle or
 * Intent extra. imageUrl is exposed only through getThumbnailUrl.
 */
package com.ixdelin.huitongxin.mvp.model.entity.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoListResponse implements Serializable{
    @SerializedName("videoId")
    private Long videoId;
    @SerializedName("title")
    private String title;
    @SerializedName("imageUrl")
    private String imageUrl;

    public Long getVideoId() {
        return videoId;
    }

    public void setVideoId(Long videoId) {
        this.videoId = videoId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    // image URL with resize parameters appended
    public String getThumbnailUrl() {
        // A missing URL stays null. Otherwise a fixed 250 by 250 resize query is appended, so
        // "v.jpg" becomes "v.jpg?x-oss-process=image/resize,m_lfit,h_250,w_250", a smaller box
        // than the 600 used for activity images.
        if (imageUrl == null) {
            return null;
        }
        return imageUrl + "?x-oss-process=image/resize,m_lfit,h_250,w_250";
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
