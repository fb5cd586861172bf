/*
 * Gson-mapped payload with a primitive long companyId, which cannot be null.
 */
package com.ixdelin.huitongxin.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class CompanyRequest {
    @SerializedName(value = "companyId")
    private long companyId;

    public CompanyRequest(long companyId) {
        this.companyId = companyId;
    }
}
