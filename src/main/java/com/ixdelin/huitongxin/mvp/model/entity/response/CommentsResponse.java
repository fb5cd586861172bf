/*
 * Wraps a page of comments from JSON: a count and a list of CommentResponse items, set
 * independently, so commentNum need not equal the list size, and the list is null when its key is
 * absent.
 */
package com.ixdelin.huitongxin.mvp.model.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommentsResponse {

    @SerializedName(value = "commentNum")
    private int commentNum;

    @SerializedName(value = "commentList")
    private List<CommentResponse> commentList;

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public List<CommentResponse> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<CommentResponse> commentList) {
        this.commentList = commentList;
    }
}
