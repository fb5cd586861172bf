package com.ixdelin.huitongxin.mvp.model.entity.response;

import com.google.gson.annotations.SerializedName;

/**
 * One friend request sent to the current user. friendStatus is "AGREE" while it can be accepted
 * and "ADDED" once accepted; friendStatusDesc is the text shown for it.
 */
public class FriendInfo {
    @SerializedName("thirdOpenId")
    private String thirdOpenId;
    @SerializedName("nickName")
    private String nickName;
    @SerializedName("headUrl")
    private String headUrl;
    @SerializedName("companyName")
    private String companyName;
    @SerializedName("friendStatus")
    private String friendStatus;
    @SerializedName("friendStatusDesc")
    private String friendStatusDesc;

    public String getThirdOpenId() {
        return thirdOpenId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getFriendStatus() {
        return friendStatus;
    }

    public void setFriendStatus(String friendStatus) {
        this.friendStatus = friendStatus;
    }

    public String getFriendStatusDesc() {
        return friendStatusDesc;
    }

    public void setFriendStatusDesc(String friendStatusDesc) {
        this.friendStatusDesc = friendStatusDesc;
    }
}
