/*
 * Gson-mapped holder of a feed item's like, comment and share counts, its like state, and its list
 * type, position and update type. Each field is bound to a JSON key by @SerializedName, so the
 * key, not the Java field name, decides the wire format.
 */
package com.ixdelin.huitongxin.mvp.model.entity.event;

import com.google.gson.annotations.SerializedName;

/**
 * 点赞数，评论数，分享数...
 * 点赞状态...
 */

public class FeedEntry {

    /**
     * Type constants; no code in this class checks any field against them.
     */
    public final static int TYPE_NORMAL = 0;
    public final static int TYPE_SPECIAL = 1;

    @SerializedName(value = "updateType")
    private int updateType;
    @SerializedName(value = "listType")
    private int listType;
    @SerializedName(value = "position")
    private int position;
    /**
     * Bound to the key isLiked and stored as an int, not a boolean.
     */
    @SerializedName(value = "isLiked")
    private int liked;

    /**
     * Counts are kept as strings exactly as received, so no number parsing happens here.
     */
    @SerializedName(value = "likeNum")
    private String likeNum;
    @SerializedName(value = "commentNum")
    private String commentNum;
    @SerializedName(value = "shareNum")
    private String shareNum;

    public FeedEntry() {    }

    public int getListType() {
        return listType;
    }


    public void setListType(int listType) {
        this.listType = listType;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public String getShareNum() {
        return shareNum;
    }

    public void setShareNum(String shareNum) {
        this.shareNum = shareNum;
    }

    /**
     * Returns the int read from the isLiked key, not a boolean.
     */
    public int isLiked() {
        return liked;
    }

    public void setLiked(int liked) {
        this.liked = liked;
    }

    public int getUpdateType() {
        return updateType;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }
}
