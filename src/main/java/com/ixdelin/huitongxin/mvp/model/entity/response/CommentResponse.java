/*
 * Holds one comment as Gson maps it from JSON, each field bound to the key named in its
 * @SerializedName; the accessors only read and write fields, with no checks or derived values.
 */
package com.ixdelin.huitongxin.mvp.model.entity.response;

import com.google.gson.annotations.SerializedName;

public class CommentResponse {

    /**
     * A boxed Long, so it stays null when the JSON has no id key, unlike the int fields below,
     * which default to 0.
     */
    @SerializedName(value = "id")
    private Long id;

    @SerializedName(value = "sendUserOpenId")
    private String sendUserOpenId;

    @SerializedName(value = "sendUserName")
    private String sendUserName;

    @SerializedName(value = "sendUserHeadUrl")
    private String sendUserHeadUrl;

    @SerializedName(value = "receiveUserName")
    private String receiveUserName;

    @SerializedName(value = "content")
    private String content;

    @SerializedName(value = "likeNum")
    private int likeNum;

    /**
     * Kept apart from likeNum; nothing here derives one from the other, so setting one leaves the
     * other unchanged.
     */
    @SerializedName(value = "likeNumStr")
    private String likeNumStr;

    /**
     * An int rather than a boolean; isLiked() returns it unchanged, so callers compare it against
     * numbers themselves.
     */
    @SerializedName(value = "isLiked")
    private int isLiked;

    @SerializedName(value = "floor")
    private int floor;

    public Long getId() {
        return id;
    }

    /**
     * The parameter is named commentId but writes the same id field that getId returns.
     */
    public void setId(Long commentId) {
        this.id = commentId;
    }

    public String getSendUserOpenId() {
        return sendUserOpenId;
    }

    public void setSendUserOpenId(String sendUserOpenId) {
        this.sendUserOpenId = sendUserOpenId;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public void setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
    }

    public String getSendUserHeadUrl() {
        return sendUserHeadUrl;
    }

    public void setSendUserHeadUrl(String sendUserHeadUrl) {
        this.sendUserHeadUrl = sendUserHeadUrl;
    }

    public String getReceiveUserName() {
        return receiveUserName;
    }

    public void setReceiveUserName(String receiveUserName) {
        this.receiveUserName = receiveUserName;
    }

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

    public int isLiked() {
        return isLiked;
    }

    public void setLiked(int liked) {
        isLiked = liked;
    }

    public String getLikeNumStr() {
        return likeNumStr;
    }

    public void setLikeNumStr(String likeNumStr) {
        this.likeNumStr = likeNumStr;
    }

    public int getFloor() {
        return floor;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }
}
