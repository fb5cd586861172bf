/*
 * Request body asking for one page of a group's data, given as a start row and a page size, plus
 * an actionType string sent unchanged.
 */
package com.ixdelin.huitongxin.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class GroupPageRequest {

    @SerializedName("groupId")
    private String groupId;
    @SerializedName("startRow")
    private int startRow;
    @SerializedName("pageSize")
    private int pageSize;
    @SerializedName("actionType")
    private String actionType;

    /**
     * No value is checked, so a zero or negative startRow or pageSize goes to the server as given.
     */
    public GroupPageRequest(String groupId, int startRow, int pageSize, String actionType) {
        this.groupId = groupId;
        this.startRow = startRow;
        this.pageSize = pageSize;
        this.actionType = actionType;
    }
}
