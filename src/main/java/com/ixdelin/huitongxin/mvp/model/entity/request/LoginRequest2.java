/*
 * Request body for logging in with a phone number, carrying either an SMS code or a password
 * depending on loginType.
 */
package com.ixdelin.huitongxin.mvp.model.entity.request;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class LoginRequest2 {

    @SerializedName("loginType")
    private String loginType;
    @SerializedName("cellPhone")
    private String cellPhone;
    @SerializedName("passWord")
    private String passWord;
    @SerializedName("smsCode")
    private String smsCode;

    /**
     * loginType must not be null, because equals is called on it. Any type other than
     * "smsCodeLogin" or "pwdLogin" sends neither credential, and the unused credential field stays
     * null.
     */
    public LoginRequest2(String cellPhone, @Nullable String smsCode, @Nullable String passWord, String loginType) {
        this.loginType = loginType;
        // only the credential matching the login type is sent
        if (loginType.equals("smsCodeLogin")) {
            this.smsCode = smsCode;
        } else if (loginType.equals("pwdLogin")) {
            this.passWord = passWord;
        }
        this.cellPhone = cellPhone;
    }
}
