/*
 * Gson fills one group row from its keys; groupId is kept as a String, and any absent key leaves
 * its field null.
 */
package com.ixdelin.huitongxin.mvp.model.entity.response;

import com.google.gson.annotations.SerializedName;

/**
 * Group chat row of the group list.
 */
public class GroupBrief {
    @SerializedName("groupId")
    private String groupId;
    @SerializedName("name")
    private String name;
    @SerializedName("headUrl")
    private String headUrl;

    public String getGroupId() {
        return groupId;
    }

    public String getName() {
        return name;
    }

    public String getHeadUrl() {
        return headUrl;
    }
}
