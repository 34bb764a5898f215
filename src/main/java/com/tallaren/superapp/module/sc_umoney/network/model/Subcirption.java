/*
 * Gson model of one record: activation status strings, customer and subscription ids, payment,
 * product code, identity document details and service codes. Every field is mapped to a fixed JSON
 * key and exposed through plain getters and setters with no logic, so the class only carries
 * decoded data.
 */
package com.tallaren.superapp.module.sc_umoney.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Subcirption {
    /**
     * Both status fields are raw strings; nothing here interprets them.
     */
    @Expose
    @SerializedName("actStatus")
    private String actStatus;
    @Expose
    @SerializedName("actStatusBit")
    private String actStatusBit;

    @Expose
    @SerializedName("adjustmentNagative")
    private int adjustmentNagative;
    @Expose
    @SerializedName("custId")
    private long custId;
    @Expose
    @SerializedName("dataPos")
    private int dataPos;
    /**
     * A long, so large values fit; a missing key leaves 0, which cannot be told apart from a real
     * zero.
     */
    @Expose
    @SerializedName("payment")
    private long payment;
    @Expose
    @SerializedName("productCode")
    private String productCode;
    @Expose
    @SerializedName("staOfCycle")
    private int staOfCycle;
    @Expose
    @SerializedName("startDatetime")
    private String startDatetime;
    @Expose
    @SerializedName("subId")
    private long subId;
    @Expose
    @SerializedName("userUsing")
    private String userUsing;
    @Expose
    @SerializedName("address")
    private String address;
    /**
     * idNo, issuePlace and issueDate are strings; issueDate is not parsed, so any format passes
     * through.
     */
    @Expose
    @SerializedName("idNo")
    private String idNo;
    @Expose
    @SerializedName("issuePlace")
    private String issuePlace;
    /**
     * subType, serviceType and standard are plain int codes with no range check, and their meaning
     * is not defined in this class.
     */
    @Expose
    @SerializedName("subType")
    private int subType;
    @Expose
    @SerializedName("serviceType")
    private int serviceType;
    @Expose
    @SerializedName("standard")
    private int standard;
    @Expose
    @SerializedName("issueDate")
    private String issueDate;
    /**
     * An int here, unlike the String responseCode in Info: a JSON number or numeric string
     * decodes, but a non-numeric string makes Gson throw JsonSyntaxException and the whole object
     * fails to parse.
     */
    @Expose
    @SerializedName("responseCode")
    private int responseCode;

    /**
     * Accessors follow alphabetical order, not field order; each returns the stored value
     * unchanged.
     */
    public String getActStatus() {
        return actStatus;
    }

    public String getActStatusBit() {
        return actStatusBit;
    }

    public String getAddress() {
        return address;
    }

    public int getAdjustmentNagative() {
        return adjustmentNagative;
    }

    public long getCustId() {
        return custId;
    }

    public int getDataPos() {
        return dataPos;
    }

    public String getIdNo() {
        return idNo;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public String getIssuePlace() {
        return issuePlace;
    }

    public long getPayment() {
        return payment;
    }

    public String getProductCode() {
        return productCode;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public int getServiceType() {
        return serviceType;
    }

    public int getStaOfCycle() {
        return staOfCycle;
    }

    public int getStandard() {
        return standard;
    }

    public String getStartDatetime() {
        return startDatetime;
    }

    public long getSubId() {
        return subId;
    }

    public int getSubType() {
        return subType;
    }

    public String getUserUsing() {
        return userUsing;
    }

    /**
     * Setters accept any value without checks, which lets code build an instance without JSON.
     */
    public void setActStatus(String actStatus) {
        this.actStatus = actStatus;
    }

    public void setActStatusBit(String actStatusBit) {
        this.actStatusBit = actStatusBit;
    }


    public void setAddress(String address) {
        this.address = address;
    }

    public void setAdjustmentNagative(int adjustmentNagative) {
        this.adjustmentNagative = adjustmentNagative;
    }

    public void setCustId(long custId) {
        this.custId = custId;
    }

    public void setDataPos(int dataPos) {
        this.dataPos = dataPos;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public void setIssuePlace(String issuePlace) {
        this.issuePlace = issuePlace;
    }

    public void setPayment(long payment) {
        this.payment = payment;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public void setStaOfCycle(int staOfCycle) {
        this.staOfCycle = staOfCycle;
    }

    public void setStandard(int standard) {
        this.standard = standard;
    }

    public void setStartDatetime(String startDatetime) {
        this.startDatetime = startDatetime;
    }

    public void setSubId(long subId) {
        this.subId = subId;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public void setUserUsing(String userUsing) {
        this.userUsing = userUsing;
    }
}
