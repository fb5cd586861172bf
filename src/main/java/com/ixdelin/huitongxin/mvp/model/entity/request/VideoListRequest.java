/*
 * Gson-mapped paging payload: a video id with startRow and pageSize, fixed at construction.
 */
package com.ixdelin.huitongxin.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class VideoListRequest {
    @SerializedName(value = "videoId")
    private Long videoId;
    @SerializedName(value = "startRow")
    private int startRow;
    @SerializedName(value = "pageSize")
    private int pageSize;

    public VideoListRequest(Long videoId, int startRow, int pageSize) {
        this.videoId = videoId;
        this.startRow = startRow;
        this.pageSize = pageSize;
    }
}
