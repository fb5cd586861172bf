/*
 * Gson-mapped holder for one entry of the communication/peer/list reply, each field bound to a
 * JSON key and exposed through a plain getter and setter with no checks.
 */
package com.ixdelin.huitongxin.mvp.model.api2;

import com.google.gson.annotations.SerializedName;

public class UserProfile {
    @SerializedName("thirdOpenId")
    private String thirdOpenId;

    @SerializedName("thirdPhoneId")
    private String thirdPhoneId;

    @SerializedName("headUrl")
    private String headUrl;

    @SerializedName("nickName")
    private String nickName;

    @SerializedName("companyName")
    private String companyName;

    /**
     * Held as int, so a reply without sex leaves it 0 after Gson parsing, and a non-numeric value
     * makes parsing fail.
     */
    @SerializedName("sex")
    private int sex;

    /**
     * Kept as the raw String from the JSON; no date parsing happens here.
     */
    @SerializedName("entryTime")
    private String entryTime;

    @SerializedName("address")
    private String address;

    public String getThirdOpenId() {
        return thirdOpenId;
    }

    public void setThirdOpenId(String thirdOpenId) {
        this.thirdOpenId = thirdOpenId;
    }

    public String getThirdPhoneId() {
        return thirdPhoneId;
    }

    public void setThirdPhoneId(String thirdPhoneId) {
        this.thirdPhoneId = thirdPhoneId;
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

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(String entryTime) {
        this.entryTime = entryTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
