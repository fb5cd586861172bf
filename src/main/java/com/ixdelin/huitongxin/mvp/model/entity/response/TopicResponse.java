/*
 * One topic post filled from JSON by Gson, holding the author, the text, like, comment and forward
 * counts, images and a link.
 */
package com.ixdelin.huitongxin.mvp.model.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TopicResponse {
    /**
     * A Long, so it is null when the key is absent.
     */
    @SerializedName("id")
    private Long id;
    @SerializedName("userName")
    private String userName;
    @SerializedName("companyName")
    private String companyName;
    @SerializedName("content")
    private String content;
    @SerializedName("headUrl")
    private String headUrl;
    /**
     * Counts are ints and stay 0 when their keys are missing, so an absent count looks like zero.
     */
    @SerializedName("likeNum")
    private int likeNum;
    @SerializedName("commentNum")
    private int commentNum;
    /**
     * An int flag copied as sent. It is 0 when the key is absent.
     */
    @SerializedName("isLiked")
    private int isLiked;
    /**
     * null when the key is absent. The getter returns this same list, so a caller that changes it
     * changes this object.
     */
    @SerializedName("imageUrl")
    private List<String> imageUrl;
    @SerializedName("webUrl")
    private String webUrl;
    /**
     * Filled by Gson like the other fields. This class gives forwardNum and address no getter or
     * setter.
     */
    @SerializedName("forwardNum")
    private int forwardNum;
    @SerializedName("address")
    private String address;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getIsLiked() {
        return isLiked;
    }

    public void setIsLiked(int isLiked) {
        this.isLiked = isLiked;
    }

    public List<String> getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(List<String> imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
