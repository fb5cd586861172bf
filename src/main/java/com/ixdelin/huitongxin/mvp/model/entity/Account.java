/*
 * Gson-mapped user profile; toString emits the whole object as JSON. The list setters copy into
 * lists the object owns, the getters never return a null list, and isProfileIncomplete decides
 * from the fields whether the profile still needs filling in.
 */
package com.ixdelin.huitongxin.mvp.model.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.ixdelin.huitongxin.mvp.model.entity.response.ProductResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Account implements Serializable {
    @SerializedName("cellPhone")
    private String cellPhone;
    @SerializedName("realName")
    private String realName;
    @SerializedName("nickName")
    private String nickName;
    @SerializedName("headUrl")
    private String headUrl;
    @SerializedName("companyId")
    private Long companyId;
    @SerializedName("companyName")
    private String companyName;
    @SerializedName("sex")
    private int sex;
    @SerializedName("birthTime")
    private String birthTime;
    @SerializedName("entryTime")
    private String entryTime;
    @SerializedName("address")
    private String address;
    @SerializedName("token")
    private String token;
    @SerializedName("openId")
    private String openId;
    /**
     * These JSON keys differ from the field names in case, so the SerializedName values, not the
     * field names, set the wire format.
     */
    @SerializedName("RongIMToken")
    private String rongImToken;
    @SerializedName("RongIMOpenId")
    private String rongImOpenId;
    @SerializedName("XGOpenId")
    private String xgOpenId;
    /**
     * Both lists start empty, but a setter or an explicit JSON null can make them null; the
     * getters and isProfileIncomplete handle that case.
     */
    @SerializedName("amount")
    private List<String> amount = new ArrayList<>();
    @SerializedName("products")
    private List<ProductResponse> products = new ArrayList<>();

    public String getCellPhone() {
        return cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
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

    public String getBirthTime() {
        return birthTime;
    }

    public void setBirthTime(String birthTime) {
        this.birthTime = birthTime;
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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getRongImToken() {
        return rongImToken;
    }

    public void setRongImToken(String rongImToken) {
        this.rongImToken = rongImToken;
    }

    public String getRongImOpenId() {
        return rongImOpenId;
    }

    public void setRongImOpenId(String rongImOpenId) {
        this.rongImOpenId = rongImOpenId;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getXgOpenId() {
        return xgOpenId;
    }

    public void setXgOpenId(String xgOpenId) {
        this.xgOpenId = xgOpenId;
    }

    public List<String> getAmount() {
        // Returns the stored list itself, so a caller's changes alter the account; a null field
        // gives a new empty list that is not stored.
        if (amount == null) return new ArrayList<>();
        return amount;
    }

    public void setAmount(List<String> amount) {
        // Null is stored as null; otherwise the elements are copied, so later changes to the
        // caller's list do not reach the account.
        if (amount == null) {
            this.amount = null;
        } else {
            if (this.amount == null) this.amount = new ArrayList<>();
            this.amount.clear();
            this.amount.addAll(amount);
        }
    }

    public ArrayList<ProductResponse> getProducts() {
        // Unlike getAmount, this always returns a new copy, so callers cannot change the stored
        // products.
        return products == null ? new ArrayList<ProductResponse>() : new ArrayList<>(products);
    }

    public void setProducts(List<ProductResponse> list) {
        if (list == null) {
            this.products = null;
        } else {
            if (this.products == null) this.products = new ArrayList<>();
            this.products.clear();
            this.products.addAll(list);
        }
    }

    @Override
    public String toString() {
        // Serializes every field, including token and openId, with Gson's defaults, which omit
        // null fields.
        return new Gson().toJson(this);
    }

    /**
     * 个人信息是否完善
     *
     * @return true 不完善
     * false 完善
     */
    public boolean isProfileIncomplete() {
        // True means incomplete: a null nickname, company name, birth time, entry time or address,
        // a null or empty products or amount list, or sex 0. For example, an otherwise full
        // profile with sex 0 still counts as incomplete; cellPhone, realName, headUrl and
        // companyId are not checked.
        return nickName == null || companyName == null || products == null || products.size() == 0 || amount == null || amount.size() == 0 || birthTime == null || sex == 0 || entryTime == null || address == null;
    }

}
