/*
 * Gson-mapped payload carrying one advice text under the key adviseContent.
 */
package com.ixdelin.huitongxin.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class AdviceRequest {
    @SerializedName(value = "adviseContent")
    private String adviseContent;

    public AdviceRequest(String adviseContent) {
        this.adviseContent = adviseContent;
    }
}
