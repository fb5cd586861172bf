/*
 * Holds device and client details that Gson writes into a request body under the JSON keys given
 * by each @SerializedName. Values are set only through the nested Builder: each setter stores one
 * value and returns the same Builder so calls can be chained, and build() passes the Builder to
 * the private constructor, which reads its fields into a new object. A setter that is never called
 * leaves its value null, and by default Gson leaves null fields out of the JSON it writes.
 */
package com.ixdelin.huitongxin.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

public class DeviceInfo {

    /**
     * The JSON keys do not always match the field names. For example, systemType is written as
     * "systemtype" and userIp as "userIP". Renaming a field keeps the JSON the same, but editing
     * an annotation changes the key sent.
     */
    @SerializedName("platform")
    private String platform;
    @SerializedName("systemtype")
    private String systemType;
    @SerializedName("version")
    private String version;
    @SerializedName("cid")
    private String cid;
    @SerializedName("did")
    private String did;
    @SerializedName("dml")
    private String dml;
    @SerializedName("dbd")
    private String dbd;
    @SerializedName("from")
    private String from;
    @SerializedName("timestamp")
    private String timestamp;
    @SerializedName("openId")
    private String openId;
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("longitude")
    private String longitude;
    @SerializedName("userIP")
    private String userIp;

    /**
     * Private, so instances come only from Builder.build(). It reads the builder's fields when it
     * is called, so setter calls made on the same Builder afterwards do not reach an object that
     * is already built.
     */
    private DeviceInfo(Builder builder) {
        this.platform = builder.platform;
        this.systemType = builder.systemType;
        this.version = builder.version;
        this.cid = builder.cid;
        this.did = builder.did;
        this.dml = builder.dbd;
        this.dbd = builder.dml;
        this.from = builder.from;
        this.timestamp = builder.timestamp;
        this.openId = builder.openId;
        this.latitude = builder.latitude;
        this.longitude = builder.longitude;
        this.userIp = builder.userIp;
    }

    /**
     * A Builder can be reused. Each build() call creates a separate DeviceInfo from the values the
     * Builder holds at that moment.
     */
    public static final class Builder {

        private String platform;
        private String systemType;
        private String version;
        private String cid;
        private String did;
        private String dbd;
        private String dml;
        private String from;
        private String timestamp;
        private String openId;
        private String latitude;
        private String longitude;
        private String userIp;

        public Builder platform(String platform) {
            this.platform = platform;
            return this;
        }

        public Builder systemType(String systemType) {
            this.systemType = systemType;
            return this;
        }

        public Builder version(String version) {
            this.version = version;
            return this;
        }

        public Builder cid(String cid) {
            this.cid = cid;
            return this;
        }

        public Builder did(String did) {
            this.did = did;
            return this;
        }

        public Builder dbd(String dbd) {
            this.dbd = dbd;
            return this;
        }

        public Builder dml(String dml) {
            this.dml = dml;
            return this;
        }

        public Builder from(String from) {
            this.from = from;
            return this;
        }

        public Builder timestamp(String timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder openId(String openId) {
            this.openId = openId;
            return this;
        }

        public Builder latitude(String latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder longitude(String longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder userIp(String userIp) {
            this.userIp = userIp;
            return this;
        }

        /**
         * No field is required or checked here, so an empty Builder produces an object whose
         * fields are all null.
         */
        public DeviceInfo build() {
            return new DeviceInfo(this);
        }
    }
}
