/*
 * An entry from the phone contact list, filled from JSON by Gson and Parcelable so Android can
 * pass it between components. writeToParcel writes eight strings in declaration order, starting
 * with thirdOpenId, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same order. contactStatus and contactStatusDesc arrive as separate strings, and nothing here
 * derives one from the other.
 */
package com.ixdelin.huitongxin.mvp.model.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PhoneContactsListResponse implements Parcelable {

    @SerializedName("thirdOpenId")
    private String thirdOpenId;
    @SerializedName("contactName")
    private String contactName;
    @SerializedName("headUrl")
    private String headUrl;
    @SerializedName("userInfo")
    private String userInfo;
    @SerializedName("contactStatus")
    private String contactStatus;
    @SerializedName("thirdCellPhone")
    private String thirdCellPhone;
    @SerializedName("contactStatusDesc")
    private String contactStatusDesc;
    @SerializedName("letters")
    private String letters;

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }

    public String getContactStatus() {
        return contactStatus;
    }

    public void setContactStatus(String contactStatus) {
        this.contactStatus = contactStatus;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    public String getThirdCellPhone() {
        return thirdCellPhone;
    }

    public void setThirdCellPhone(String thirdCellPhone) {
        this.thirdCellPhone = thirdCellPhone;
    }

    public String getContactStatusDesc() {
        return contactStatusDesc;
    }

    public void setContactStatusDesc(String contactStatusDesc) {
        this.contactStatusDesc = contactStatusDesc;
    }

    public String getThirdOpenId() {
        return thirdOpenId;
    }

    public void setThirdOpenId(String thirdOpenId) {
        this.thirdOpenId = thirdOpenId;
    }

    /**
     * Gives Gson a no-argument constructor, since the only other constructor takes a Parcel.
     */
    public PhoneContactsListResponse() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(thirdOpenId);
        dest.writeString(contactName);
        dest.writeString(headUrl);
        dest.writeString(userInfo);
        dest.writeString(contactStatus);
        dest.writeString(thirdCellPhone);
        dest.writeString(contactStatusDesc);
        dest.writeString(letters);
    }

    /**
     * Android finds this field by the name CREATOR when it unparcels the object, so it must stay
     * public, static, final and named as it is.
     */
    public static final Creator<PhoneContactsListResponse> CREATOR = new Creator<PhoneContactsListResponse>() {
        @Override
        public PhoneContactsListResponse createFromParcel(Parcel in) {
            return new PhoneContactsListResponse(in);
        }

        @Override
        public PhoneContactsListResponse[] newArray(int size) {
            // The array comes back filled with nulls, and Android fills it in.
            return new PhoneContactsListResponse[size];
        }
    };

    /**
     * Reads the eight strings in the same order writeToParcel wrote them. All fields are strings,
     * so a mismatched order does not throw. It silently puts values in the wrong fields.
     */
    protected PhoneContactsListResponse(Parcel in) {
        thirdOpenId = in.readString();
        contactName = in.readString();
        headUrl = in.readString();
        userInfo = in.readString();
        contactStatus = in.readString();
        thirdCellPhone = in.readString();
        contactStatusDesc = in.readString();
        letters = in.readString();
    }
}
