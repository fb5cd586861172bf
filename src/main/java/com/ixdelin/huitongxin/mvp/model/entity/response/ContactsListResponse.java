/*
 * A contact entry filled from JSON by Gson. It is Parcelable, so Android can pass it between
 * components. writeToParcel writes five fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in the same order. letters is not set by the
 * four-argument constructor.
 */
package com.ixdelin.huitongxin.mvp.model.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ContactsListResponse implements Parcelable {

    @SerializedName("nickName")
    private String nickName;
    @SerializedName("headUrl")
    private String headUrl;
    @SerializedName("thirdOpenId")
    private String thirdOpenId;
    /**
     * An int flag copied from the JSON. It is 0 when the key is absent.
     */
    @SerializedName("inform")
    private int inform;
    @SerializedName("letters")
    private String letters;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getThirdOpenId() {
        return thirdOpenId;
    }

    public void setThirdOpenId(String thirdOpenId) {
        this.thirdOpenId = thirdOpenId;
    }

    public int getInform() {
        return inform;
    }

    public void setInform(int inform) {
        this.inform = inform;
    }

    /**
     * Gson uses a no-argument constructor when one is present, and it keeps this class usable
     * alongside the Parcel constructor.
     */
    public ContactsListResponse() {
    }

    /**
     * letters is left null here and has to be set separately with setLetters.
     */
    public ContactsListResponse(String nickName, String headUrl, String thirdOpenId, int inform) {
        this.nickName = nickName;
        this.headUrl = headUrl;
        this.thirdOpenId = thirdOpenId;
        this.inform = inform;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nickName);
        dest.writeString(headUrl);
        dest.writeString(thirdOpenId);
        dest.writeInt(inform);
        dest.writeString(letters);
    }

    /**
     * Android looks up this public static final field by the name CREATOR when it unparcels the
     * object, so it must not be renamed.
     */
    public static final Creator<ContactsListResponse> CREATOR = new Creator<ContactsListResponse>() {
        @Override
        public ContactsListResponse createFromParcel(Parcel in) {
            return new ContactsListResponse(in);
        }

        @Override
        public ContactsListResponse[] newArray(int size) {
            // The array comes back filled with nulls, and Android fills it in.
            return new ContactsListResponse[size];
        }
    };

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. If the two orders differ,
     * values land in the wrong fields, or readInt consumes string data.
     */
    protected ContactsListResponse(Parcel in) {
        nickName = in.readString();
        headUrl = in.readString();
        thirdOpenId = in.readString();
        inform = in.readInt();
        letters = in.readString();
    }
}
