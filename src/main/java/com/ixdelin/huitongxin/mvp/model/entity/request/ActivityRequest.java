/*
 * Gson-mapped payload carrying only an activity id under the key activityId.
 */
package com.ixdelin.huitongxin.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class ActivityRequest {
    @SerializedName(value = "activityId")
    private Long activityId;

    public ActivityRequest(Long activityId) {
        this.activityId = activityId;
    }
}
