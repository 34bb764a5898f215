/*
 * Gson model of one staff member linked to a merchant and a sub merchant, with codes, names, an
 * address and a phone number. Gson builds it through the no-argument constructor and fills the
 * fields from snake case keys. The eight-argument constructor sets every field at once for code
 * that builds instances by hand.
 */
package com.tallaren.superapp.newui.model;

import com.google.gson.annotations.SerializedName;

public class StaffModel {
    @SerializedName("id")
    private int id;
    /**
     * The snake case key id_sub_merchant maps to idSubMerchant. An absent key leaves 0, which
     * cannot be told apart from a real id of 0.
     */
    @SerializedName("id_sub_merchant")
    private int idSubMerchant;
    @SerializedName("staff_code")
    private String staffCode;
    @SerializedName("merchant_code")
    private String merchantCode;
    @SerializedName("sub_merchant_name")
    private String subMerchantName;
    @SerializedName("sub_merchant_address")
    private String subMerchantAddress;
    @SerializedName("name")
    private String name;
    /**
     * The key is phonenumber in lower case while the field and its accessors use phoneNumber; the
     * value stays a String.
     */
    @SerializedName("phonenumber")
    private String phoneNumber;

    public StaffModel() {
    }

    public int getId() {
        return id;
    }

    public int getIdSubMerchant() {
        return idSubMerchant;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getStaffCode() {
        return staffCode;
    }

    public String getSubMerchantAddress() {
        return subMerchantAddress;
    }

    public String getSubMerchantName() {
        return subMerchantName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdSubMerchant(int idSubMerchant) {
        this.idSubMerchant = idSubMerchant;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setStaffCode(String staffCode) {
        this.staffCode = staffCode;
    }

    public void setSubMerchantAddress(String subMerchantAddress) {
        this.subMerchantAddress = subMerchantAddress;
    }

    public void setSubMerchantName(String subMerchantName) {
        this.subMerchantName = subMerchantName;
    }

    /**
     * Parameters follow field order. staffCode, merchantCode, subMerchantName, subMerchantAddress,
     * name and phoneNumber are six String parameters in a row, so a call that swaps two of them
     * still compiles.
     */
    public StaffModel(int id, int idSubMerchant, String staffCode, String merchantCode, String subMerchantName, String subMerchantAddress, String name, String phoneNumber) {
        this.id = id;
        this.idSubMerchant = idSubMerchant;
        this.staffCode = staffCode;
        this.merchantCode = merchantCode;
        this.subMerchantName = subMerchantName;
        this.subMerchantAddress = subMerchantAddress;
        this.name = name;
        this.phoneNumber = phoneNumber;
    }
}
