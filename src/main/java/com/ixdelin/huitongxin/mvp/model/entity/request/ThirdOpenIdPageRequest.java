/*
 * Gson-mapped paging payload: a third-party open id with startRow and pageSize, fixed at
 * construction.
 */
package com.ixdelin.huitongxin.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class ThirdOpenIdPageRequest {
    @SerializedName(value = "thirdOpenId")
    private String thirdOpenId;
    @SerializedName(value = "startRow")
    private int startRow;
    @SerializedName(value = "pageSize")
    private int pageSize;

    public ThirdOpenIdPageRequest(String thirdOpenId, int startRow, int pageSize) {
        this.thirdOpenId = thirdOpenId;
        this.startRow = startRow;
        this.pageSize = pageSize;
    }
}
