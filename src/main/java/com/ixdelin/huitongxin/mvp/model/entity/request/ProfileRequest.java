/*
 * Gson-mapped payload of a nickname and a head URL under nickName and headUrl.
 */
package com.ixdelin.huitongxin.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class ProfileRequest {
    @SerializedName(value = "nickName")
    String nickName;
    @SerializedName(value = "headUrl")
    String headUrl;

    public ProfileRequest(String nickName, String headUrl) {
        this.nickName = nickName;
        this.headUrl = headUrl;
    }
}
