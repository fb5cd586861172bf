/*
 * Gson-mapped payload naming a topic by boxed Long id and its type string, under topicId and
 * topicType.
 */
package com.ixdelin.huitongxin.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class TopicRequest {
    @SerializedName(value = "topicId")
    private Long topicId;
    @SerializedName(value = "topicType")
    private String topicType;

    public TopicRequest(Long topicId, String topicType) {
        this.topicId = topicId;
        this.topicType = topicType;
    }
}
