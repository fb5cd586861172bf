/*
 * The user's head image URL and a message count, as read by Gson.
 */
package com.ixdelin.huitongxin.mvp.model.entity.response;

import com.google.gson.annotations.SerializedName;

public class MessageCountResponse {
    @SerializedName("userHeadUrl")
    private String userHeadUrl;
    /**
     * The count is held as a String, so callers must parse it. A null or non-numeric value makes
     * Integer.parseInt throw.
     */
    @SerializedName("messageNum")
    private String messageNum;

    public String getUserHeadUrl() {
        return userHeadUrl;
    }

    public void setUserHeadUrl(String userHeadUrl) {
        this.userHeadUrl = userHeadUrl;
    }

    public String getMessageNum() {
        return messageNum;
    }

    public void setMessageNum(String messageNum) {
        this.messageNum = messageNum;
    }
}
