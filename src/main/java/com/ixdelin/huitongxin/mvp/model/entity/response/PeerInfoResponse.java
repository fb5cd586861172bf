/*
 * Holds a peer's profile as Gson maps it from JSON, plus a status code and its display text; the
 * accessors only read and write fields.
 */
package com.ixdelin.huitongxin.mvp.model.entity.response;

import com.google.gson.annotations.SerializedName;

public class PeerInfoResponse {

    /**
     * Read from the JSON key thirdOpenId but exposed as openId through the accessors.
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
     * peerStatus and peerStatusDesc are set separately; nothing here keeps the description
     * matching the status.
     */
    @SerializedName(value = "peerStatus")
    private String peerStatus;

    @SerializedName(value = "peerStatusDesc")
    private String peerStatusDesc;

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

    public String getPeerStatus() {
        return peerStatus;
    }

    public void setPeerStatus(String peerStatus) {
        this.peerStatus = peerStatus;
    }

    public String getPeerStatusDesc() {
        return peerStatusDesc;
    }

    public void setPeerStatusDesc(String peerStatusDesc) {
        this.peerStatusDesc = peerStatusDesc;
    }
}
