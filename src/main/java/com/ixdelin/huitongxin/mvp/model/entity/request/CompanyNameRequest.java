/*
 * Gson-mapped payload carrying one company name under the key companyName.
 */
package com.ixdelin.huitongxin.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class CompanyNameRequest {
    @SerializedName(value = "companyName")
    private String companyName;

    public CompanyNameRequest(String companyName) {
        this.companyName = companyName;
    }
}
