package com.ixdelin.huitongxin.mvp.model.entity.response;

import com.google.gson.annotations.SerializedName;

/**
 * Company: id and name. A null id stands for the "not found" row that ends a list.
 */
public class IdNamePair {
    @SerializedName("id")
    private Long id;
    @SerializedName("name")
    private String name;

    public IdNamePair(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
