/*
 * Gson-mapped paging payload: a channel name plus startRow and pageSize, with an optional openId.
 */
package com.ixdelin.huitongxin.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class ChannelPageRequest {
    @SerializedName(value = "openId")
    private String openId = null;
    @SerializedName(value = "channel")
    private String channel;
    @SerializedName(value = "startRow")
    private int startRow;
    @SerializedName(value = "pageSize")
    private int pageSize;

    /**
     * Leaves openId at its null default.
     */
    public ChannelPageRequest(String channel, int startRow, int pageSize) {
        this.channel = channel;
        this.startRow = startRow;
        this.pageSize = pageSize;
    }

    //根据openid分页获取接口
    public ChannelPageRequest(String openId, String channel, int startRow, int pageSize) {
        this.openId = openId;
        this.channel = channel;
        this.startRow = startRow;
        this.pageSize = pageSize;
    }
}
