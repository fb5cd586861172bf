/*
 * Gson fills one video from JSON by its @SerializedName keys; the URL fields stay null when
 * absent, and views, an int, reads 0.
 */
package com.ixdelin.huitongxin.mvp.model.entity.response;

import com.google.gson.annotations.SerializedName;

/**
 * Video detail: playUrl is the stream, imageUrl and cover are pictures of it.
 */
public class VideoItem {
    @SerializedName("title")
    private String title;
    @SerializedName("playUrl")
    private String playUrl;
    @SerializedName("imageUrl")
    private String imageUrl;
    /**
     * cover and imageUrl are separate keys with no fallback between them.
     */
    @SerializedName("cover")
    private String cover;
    @SerializedName("views")
    private int views;

    public String getTitle() {
        return title;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCover() {
        return cover;
    }

    public int getViews() {
        return views;
    }
}
