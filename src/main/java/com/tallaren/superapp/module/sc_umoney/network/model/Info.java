/*
 * Holds one customer record decoded by Gson: identity, document, address, line numbers, service
 * codes, status and a response code. Each field is bound to a fixed JSON key by @SerializedName,
 * filled by Gson and read through plain getters. The setters let code build or adjust an instance
 * without checks, and dates stay raw strings that are never parsed here.
 */
package com.tallaren.superapp.module.sc_umoney.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {
        /**
         * Kept as the raw JSON string; no date format is assumed or checked, and startDatetime
         * below works the same way.
         */
        @Expose
        @SerializedName("birthDate")
        private String birthDate;
        @Expose
        @SerializedName("channelCode")
        private String channelCode;
        /**
         * A long rather than an int, so values above Integer.MAX_VALUE still decode; a missing key
         * leaves 0.
         */
        @Expose
        @SerializedName("custID")
        private long custID;
        @Expose
        @SerializedName("customerName")
        private String customerName;
        @Expose
        @SerializedName("description")
        private String description;
        @Expose
        @SerializedName("fullAddress")
        private String fullAddress;
        /**
         * idNo is a string while idType is a numeric code, so values with letters or leading zeros
         * survive intact.
         */
        @Expose
        @SerializedName("idNo")
        private String idNo;
        @Expose
        @SerializedName("idType")
        private int idType;
        /**
         * imsi and isdn are longs: a numeric JSON value decodes directly, leading zeros are lost,
         * and a string that is not a number makes Gson throw JsonSyntaxException.
         */
        @Expose
        @SerializedName("imsi")
        private long imsi;
        @Expose
        @SerializedName("isdn")
        private long isdn;
        /**
         * A String here, unlike the int in Subcirption; Gson reads a JSON number into it as its
         * text, so callers compare strings.
         */
        @Expose
        @SerializedName("responseCode")
        private String responseCode;

        @Expose
        @SerializedName("serial")
        private long serial;
        @Expose
        @SerializedName("serviceType")
        private int serviceType;
        @Expose
        @SerializedName("shopCode")
        private String shopCode;
        @Expose
        @SerializedName("standard")
        private int standard;
        @Expose
        @SerializedName("startDatetime")
        private String startDatetime;
        /**
         * A primitive int, so an absent status and an explicit 0 look the same after parsing; the
         * same holds for every int and long field in this class.
         */
        @Expose
        @SerializedName("status")
        private int status;
        @Expose
        @SerializedName("subId")
        private long subId;
        @Expose
        @SerializedName("subType")
        private int subType;

        /**
         * Getters return the stored values unchanged; strings are null when their key was missing.
         */
        public String getBirthDate() {
            return birthDate;
        }

        public String getChannelCode() {
            return channelCode;
        }

        public long getCustID() {
            return custID;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getDescription() {
            return description;
        }

        public String getFullAddress() {
            return fullAddress;
        }

        public String getIdNo() {
            return idNo;
        }

        public int getIdType() {
            return idType;
        }


        public long getImsi() {
            return imsi;
        }

        public long getIsdn() {
            return isdn;
        }

        public String getResponseCode() {
            return responseCode;
        }

        public long getSerial() {
            return serial;
        }

        public int getServiceType() {
            return serviceType;
        }


        public String getShopCode() {
            return shopCode;
        }

        public int getStandard() {
            return standard;
        }

        public String getStartDatetime() {
            return startDatetime;
        }

        public int getStatus() {
            return status;
        }

        public long getSubId() {
            return subId;
        }

        public int getSubType() {
            return subType;
        }
        /**
         * Setters do no validation and are independent of each other, so any order of calls gives
         * the same object.
         */
        public void setBirthDate(String birthDate) {
            this.birthDate = birthDate;
        }

        public void setChannelCode(String channelCode) {
            this.channelCode = channelCode;
        }

        public void setCustID(long custID) {
            this.custID = custID;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setFullAddress(String fullAddress) {
            this.fullAddress = fullAddress;
        }

        public void setIdNo(String idNo) {
            this.idNo = idNo;
        }

        public void setIdType(int idType) {
            this.idType = idType;
        }

        public void setImsi(long imsi) {
            this.imsi = imsi;
        }

        public void setIsdn(long isdn) {
            this.isdn = isdn;
        }

        public void setResponseCode(String responseCode) {
            this.responseCode = responseCode;
        }

        public void setSerial(long serial) {
            this.serial = serial;
        }

        public void setServiceType(int serviceType) {
            this.serviceType = serviceType;
        }

        public void setShopCode(String shopCode) {
            this.shopCode = shopCode;
        }

        public void setStandard(int standard) {
            this.standard = standard;
        }

        public void setStartDatetime(String startDatetime) {
            this.startDatetime = startDatetime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSubId(long subId) {
            this.subId = subId;
        }

        public void setSubType(int subType) {
            this.subType = subType;
        }
}
