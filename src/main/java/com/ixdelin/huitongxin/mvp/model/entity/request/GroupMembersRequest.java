/*
 * Request body that pairs a group id with a list of member open ids, written by Gson.
 */
package com.ixdelin.huitongxin.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GroupMembersRequest {

    @SerializedName("groupId")
    private String groupId;
    @SerializedName("thirdOpenIds")
    private List<String> thirdOpenIds = new ArrayList<>();

    public GroupMembersRequest(String groupId, List<String> openIds) {
        this.groupId = groupId;
        // A null list sets thirdOpenIds to null, so by default Gson omits the key instead of
        // sending an empty array. Otherwise the ids are copied into the request's own list.
        if (openIds != null) {
            this.thirdOpenIds.addAll(openIds);
        } else {
            this.thirdOpenIds = null;
        }
    }
}
