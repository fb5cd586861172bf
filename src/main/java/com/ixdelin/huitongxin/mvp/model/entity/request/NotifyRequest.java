/*
 * Request body that pairs a group id with content and an actionType string. The three TYPE_
 * constants are the action values declared in this class.
 */
package com.ixdelin.huitongxin.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class NotifyRequest {
    /**
     * Pass one of these constants as actionType. The class itself does not check the value, so any
     * other string is sent unchanged.
     */
    public static final String TYPE_NAME = "NAME";
    public static final String TYPE_HEAD_URL = "HEADURL";
    public static final String TYPE_NOTICE = "NOTICE";

    @SerializedName("groupId")
    private String groupId;
    @SerializedName("content")
    private String content;
    @SerializedName("actionType")
    private String actionType;

    public NotifyRequest(String groupId, String content, String actionType) {
        this.groupId = groupId;
        this.content = content;
        this.actionType = actionType;
    }
}
