/*
 * Gson-mapped payload binding a third-party open id to a cell phone, sent as thirdOpenId and
 * thirdCellPhone.
 */
package com.ixdelin.huitongxin.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class ThirdBindRequest {
    @SerializedName(value = "thirdOpenId")
    private String thirdOpenId;
    @SerializedName(value = "thirdCellPhone")
    private String thirdCellPhone;

    public ThirdBindRequest(String thirdOpenId, String thirdCellPhone) {
        this.thirdOpenId = thirdOpenId;
        this.thirdCellPhone = thirdCellPhone;
    }
}
