/*
 * Gson-mapped third-party login payload of an open id and an optional phone id.
 */
package com.ixdelin.huitongxin.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class ThirdLoginRequest {
    @SerializedName(value = "thirdOpenId")
    private String thirdOpenId;
    @SerializedName(value = "thirdPhoneId")
    private String thirdPhoneId;

    /**
     * Sets thirdPhoneId to null, the same as passing null to the two-argument form.
     */
    public ThirdLoginRequest(String thirdOpenId) {
        this.thirdOpenId = thirdOpenId;
        this.thirdPhoneId = null;
    }

    public ThirdLoginRequest(String thirdOpenId, String thirdPhoneId) {
        this.thirdOpenId = thirdOpenId;
        this.thirdPhoneId = thirdPhoneId;
    }
}
