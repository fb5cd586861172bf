package com.ixdelin.huitongxin.mvp.model.entity.response;

import com.google.gson.annotations.SerializedName;

/**
 * Advertisement: an image and the page it opens.
 */
public class BannerItem {
    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("webUrl")
    private String webUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }
}
