/*
 * Gson-mapped payload carrying one video id under videoId.
 */
package com.ixdelin.huitongxin.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class VideoRequest {
    @SerializedName(value = "videoId")
    private Long videoId;

    public VideoRequest(Long videoId) {
        this.videoId = videoId;
    }
}
