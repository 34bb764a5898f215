/*
 * Carries the fields of a UMoney top-up call as mutable strings: pinCode, panCode, account and
 * role identifiers, amount, service type and subtype, a receiver MSISDN and a note. Every field
 * starts null and changes only through its setter. The class does no validation, defaulting or
 * formatting, so callers must fill each value in its final form before handing the object on.
 */
package com.tallaren.superapp.module.sc_umoney.network.request;

public class TopUpRequest {
    private String pinCode;
    private String panCode;
    private String accountId;
    /**
     * Amount is kept as text, so nothing here parses it, checks its sign or checks its range;
     * getAmount returns exactly the string last set.
     */
    private String amount;
    private String roleId;
    private String serviceType;
    private String subType;
    private String msisdnReceiv;
    private String actionNote;

    public String getAccountId() {
        return accountId;
    }

    public String getActionNote() {
        return actionNote;
    }

    public String getAmount() {
        return amount;
    }

    public String getMsisdnReceiv() {
        return msisdnReceiv;
    }

    public String getPanCode() {
        return panCode;
    }

    public String getPinCode() {
        return pinCode;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getSubType() {
        return subType;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setActionNote(String actionNote) {
        this.actionNote = actionNote;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setMsisdnReceiv(String msisdnReceiv) {
        this.msisdnReceiv = msisdnReceiv;
    }

    public void setPanCode(String panCode) {
        this.panCode = panCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }
}
