package com.ixdelin.huitongxin.mvp.model.entity.response;

import com.google.gson.annotations.SerializedName;

/**
 * Course category: typeKey is its id, typeValue its title.
 */
public class TypeOption {
    @SerializedName("typeKey")
    private int typeKey;
    @SerializedName("typeValue")
    private String typeValue;

    public int getTypeKey() {
        return typeKey;
    }

    public String getTypeValue() {
        return typeValue;
    }
}
