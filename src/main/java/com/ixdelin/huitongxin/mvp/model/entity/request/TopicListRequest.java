/*
 * Gson-mapped paging payload of a topic id and type, a currentOpenId, startRow and pageSize, all
 * set once by the constructor.
 */
package com.ixdelin.huitongxin.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class TopicListRequest {
    @SerializedName(value = "topicId")
    private Long topicId;
    @SerializedName(value = "topicType")
    private String topicType;
    @SerializedName(value = "currentOpenId")
    private String currentOpenId;
    @SerializedName(value = "startRow")
    private int startRow;
    @SerializedName(value = "pageSize")
    private int pageSize;

    /**
     * Arguments map one-to-one to the fields in declaration order, with no checks.
     */
    public TopicListRequest(Long topicId, String topicType, String currentOpenId, int startRow, int pageSize) {
        this.topicId = topicId;
        this.topicType = topicType;
        this.currentOpenId = currentOpenId;
        this.startRow = startRow;
        this.pageSize = pageSize;
    }
}
