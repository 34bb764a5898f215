/*
 * Holds the transaction detail nested under result in SCPaymentMosan: time, amount, phone number,
 * status, currency, name and transaction id, plus role, revenue, commission, bonus, fee,
 * kakoakStatus, action node and id, account state and process code. Every field, amounts included,
 * is a String as received, and only getters exist, so any arithmetic or date handling needs
 * parsing by the caller.
 */
package com.tallaren.superapp.module.selfcare.model;

import com.google.gson.annotations.SerializedName;

public class SCPaymentMosanResult {

    /**
     * The format of this value is whatever the response carries, since nothing here parses it.
     */
    @SerializedName("transactionDateTime")
    private String transactionDateTime;
    /**
     * The amount is a String. Parsing it with BigDecimal keeps decimals exact: "1.10" plus "2.20"
     * gives 3.30, while the float sum 1.10f + 2.20f prints 3.3000002.
     */
    @SerializedName("amount")
    private String amount;
    @SerializedName("phoneNumber")
    private String phoneNumber;
    @SerializedName("status")
    private String status;
    @SerializedName("currencyCode")
    private String currencyCode;
    @SerializedName("name")
    private String name;
    @SerializedName("transactionId")
    private String transactionId;

    @SerializedName("roleId")
    private String roleId;

    /**
     * revenue, commission, bonus and fee are Strings like amount, so a missing key gives null
     * rather than 0.
     */
    @SerializedName("revenue")
    private String revenue;

    @SerializedName("commission")
    private String commission;

    @SerializedName("bonus")
    private String bonus;

    @SerializedName("fee")
    private String fee;

    /**
     * kakoakStatus is held separately from status above, and both are returned as parsed.
     */
    @SerializedName("kakoakStatus")
    private String kakoakStatus;

    @SerializedName("actionNode")
    private String actionNode;

    @SerializedName("actionId")
    private String actionId;

    @SerializedName("accountState")
    private String accountState;

    @SerializedName("processCode")
    private String processCode;

    /**
     * 
     * @return
     *     The transactionDateTime
     */
    public String getTransactionDateTime() {
        return transactionDateTime;
    }

    /**
     * 
     * @return
     *     The amount
     */
    public String getAmount() {
        return amount;
    }

    /**
     * 
     * @return
     *     The phoneNumber
     */
    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * 
     * @return
     *     The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * 
     * @return
     *     The currencyCode
     */
    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * 
     * @return
     *     The name
     */
    public String getName() {
        return name;
    }

    /**
     * 
     * @return
     *     The transactionId
     */
    public String getTransactionId() {
        return transactionId;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRevenue() {
        return revenue;
    }

    public String getCommission() {
        return commission;
    }

    public String getBonus() {
        return bonus;
    }

    public String getFee() {
        return fee;
    }

    public String getKakoakStatus() {
        return kakoakStatus;
    }

    public String getActionNode() {
        return actionNode;
    }

    public String getActionId() {
        return actionId;
    }

    public String getAccountState() {
        return accountState;
    }

    public String getProcessCode() {
        return processCode;
    }
}
