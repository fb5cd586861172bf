/*
 * Gson-mapped payload carrying one int under the key type.
 */
package com.ixdelin.huitongxin.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class TypeRequest {
    @SerializedName(value = "type")
    private int type;

    public TypeRequest(int type) {
        this.type = type;
    }
}
