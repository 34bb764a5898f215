/*
 * Holds state for one phone number (msisdn): its sub id, whether it is verified, selected or the
 * user's own account, and an OTP. It has no Gson annotations and is built through its constructor
 * and setters.
 */
package com.tallaren.superapp.module.selfcare.model;

import java.io.Serializable;

public class SCNumberVerify implements Serializable {

    private String msisdn;
    /**
     * All three booleans start false. The constructor sets only isVerify, so selected and
     * isMyAccount change only through their setters.
     */
    private boolean isVerify, selected, isMyAccount;
    /**
     * otp starts null and is filled only by setOtp.
     */
    private String subId, otp;

    public SCNumberVerify(String msisdn, boolean isVerify, String subId) {
        this.msisdn = msisdn;
        this.isVerify = isVerify;
        this.subId = subId;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getOtp() {
        return otp;
    }

    public String getSubId() {
        return subId;
    }

    public boolean isMyAccount() {
        return isMyAccount;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isVerify() {
        return isVerify;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    /**
     * The boolean setters drop the "is" prefix (setMyAccount, setVerify), following the JavaBean
     * pattern for boolean properties.
     */
    public void setMyAccount(boolean myAccount) {
        isMyAccount = myAccount;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

    public void setVerify(boolean verify) {
        isVerify = verify;
    }

    @Override
    public String toString() {
        return "SCNumberVerify{" +
                "msisdn='" + msisdn + '\'' +
                ", isVerify=" + isVerify +
                ", selected=" + selected +
                ", subId='" + subId + '\'' +
                ", otp='" + otp + '\'' +
                '}';
    }
}
