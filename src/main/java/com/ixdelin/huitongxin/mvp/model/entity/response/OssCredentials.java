/*
 * Gson fills a short-lived credential set from JSON; the expiry stays a String, so any expiry
 * check has to parse it with that pattern in UTC before comparing it to the clock.
 */
package com.ixdelin.huitongxin.mvp.model.entity.response;

import com.google.gson.annotations.SerializedName;

/**
 * Temporary upload credentials. timestamp is when they expire, as yyyy-MM-dd'T'HH:mm:ss'Z' (UTC).
 */
public class OssCredentials {
    @SerializedName("accessKeyId")
    private String accessKeyId;
    @SerializedName("accessKeySecret")
    private String accessKeySecret;
    @SerializedName("token")
    private String token;
    @SerializedName("timestamp")
    private String timestamp;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getToken() {
        return token;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
