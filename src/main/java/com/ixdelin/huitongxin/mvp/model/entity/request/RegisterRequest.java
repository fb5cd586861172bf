/*
 * Gson-mapped registration payload of phone number, SMS code and password. The password field is
 * sent under the key passWord, with a capital W.
 */
package com.ixdelin.huitongxin.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class RegisterRequest {
    @SerializedName(value = "cellPhone")
    private String cellPhone;
    @SerializedName(value = "smsCode")
    private String smsCode;
    @SerializedName(value = "passWord")
    private String password;

    public RegisterRequest(String cellPhone, String smsCode, String password) {
        this.cellPhone = cellPhone;
        this.smsCode = smsCode;
        this.password = password;
    }

}
