/*
 * Gson-mapped payload pairing an activity id with an int collection status, under the keys
 * activityId and collectionStatus.
 */
package com.ixdelin.huitongxin.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class ActivityCollectRequest {
    @SerializedName(value = "activityId")
    private Long activityId;
    @SerializedName(value = "collectionStatus")
    private int collectionStatus;

    public ActivityCollectRequest(Long activityId, int collectionStatus) {
        this.activityId = activityId;
        this.collectionStatus = collectionStatus;
    }
}
