/*
 * Gson-mapped search payload: a company name filter plus startRow and pageSize, all fixed at
 * construction since there are no setters.
 */
package com.ixdelin.huitongxin.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class CompanySearchRequest {
    @SerializedName(value = "companyName")
    private String companyName;
    @SerializedName(value = "startRow")
    private int startRow;
    @SerializedName(value = "pageSize")
    private int pageSize;

    public CompanySearchRequest(String companyName, int startRow, int pageSize) {
        this.companyName = companyName;
        this.startRow = startRow;
        this.pageSize = pageSize;
    }
}
