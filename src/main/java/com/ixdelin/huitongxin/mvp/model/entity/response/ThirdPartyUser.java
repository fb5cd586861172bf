package com.ixdelin.huitongxin.mvp.model.entity.response;

import com.google.gson.annotations.SerializedName;

/**
 * A user by open id, nickname and head image, e.g. a group member.
 */
public class ThirdPartyUser {
    @SerializedName("thirdOpenId")
    private String thirdOpenId;
    @SerializedName("nickName")
    private String nickName;
    @SerializedName("headUrl")
    private String headUrl;

    public String getThirdOpenId() {
        return thirdOpenId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadUrl() {
        return headUrl;
    }
}
