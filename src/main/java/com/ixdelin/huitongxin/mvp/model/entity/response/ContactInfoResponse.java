/*
 * Carries a contact's profile as Gson maps it from JSON: identity and display fields, three
 * counters, a friendship status string and two string lists, with accessors that only read and
 * write fields.
 */
package com.ixdelin.huitongxin.mvp.model.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContactInfoResponse {

    /**
     * The JSON key is thirdOpenId while the field and accessors use openId; renaming the field
     * keeps parsing intact only because the annotation fixes the key.
     */
    @SerializedName(value = "thirdOpenId")
    private String openId;

    @SerializedName(value = "headUrl")
    private String headUrl;

    @SerializedName(value = "nickName")
    private String nickName;

    @SerializedName(value = "companyName")
    private String companyName;

    /**
     * The three counters are ints, so a missing key reads as 0, which cannot be told apart from a
     * real zero.
     */
    @SerializedName(value = "friendNum")
    private int friendNum;

    @SerializedName(value = "companyNum")
    private int companyNum;

    @SerializedName(value = "topicNum")
    private int topicNum;

    /**
     * Stored as the raw string from the server; no values are checked or mapped here.
     */
    @SerializedName(value = "friendStatus")
    private String friendStatus;

    /**
     * Both lists stay null, not empty, when their keys are absent, so callers must check before
     * iterating.
     */
    @SerializedName(value = "amount")
    private List<String> amount;

    @SerializedName(value = "products")
    private List<String> products;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getFriendNum() {
        return friendNum;
    }

    public void setFriendNum(int friendNum) {
        this.friendNum = friendNum;
    }

    public int getCompanyNum() {
        return companyNum;
    }

    public void setCompanyNum(int companyNum) {
        this.companyNum = companyNum;
    }

    public int getTopicNum() {
        return topicNum;
    }

    public void setTopicNum(int topicNum) {
        this.topicNum = topicNum;
    }

    public String getFriendStatus() {
        return friendStatus;
    }

    public void setFriendStatus(String friendStatus) {
        this.friendStatus = friendStatus;
    }

    public List<String> getAmount() {
        return amount;
    }

    public void setAmount(List<String> amount) {
        this.amount = amount;
    }

    public List<String> getProducts() {
        return products;
    }

    public void setProducts(List<String> products) {
        this.products = products;
    }
}
