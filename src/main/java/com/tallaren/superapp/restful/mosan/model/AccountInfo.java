/*
 * Holds an account's details as Gson maps them from JSON, and can also be built by hand through
 * the full constructor. Each field is private with a plain getter and setter. The JSON keys match
 * the field names except for id, which is read from accountId. Because the class is Serializable,
 * a whole instance can be passed through Java serialization.
 */
package com.tallaren.superapp.restful.mosan.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccountInfo implements Serializable {
    /**
     * Takes all thirteen values in the same order the fields are declared, and stores them without
     * checking or converting any of them.
     */
    public AccountInfo(float id, String fullName, String birthday, String gender, String language, String paperType, String paperNumber, String issuedDate, String expiredDate, String createdDate, float status, float balance, String pan) {
        this.id = id;
        this.fullName = fullName;
        this.birthday = birthday;
        this.gender = gender;
        this.language = language;
        this.paperType = paperType;
        this.paperNumber = paperNumber;
        this.issuedDate = issuedDate;
        this.expiredDate = expiredDate;
        this.createdDate = createdDate;
        this.status = status;
        this.balance = balance;
        this.pan = pan;
    }

    /**
     * The JSON key accountId fills this field. A float holds whole numbers exactly only up to
     * 16777216, so 16777217 reads back as 16777216. The field stays 0 when the key is absent.
     */
    @SerializedName("accountId")
    private float id;
    @SerializedName("fullName")
    private String fullName;
    @SerializedName("birthday")
    private String birthday;
    @SerializedName("gender")
    private String gender;
    @SerializedName("language")
    private String language;
    @SerializedName("paperType")
    private String paperType;
    @SerializedName("paperNumber")
    private String paperNumber;
    /**
     * issuedDate, expiredDate and createdDate are plain strings kept exactly as sent, with no date
     * parsing here.
     */
    @SerializedName("issuedDate")
    private String issuedDate;
    @SerializedName("expiredDate")
    private String expiredDate;
    @SerializedName("createdDate")
    private String createdDate;
    /**
     * status is read as a number, so a reply of 1 becomes 1.0f. It stays 0 when the key is
     * missing.
     */
    @SerializedName("status")
    private float status;
    /**
     * balance is a float as received, and nothing in this class adjusts it.
     */
    @SerializedName("balance")
    private float balance;
    @SerializedName("pan")
    private String pan;

    public float getBalance() {
        return balance;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getExpiredDate() {
        return expiredDate;
    }

    public String getFullName() {
        return fullName;
    }

    public String getGender() {
        return gender;
    }

    public float getId() {
        return id;
    }

    public String getIssuedDate() {
        return issuedDate;
    }

    public String getLanguage() {
        return language;
    }

    public String getPan() {
        return pan;
    }

    public String getPaperNumber() {
        return paperNumber;
    }

    public String getPaperType() {
        return paperType;
    }

    public float getStatus() {
        return status;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setExpiredDate(String expiredDate) {
        this.expiredDate = expiredDate;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(float id) {
        this.id = id;
    }

    public void setIssuedDate(String issuedDate) {
        this.issuedDate = issuedDate;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public void setPaperNumber(String paperNumber) {
        this.paperNumber = paperNumber;
    }

    public void setPaperType(String paperType) {
        this.paperType = paperType;
    }

    public void setStatus(float status) {
        this.status = status;
    }

    /**
     * Leaves every field at 0 or null until Gson or a setter fills it. Gson can create the object
     * through this constructor before it sets the fields.
     */
    public AccountInfo() {
    }

}
