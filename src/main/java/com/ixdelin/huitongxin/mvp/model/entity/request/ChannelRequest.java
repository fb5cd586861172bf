/*
 * Gson-mapped payload holding one channel string, set only through setChannel since no constructor
 * takes it.
 */
package com.ixdelin.huitongxin.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class ChannelRequest {
    /**
     * Private, so only this class can use these channel names.
     */
    private static final String CHANNEL_TOPIC = "TOPIC";
    private static final String CHANNEL_ORDER_TRANSFER = "ORDER_TRANSFER";
    @SerializedName(value = "channel")
    private String channel;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
