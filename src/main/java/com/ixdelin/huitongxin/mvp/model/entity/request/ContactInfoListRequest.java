/*
 * Wraps a list of ContactInfo under the key contactInfo; the list is stored by reference, not
 * copied.
 */
package com.ixdelin.huitongxin.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContactInfoListRequest {
    @SerializedName(value = "contactInfo")
    private List<ContactInfo> contactInfo;

    public ContactInfoListRequest(List<ContactInfo> contactInfo) {
        this.contactInfo = contactInfo;
    }
}
