/*
 * Holds one course detail that Gson reads from JSON, matching each field by its @SerializedName
 * key; keys missing from a reply leave the Strings null and views at 0.
 */
package com.ixdelin.huitongxin.mvp.model.entity.response;

import com.google.gson.annotations.SerializedName;

/**
 * Course detail; content is HTML.
 */
public class ArticleItem {
    @SerializedName("title")
    private String title;
    @SerializedName("tag")
    private String tag;
    /**
     * publishTime stays a String; nothing here parses it.
     */
    @SerializedName("publishTime")
    private String publishTime;
    /**
     * Raw HTML markup, so shown as plain text it would show its tags.
     */
    @SerializedName("content")
    private String content;
    @SerializedName("views")
    private int views;
    @SerializedName("description")
    private String description;
    @SerializedName("imageUrl")
    private String imageUrl;

    public String getTitle() {
        return title;
    }

    public String getTag() {
        return tag;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getContent() {
        return content;
    }

    public int getViews() {
        return views;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
