/*
 * Gson-mapped payload of a cell phone number and an SMS type string under cellPhone and smsType.
 */
package com.ixdelin.huitongxin.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class SmsRequest {
    @SerializedName(value = "cellPhone")
    private String cellPhone;
    @SerializedName(value = "smsType")
    private String smsType;

    public SmsRequest(String cellPhone, String smsType) {
        this.cellPhone = cellPhone;
        this.smsType = smsType;
    }
}
