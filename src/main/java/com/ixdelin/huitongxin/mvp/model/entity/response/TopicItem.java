/*
 * Gson fills each topic from one JSON object by the keys in @SerializedName, and FeedItem extends
 * it to add row state. Most fields are read-only; the like, comment and forward counts and isLiked
 * also have setters, so a screen can change them in place after a like or comment instead of
 * reloading the topic. Absent keys leave Strings and Lists null and ints 0.
 */
package com.ixdelin.huitongxin.mvp.model.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Community topic as the server sends it. Each count comes both as an int and as a display string
 * (the ...NumStr field, "" for zero); nothing here keeps the two in step. isLiked and isTop are 0
 * or 1.
 */
public class TopicItem {
    /**
     * Boxed Long: null when the server omits it, so unboxing needs a null check first.
     */
    @SerializedName("id")
    private Long id;
    @SerializedName("topicType")
    private String topicType;
    @SerializedName("openId")
    private String openId;
    @SerializedName("userName")
    private String userName;
    @SerializedName("headUrl")
    private String headUrl;
    @SerializedName("companyName")
    private String companyName;
    @SerializedName("content")
    private String content;
    /**
     * Null when the key is missing, not an empty list; check before iterating.
     */
    @SerializedName("imageUrls")
    private List<String> imageUrls;
    @SerializedName("tag")
    private String tag;
    @SerializedName("topicTags")
    private List<String> topicTags;
    @SerializedName("address")
    private String address;
    /**
     * Any int the server sends is stored as is; nothing here limits it to 0 or 1.
     */
    @SerializedName("isTop")
    private int isTop;
    @SerializedName("publishTime")
    private String publishTime;
    /**
     * Update likeNum and likeNumStr together; setting one leaves the other as the server sent it,
     * so an adapter reading the String would still show the old count.
     */
    @SerializedName("likeNum")
    private int likeNum;
    @SerializedName("likeNumStr")
    private String likeNumStr;
    /**
     * Flip it with setIsLiked, e.g. from 0 to 1, in step with the count setters.
     */
    @SerializedName("isLiked")
    private int isLiked;
    /**
     * commentNum and commentNumStr pair the same way as the like fields.
     */
    @SerializedName("commentNum")
    private int commentNum;
    @SerializedName("commentNumStr")
    private String commentNumStr;
    /**
     * The same int-plus-String pairing as the like and comment counts.
     */
    @SerializedName("forwardNum")
    private int forwardNum;
    @SerializedName("forwardNumStr")
    private String forwardNumStr;
    @SerializedName("webUrl")
    private String webUrl;
    /**
     * loanAmount stays a String, so it is kept as sent and not used in arithmetic here.
     */
    @SerializedName("loanAmount")
    private String loanAmount;
    @SerializedName("customerTag")
    private String customerTag;
    @SerializedName("customerCity")
    private String customerCity;

    public Long getId() {
        return id;
    }

    public String getTopicType() {
        return topicType;
    }

    public String getOpenId() {
        return openId;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public String getTag() {
        return tag;
    }

    public List<String> getTopicTags() {
        return topicTags;
    }

    public String getAddress() {
        return address;
    }

    public int getIsTop() {
        return isTop;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public int getLikeNum() {
        return likeNum;
    }

    /**
     * Writes only the int; the matching String needs its own setter call.
     */
    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public String getLikeNumStr() {
        return likeNumStr;
    }

    public void setLikeNumStr(String likeNumStr) {
        this.likeNumStr = likeNumStr;
    }

    public int getIsLiked() {
        return isLiked;
    }

    public void setIsLiked(int isLiked) {
        this.isLiked = isLiked;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public String getCommentNumStr() {
        return commentNumStr;
    }

    public void setCommentNumStr(String commentNumStr) {
        this.commentNumStr = commentNumStr;
    }

    public void setForwardNum(int forwardNum) {
        this.forwardNum = forwardNum;
    }

    public String getForwardNumStr() {
        return forwardNumStr;
    }

    public void setForwardNumStr(String forwardNumStr) {
        this.forwardNumStr = forwardNumStr;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public String getLoanAmount() {
        return loanAmount;
    }

    public String getCustomerTag() {
        return customerTag;
    }

    public String getCustomerCity() {
        return customerCity;
    }
}
