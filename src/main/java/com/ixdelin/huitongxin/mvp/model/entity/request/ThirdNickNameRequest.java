/*
 * Gson-mapped payload pairing a third-party open id with a nickname, under thirdOpenId and
 * nickName.
 */
package com.ixdelin.huitongxin.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class ThirdNickNameRequest {
    @SerializedName(value = "thirdOpenId")
    private String thirdOpenId;
    @SerializedName(value = "nickName")
    private String nickName;

    public ThirdNickNameRequest(String thirdOpenId, String nickName) {
        this.thirdOpenId = thirdOpenId;
        this.nickName = nickName;
    }
}
