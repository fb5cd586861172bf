/*
 * Gson-mapped payload carrying one version type string under the key versionType.
 */
package com.ixdelin.huitongxin.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class VersionRequest {
    @SerializedName(value = "versionType")
    private String versionType;

    public VersionRequest(String versionType) {
        this.versionType = versionType;
    }
}
