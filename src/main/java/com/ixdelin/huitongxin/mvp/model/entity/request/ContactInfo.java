/*
 * Gson-mapped contact with one name and a list of phone numbers under cellPhone, so several
 * numbers can belong to one name; it is filled through setters, as there is no constructor with
 * arguments.
 */
package com.ixdelin.huitongxin.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContactInfo {
    @SerializedName(value = "name")
    private String name;
    @SerializedName(value = "cellPhone")
    private List<String> cellPhone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getCellPhone() {
        return cellPhone;
    }

    public void setCellPhone(List<String> cellPhone) {
        this.cellPhone = cellPhone;
    }
}
