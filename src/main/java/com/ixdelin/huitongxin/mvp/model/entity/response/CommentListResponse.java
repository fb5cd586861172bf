/*
 * Deserialises one reply from the comment list call: a total count plus this page's comments as
 * static nested CommentEntry objects, so Gson can create them without an outer instance.
 */
package com.ixdelin.huitongxin.mvp.model.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of course or video comments. commentNumber counts all comments, not just this page.
 */
public class CommentListResponse {
    @SerializedName("commentNumber")
    private int commentNumber;
    /**
     * Null when the key is absent, and its size can be below commentNumber.
     */
    @SerializedName("commentList")
    private List<CommentEntry> commentList;

    public int getCommentNumber() {
        return commentNumber;
    }

    public List<CommentEntry> getCommentList() {
        return commentList;
    }

    /**
     * One comment. receiveName is null when it replies to no one; locateFloor counts from 1.
     */
    public static class CommentEntry {
        /**
         * Boxed Long, so a missing id comes back null rather than 0; unboxing it without a check
         * would throw NullPointerException.
         */
        @SerializedName("sendUserId")
        private Long sendUserId;
        @SerializedName("sendName")
        private String sendName;
        @SerializedName("sendHeadUrl")
        private String sendHeadUrl;
        @SerializedName("receiveName")
        private String receiveName;
        @SerializedName("content")
        private String content;
        /**
         * An int, so a missing floor reads 0, which is below the 1 that the first floor uses.
         */
        @SerializedName("locateFloor")
        private int locateFloor;

        public Long getSendUserId() {
            return sendUserId;
        }

        public String getSendName() {
            return sendName;
        }

        public String getSendHeadUrl() {
            return sendHeadUrl;
        }

        public String getReceiveName() {
            return receiveName;
        }

        public String getContent() {
            return content;
        }

        public int getLocateFloor() {
            return locateFloor;
        }
    }
}
