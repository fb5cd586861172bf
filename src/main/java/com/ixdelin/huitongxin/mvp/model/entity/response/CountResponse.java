package com.ixdelin.huitongxin.mvp.model.entity.response;

import com.google.gson.annotations.SerializedName;

/**
 * A bare count, e.g. of peers or of unseen friend requests.
 */
public class CountResponse {
    @SerializedName("num")
    private int num;

    public int getNum() {
        return num;
    }
}
