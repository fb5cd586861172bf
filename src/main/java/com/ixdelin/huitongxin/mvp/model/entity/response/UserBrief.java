package com.ixdelin.huitongxin.mvp.model.entity.response;

import com.google.gson.annotations.SerializedName;

/**
 * Peer as the current user sees them: nickName is the remark when one is set, registerName the
 * peer's own name.
 */
public class UserBrief {
    @SerializedName("nickName")
    private String nickName;
    @SerializedName("headUrl")
    private String headUrl;
    @SerializedName("registerName")
    private String registerName;

    public String getNickName() {
        return nickName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getRegisterName() {
        return registerName;
    }
}
