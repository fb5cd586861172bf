package com.ixdelin.huitongxin.mvp.model.entity.response;

import com.google.gson.annotations.SerializedName;

/**
 * Like state after a like or unlike. likeNumStr is "" when there are no likes.
 */
public class LikeStatus {
    @SerializedName("isLiked")
    private int isLiked;
    @SerializedName("likeNumStr")
    private String likeNumStr;

    public int getIsLiked() {
        return isLiked;
    }

    public String getLikeNumStr() {
        return likeNumStr;
    }
}
