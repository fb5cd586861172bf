/*
 * Request body for a paged list with no group, giving the first row and the page size as JSON
 * ints.
 */
package com.ixdelin.huitongxin.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class PageRequest {

    @SerializedName("startRow")
    private int startRow;
    @SerializedName("pageSize")
    private int pageSize;

    public PageRequest(int startRow, int pageSize) {
        this.startRow = startRow;
        this.pageSize = pageSize;
    }
}
