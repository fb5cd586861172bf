/*
 * Gson-mapped paged search payload: a keyword with startRow and pageSize, all fixed at
 * construction.
 */
package com.ixdelin.huitongxin.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class SearchRequest {
    @SerializedName(value = "keyword")
    private String keyword;
    @SerializedName(value = "startRow")
    private int startRow;
    @SerializedName(value = "pageSize")
    private int pageSize;

    public SearchRequest(String keyword, int startRow, int pageSize) {
        this.keyword = keyword;
        this.startRow = startRow;
        this.pageSize = pageSize;
    }
}
