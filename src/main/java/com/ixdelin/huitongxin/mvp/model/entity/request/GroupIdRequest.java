/*
 * Request body that carries a single group id, which Gson writes under the key "groupId".
 */
package com.ixdelin.huitongxin.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class GroupIdRequest {

    @SerializedName("groupId")
    private String groupId;

    public GroupIdRequest(String groupId) {
        this.groupId = groupId;
    }
}
