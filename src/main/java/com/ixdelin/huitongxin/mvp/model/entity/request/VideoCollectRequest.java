/*
 * Gson-mapped payload pairing a video id with an int collection status under videoId and
 * collectionStatus.
 */
package com.ixdelin.huitongxin.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class VideoCollectRequest {
    @SerializedName(value = "videoId")
    private Long videoId;
    @SerializedName(value = "collectionStatus")
    private int collectionStatus;

    public VideoCollectRequest(Long videoId, int collectionStatus) {
        this.videoId = videoId;
        this.collectionStatus = collectionStatus;
    }
}
