/*
 * Version reply with only getters, so its values come only from Gson. upgradeStatus is 0 when its
 * key is absent.
 */
package com.ixdelin.huitongxin.mvp.model.entity.response;

import com.google.gson.annotations.SerializedName;

public class VersionResponse {
    @SerializedName("appVersion")
    private String appVersion;
    @SerializedName("upgradeStatus")
    private int upgradeStatus;
    @SerializedName("upgradeContent")
    private String upgradeContent;

    public String getAppVersion() {
        return appVersion;
    }

    public int getUpgradeStatus() {
        return upgradeStatus;
    }

    public String getUpgradeContent() {
        return upgradeContent;
    }
}
