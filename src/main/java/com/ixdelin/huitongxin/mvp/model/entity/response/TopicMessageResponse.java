/*
 * One entry in a list of topic messages, filled from JSON by Gson. type tells which kind of
 * message it is, and callers compare it with the five TYPE_ constants. The other fields carry the
 * sender, the text and the related topic's image, text and link.
 */
package com.ixdelin.huitongxin.mvp.model.entity.response;

import com.google.gson.annotations.SerializedName;

public class TopicMessageResponse {
    /**
     * Compare with equals, for example TYPE_COMMENT.equals(msg.getType()), which is false instead
     * of throwing when type is null. A type that matches none of these constants falls through
     * every such check.
     */
    public static final String TYPE_TOPIC_LIKE = "TOPIC_LIKE";
    public static final String TYPE_COMMENT_LIKE = "COMMENT_LIKE";
    public static final String TYPE_COMMENT = "COMMENT";
    public static final String TYPE_REPLY = "REPLY";
    public static final String TYPE_FORWARD = "FORWARD";

    /**
     * A Long, so it is null when the key is absent.
     */
    @SerializedName("topicId")
    private Long topicId;
    /**
     * A plain string, and this class declares no constants for its values.
     */
    @SerializedName("topicType")
    private String topicType;
    @SerializedName("openId")
    private String openId;
    @SerializedName("type")
    private String type;
    @SerializedName("headUrl")
    private String headUrl;
    @SerializedName("content")
    private String content;
    /**
     * Held separately from content, so an entry can carry two texts at once.
     */
    @SerializedName("commentContent")
    private String commentContent;
    @SerializedName("topicImageUrl")
    private String topicImageUrl;
    @SerializedName("topicContent")
    private String topicContent;
    @SerializedName("webUrl")
    private String webUrl;
    /**
     * An int flag. It is 0 when the key is absent, so a missing value looks the same as 0.
     */
    @SerializedName("isNew")
    private int isNew;
    /**
     * Kept as the raw string, not parsed.
     */
    @SerializedName("publishTime")
    private String publishTime;

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public Long getTopicId() {
        return topicId;
    }

    public void setTopicId(Long topicId) {
        this.topicId = topicId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTopicImageUrl() {
        return topicImageUrl;
    }

    public void setTopicImageUrl(String topicImageUrl) {
        this.topicImageUrl = topicImageUrl;
    }

    public String getTopicContent() {
        return topicContent;
    }

    public void setTopicContent(String topicContent) {
        this.topicContent = topicContent;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public String getTopicType() {
        return topicType;
    }

    public void setTopicType(String topicType) {
        this.topicType = topicType;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }
}
