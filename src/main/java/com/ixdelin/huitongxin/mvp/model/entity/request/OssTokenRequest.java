/*
 * Gson-mapped holder of one string under the key ossToken.
 */
package com.ixdelin.huitongxin.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class OssTokenRequest {
    @SerializedName(value = "ossToken")
    private String ossToken;
}
