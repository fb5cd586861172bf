/*
 * Gson-mapped payload with a primitive long noticeId, which cannot be null.
 */
package com.ixdelin.huitongxin.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class NoticeRequest {
    @SerializedName(value = "noticeId")
    private long noticeId;

    public NoticeRequest(long noticeId) {
        this.noticeId = noticeId;
    }
}
