/*
 * Gson-mapped payload of an action type with an optional third-party open id and phone id, either
 * of which may be null.
 */
package com.ixdelin.huitongxin.mvp.model.entity.request;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class ThirdActionRequest {
    /**
     * Public trigger strings; the constructor accepts any actionType string, not only these.
     */
    public static String TRIGGER_SLIDE = "SLIDE";
    public static String TRIGGER_BOTTOM = "BOTTOM";
    public static String TRIGGER_SEARCH = "SEARCH";
    @SerializedName(value = "thirdOpenId")
    private String thirdOpenId;
    @SerializedName(value = "thirdPhoneId")
    private String thirdPhoneId;
    @SerializedName(value = "actionType")
    private String actionType;

    public ThirdActionRequest(@Nullable String thirdOpenId, @Nullable String thirdPhoneId, String actionType) {
        this.thirdOpenId = thirdOpenId;
        this.thirdPhoneId = thirdPhoneId;
        this.actionType = actionType;
    }
}
