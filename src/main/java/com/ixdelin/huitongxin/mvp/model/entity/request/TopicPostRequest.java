/*
 * Gson-mapped payload of a topic id and type, two open ids and text content.
 */
package com.ixdelin.huitongxin.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class TopicPostRequest {
    @SerializedName(value = "topicId")
    private Long topicId;
    @SerializedName(value = "topicType")
    private String topicType;
    @SerializedName(value = "currentOpenId")
    private String currentOpenId;
    @SerializedName(value = "openId")
    private String openId;
    @SerializedName(value = "content")
    private String content;


    /**
     * Stores all five arguments as given; openId comes after currentOpenId, so swapping them sends
     * the wrong value under each key.
     */
    public TopicPostRequest(Long topicId, String topicType, String currentOpenId, String openId, String content) {
        this.topicId = topicId;
        this.topicType = topicType;
        this.currentOpenId = currentOpenId;
        this.openId = openId;
        this.content = content;
    }

}
