/*
 * Describes one notice as Gson maps it from JSON: the notice and topic ids, channel display data,
 * title, content, link, publish time and a new flag, with accessors that only read and write
 * fields.
 */
package com.ixdelin.huitongxin.mvp.model.entity.response;

import com.google.gson.annotations.SerializedName;

public class NoticeResponse {

    /**
     * Both ids are boxed Longs and stay null when absent, so unboxing either into a long needs a
     * null check first.
     */
    @SerializedName(value = "noticeId")
    private Long noticeId;

    @SerializedName(value = "topicId")
    private Long topicId;

    /**
     * Kept as a plain string; no set of allowed types is enforced here.
     */
    @SerializedName(value = "topicType")
    private String topicType;

    @SerializedName(value = "channelName")
    private String channelName;

    @SerializedName(value = "channelIconUrl")
    private String channelIconUrl;

    @SerializedName(value = "imageUrl")
    private String imageUrl;

    @SerializedName(value = "title")
    private String title;

    @SerializedName(value = "webUrl")
    private String webUrl;

    /**
     * The time arrives and stays a string; nothing here parses or formats it.
     */
    @SerializedName(value = "publishTime")
    private String publishTime;

    @SerializedName(value = "content")
    private String content;

    /**
     * An int flag, not a boolean; isNew() returns it as is and setNew stores any int, with 0 when
     * the key is missing.
     */
    @SerializedName(value = "isNew")
    private int isNew;

    public Long getTopicId() {
        return topicId;
    }

    public void setTopicId(Long topicId) {
        this.topicId = topicId;
    }

    public String getTopicType() {
        return topicType;
    }

    public void setTopicType(String topicType) {
        this.topicType = topicType;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelIconUrl() {
        return channelIconUrl;
    }

    public void setChannelIconUrl(String channelIconUrl) {
        this.channelIconUrl = channelIconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public int isNew() {
        return isNew;
    }

    public void setNew(int aNew) {
        isNew = aNew;
    }

    public Long getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(Long noticeId) {
        this.noticeId = noticeId;
    }
}
