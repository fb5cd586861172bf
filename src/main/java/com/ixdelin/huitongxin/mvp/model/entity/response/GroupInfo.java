/*
 * Gson fills the group details from JSON; role is a plain String with no enum, so any other value
 * passes through unchecked, and memberCount reads 0 when the key is absent.
 */
package com.ixdelin.huitongxin.mvp.model.entity.response;

import com.google.gson.annotations.SerializedName;

/**
 * Group chat details. role is the current user's: "MANAGER" or "ORDINARY".
 */
public class GroupInfo {
    @SerializedName("name")
    private String name;
    @SerializedName("headUrl")
    private String headUrl;
    /**
     * portraitUri and headUrl are separate keys; neither falls back to the other here.
     */
    @SerializedName("portraitUri")
    private String portraitUri;
    @SerializedName("memberCount")
    private int memberCount;
    @SerializedName("role")
    private String role;

    public String getName() {
        return name;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getPortraitUri() {
        return portraitUri;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public String getRole() {
        return role;
    }
}
