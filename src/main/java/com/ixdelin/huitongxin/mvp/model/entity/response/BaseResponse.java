/*
 * Generic envelope for server replies: a code and message, the payload in content typed by T, and
 * metadata, status and errors alongside. Gson fills it from JSON, and callers check isSuccess
 * before reading content.
 */
package com.ixdelin.huitongxin.mvp.model.entity.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseResponse<T> implements Serializable {

    @SerializedName("code")
    private String code;
    @SerializedName("message")
    private String message;
    @SerializedName("content")
    private T content;
    @SerializedName("metadata")
    private Metadata metadata;
    @SerializedName("status")
    private String status;
    @SerializedName("errors")
    private String[] errors;

    public String getCode() {
        return code;
    }

    public T getContent() {
        return content;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public String getStatus() {
        return status;
    }

    public String[] getErrors() {
        return errors;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Success only when code is exactly "000000". equals is called on the literal, so a null code
     * returns false instead of throwing, and any other string, even with extra spaces, counts as
     * failure.
     */
    public boolean isSuccess() {
        return "000000".equals(code);
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setContent(T content) {
        this.content = content;
    }

    /**
     * Replaces any existing metadata with a new, empty Metadata.
     */
    public void initMetadata() {
        this.metadata = new Metadata();
    }


    /**
     * A non-static inner class with no fields, so each instance is tied to an enclosing
     * BaseResponse. Gson ignores unknown keys, so everything inside the JSON "metadata" object is
     * dropped.
     */
    public class Metadata {

    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setErrors(String[] errors) {
        this.errors = errors;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
