/*
 * Gson-mapped post of text content and image URLs.
 */
package com.ixdelin.huitongxin.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PostContentRequest {

    @SerializedName(value = "imageUrl")
    private List<String> imageUrl = new ArrayList<>();

    @SerializedName(value = "content")
    private String content;

    public PostContentRequest(String content, List<String> imageUrls) {
        this.content = content;
        // Copies the URLs into its own list, so the caller's later changes don't show here;
        // imageUrls must not be null.
        this.imageUrl.addAll(imageUrls);
    }
}
