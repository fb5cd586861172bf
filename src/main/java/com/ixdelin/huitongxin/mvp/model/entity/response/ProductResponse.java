/*
 * A product id and name, filled from JSON by Gson and Parcelable so Android can pass it between
 * components, with id written before name.
 */
package com.ixdelin.huitongxin.mvp.model.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProductResponse implements Parcelable {

    /**
     * A Long, so it is null when the key is absent.
     */
    @SerializedName("id")
    private Long id;
    @SerializedName("name")
    private String name;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before the value, so a null id survives the round trip,
        // which writeLong could not do.
        dest.writeValue(this.id);
        dest.writeString(this.name);
    }

    public ProductResponse() {
    }

    protected ProductResponse(Parcel in) {
        // readValue reads back the tagged value written by writeValue, and the cast returns it to
        // Long. A null id comes back as null.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR, so it must stay public, static, final and
     * named as it is.
     */
    public static final Parcelable.Creator<ProductResponse> CREATOR = new Parcelable.Creator<ProductResponse>() {
        @Override
        public ProductResponse createFromParcel(Parcel source) {
            return new ProductResponse(source);
        }

        @Override
        public ProductResponse[] newArray(int size) {
            return new ProductResponse[size];
        }
    };
}
