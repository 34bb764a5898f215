/*
 * Gson-mapped record of a contact: the JSON key "to" fills phoneNumber, beside accepted and
 * created date strings and an int status. isInvited has no annotation and starts false, so Gson
 * binds it only to a key named isInvited.
 */
package com.tallaren.superapp.newui.model;

import com.google.gson.annotations.SerializedName;

public class AcceptedContact {
    @SerializedName("to")
    private String phoneNumber;
    @SerializedName("acceptedDate")
    private String acceptedDate;
    @SerializedName("createdDate")
    private String createdDate;

    @SerializedName("status")
    private int status;

    public boolean isInvited = false;

    /**
     * Sets only number and accepted date; createdDate stays null and status 0 until a setter or
     * Gson fills them.
     */
    public AcceptedContact(String phoneNumber, String acceptedDate) {
        this.phoneNumber = phoneNumber;
        this.acceptedDate = acceptedDate;
    }

    public String getAcceptedDate() {
        return acceptedDate;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setAcceptedDate(String acceptedDate) {
        this.acceptedDate = acceptedDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
