/*
 * Gson-mapped login payload of a cell phone number and an SMS code, sent under cellPhone and
 * smsCode.
 */
package com.ixdelin.huitongxin.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class LoginRequest {
    @SerializedName(value = "cellPhone")
    private String cellPhone;
    @SerializedName(value = "smsCode")
    private String smsCode;

    public LoginRequest(String cellPhone, String smsCode) {
        this.cellPhone = cellPhone;
        this.smsCode = smsCode;
    }
}
